/*
 * Carries one record of nine values, a nullable Integer id and eight strings, and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence. Both the Parcel constructor, reached through CREATOR, and readFromParcel read them
 * back in that same sequence, so adding, removing or reordering a field means changing all three
 * together. Outside a parcel it is built either with the nine-argument constructor or with the
 * no-argument constructor plus setters.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 节气实体类
 */
public class WeatherBean implements Parcelable {

    /**
     * The id is a boxed Integer so it can be null, which is why it is parceled with writeValue
     * rather than writeInt.
     */
    private  Integer jieqiid;
    private  String name;
    private  String date;
    private  String jianjie;
    private  String youlai;
    private  String xisu;
    private  String yangsheng;
    private  String pic;
    private  String time;

    public WeatherBean(Integer jieqiid, String name, String date, String jianjie,
            String youlai, String xisu, String yangsheng, String pic,
            String time) {
        this.jieqiid = jieqiid;
        this.name = name;
        this.date = date;
        this.jianjie = jianjie;
        this.youlai = youlai;
        this.xisu = xisu;
        this.yangsheng = yangsheng;
        this.pic = pic;
        this.time = time;
    }


    public WeatherBean() {
    }

    public String getDate() {
        return this.date;
    }



    public String getJianjie() {
        return this.jianjie;
    }



    public Integer getJieqiid() {
        return this.jieqiid;
    }



    public String getName() {
        return this.name;
    }



    public String getPic() {
        return this.pic;
    }



    public String getTime() {
        return this.time;
    }



    public String getXisu() {
        return this.xisu;
    }



    public String getYangsheng() {
        return this.yangsheng;
    }



    public String getYoulai() {
        return this.youlai;
    }



    public void setDate(String date) {
        this.date = date;
    }



    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }



    public void setJieqiid(Integer jieqiid) {
        this.jieqiid = jieqiid;
    }



    public void setName(String name) {
        this.name = name;
    }



    public void setPic(String pic) {
        this.pic = pic;
    }



    public void setTime(String time) {
        this.time = time;
    }



    public void setXisu(String xisu) {
        this.xisu = xisu;
    }



    public void setYangsheng(String yangsheng) {
        this.yangsheng = yangsheng;
    }



    public void setYoulai(String youlai) {
        this.youlai = youlai;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the value, so a null id comes back as null;
        // writeString likewise keeps a null string field as null.
        dest.writeValue(this.jieqiid);
        dest.writeString(this.name);
        dest.writeString(this.date);
        dest.writeString(this.jianjie);
        dest.writeString(this.youlai);
        dest.writeString(this.xisu);
        dest.writeString(this.yangsheng);
        dest.writeString(this.pic);
        dest.writeString(this.time);
    }

    public void readFromParcel(Parcel source) {
        // Refills this existing instance from a parcel positioned at a record written by
        // writeToParcel; a parcel carries no field names, so the reads must follow the write order
        // exactly.
        this.jieqiid = (Integer) source.readValue(Integer.class.getClassLoader());
        this.name = source.readString();
        this.date = source.readString();
        this.jianjie = source.readString();
        this.youlai = source.readString();
        this.xisu = source.readString();
        this.yangsheng = source.readString();
        this.pic = source.readString();
        this.time = source.readString();
    }

    public WeatherBean(Parcel in) {
        // The cast matches what writeToParcel stored in this slot, an Integer or null, since
        // readValue returns whatever object its tag describes.
        this.jieqiid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.date = in.readString();
        this.jianjie = in.readString();
        this.youlai = in.readString();
        this.xisu = in.readString();
        this.yangsheng = in.readString();
        this.pic = in.readString();
        this.time = in.readString();
    }

    /**
     * Android looks up this static field by name when unparceling; newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<WeatherBean> CREATOR = new Parcelable.Creator<WeatherBean>() {
        @Override
        public WeatherBean createFromParcel(Parcel source) {
            return new WeatherBean(source);
        }

        @Override
        public WeatherBean[] newArray(int size) {
            return new WeatherBean[size];
        }
    };
}
