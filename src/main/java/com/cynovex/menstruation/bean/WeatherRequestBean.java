/*
 * Plain holder for a status, a message and one result record, with no parceling or logic of its
 * own. The nested ResultBean repeats WeatherBean's fields except time. Its times instead sit in a
 * list of ListBean entries, each carrying one time string.
 */
package com.cynovex.menstruation.bean;

import java.util.List;

public class WeatherRequestBean {

    private String msg;
    private ResultBean result;
    /**
     * Boxed, so a status that was never set reads back as null; unboxing it into an int without a
     * check would throw NullPointerException.
     */
    private Integer status;

    public String getMsg() {
        return this.msg;
    }

    public ResultBean getResult() {
        return this.result;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static class ResultBean {

        private Integer jieqiid;
        private String name;
        private String date;
        private String jianjie;
        private String youlai;
        private String xisu;
        private String yangsheng;
        private String pic;
        /**
         * Null until setList is called; the getter returns the stored reference itself, so every
         * caller shares the same list and can change it.
         */
        private List<ListBean> list;

        public Integer getJieqiid() {
            return jieqiid;
        }

        public void setJieqiid(Integer jieqiid) {
            this.jieqiid = jieqiid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getYoulai() {
            return youlai;
        }

        public void setYoulai(String youlai) {
            this.youlai = youlai;
        }

        public String getXisu() {
            return xisu;
        }

        public void setXisu(String xisu) {
            this.xisu = xisu;
        }

        public String getYangsheng() {
            return yangsheng;
        }

        public void setYangsheng(String yangsheng) {
            this.yangsheng = yangsheng;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Declared as a static nested class, so instances can be created without an enclosing
         * ResultBean.
         */
        public static class ListBean {

            private String time;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
