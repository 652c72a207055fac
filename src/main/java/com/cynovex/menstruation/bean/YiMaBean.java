/*
 * Groups a start time, an end time and the day entries that belong to them, and finds those days
 * in the database by matching start time. Reading the day list queries the database, and setting
 * it writes each day back. The parcel methods have neither side effect: they move only the
 * in-memory list, reading it back in the order it was written.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.common.util.CoreHelper;
import app.data.DbManager;

import com.cynovex.menstruation.dao.YiMaDayBeanDao;

import java.util.List;

public class YiMaBean implements Parcelable {


    private  String startTime;

    private  String endTime;

    private List<YiMaDayBean> yiMaDayBeanList;


    public YiMaBean(String startTime, String endTime,
            List<YiMaDayBean> yiMaDayBeanList) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.yiMaDayBeanList = yiMaDayBeanList;
    }


    public YiMaBean() {
    }



    public String getEndTime() {
        return this.endTime;
    }



    public String getStartTime() {
        return this.startTime;
    }

    // Reloads the day entries belonging to this period from the database
    public List<YiMaDayBean> getYiMaDayBeanList() {
        // Each call runs a fresh query filtered on startTime, so changing startTime changes which
        // rows come back.
        List<YiMaDayBean> yiDayBeanList=CoreHelper.queryYiMaDays().where(YiMaDayBeanDao.Properties.StartTime.eq(this.getStartTime())).list();

        // If the query result is null, the previous in-memory list is kept and returned instead.
        if (yiDayBeanList!=null){
            this.yiMaDayBeanList=yiDayBeanList;
        }
        return this.yiMaDayBeanList;
    }



    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }



    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }



    /**
     * startTime must be set before this call, because each day is stamped with it before being
     * stored; the list must be non-null, since it is iterated directly.
     */
    public void setYiMaDayBeanList( List<YiMaDayBean> yiMaDayBeanList) {
        this.yiMaDayBeanList = yiMaDayBeanList;
        for (YiMaDayBean yiMaDayBean:yiMaDayBeanList){
            yiMaDayBean.setStartTime(this.getStartTime());
            // insertOrReplace overwrites any stored row with the same key instead of failing on a
            // duplicate.
            DbManager.getDaoSession().getYiMaDayBeanDao().insertOrReplace(yiMaDayBean);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeTypedList(this.yiMaDayBeanList);
    }

    public void readFromParcel(Parcel source) {
        this.startTime = source.readString();
        this.endTime = source.readString();
        this.yiMaDayBeanList = source.createTypedArrayList(YiMaDayBean.CREATOR);
    }

    public YiMaBean(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.yiMaDayBeanList = in.createTypedArrayList(YiMaDayBean.CREATOR);
    }

    public static final Parcelable.Creator<YiMaBean> CREATOR = new Parcelable.Creator<YiMaBean>() {
        @Override
        public YiMaBean createFromParcel(Parcel source) {
            return new YiMaBean(source);
        }

        @Override
        public YiMaBean[] newArray(int size) {
            return new YiMaBean[size];
        }
    };
}
