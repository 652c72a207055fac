/*
 * Holds a compact list entry (an id, two strings and a time string) plus a diffNow count that is
 * set separately, and parcels them as a Parcelable. The write order in writeToParcel is mirrored
 * by readFromParcel and the Parcel constructor, so all three must change together.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherListBean implements Parcelable {
    /**
     * This id is a primitive long, so unlike the Integer id in WeatherBean it can never be null,
     * and it is parceled with writeLong.
     */
    private  long jieqiid;
    private  String name;
    private  String pic;
    private  String time;
    /**
     * Only the Parcel constructor fills this; otherwise it stays 0 until setDiffNow is called, and
     * that 0 is parceled like any other value.
     */
    private  long diffNow;//天数计算

    public WeatherListBean(long jieqiid, String name, String pic, String time) {
        this.jieqiid = jieqiid;
        this.name = name;
        this.pic = pic;
        this.time = time;
    }

    public long getDiffNow() {
        return this.diffNow;
    }



    public long getJieqiid() {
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


    public void setDiffNow(long diffNow) {
        this.diffNow = diffNow;
    }



    public void setJieqiid(long jieqiid) {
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



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.jieqiid);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.time);
        // diffNow is written last; a reader that stops after time would leave it unread and
        // misalign anything that follows in the same parcel.
        dest.writeLong(this.diffNow);
    }

    public void readFromParcel(Parcel source) {
        this.jieqiid = source.readLong();
        this.name = source.readString();
        this.pic = source.readString();
        this.time = source.readString();
        this.diffNow = source.readLong();
    }

    public WeatherListBean() {
    }

    public WeatherListBean(Parcel in) {
        this.jieqiid = in.readLong();
        this.name = in.readString();
        this.pic = in.readString();
        this.time = in.readString();
        this.diffNow = in.readLong();
    }

    public static final Parcelable.Creator<WeatherListBean> CREATOR = new Parcelable.Creator<WeatherListBean>() {
        @Override
        public WeatherListBean createFromParcel(Parcel source) {
            return new WeatherListBean(source);
        }

        @Override
        public WeatherListBean[] newArray(int size) {
            return new WeatherListBean[size];
        }
    };
}
