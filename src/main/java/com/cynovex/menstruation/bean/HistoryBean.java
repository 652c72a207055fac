/*
 * Holds an origin string, a translate string and a long time, and moves them through an Android
 * Parcel. writeToParcel writes the three fields in a fixed order. The Parcel constructor, which
 * CREATOR calls, and readFromParcel both read them back in that same order.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryBean implements Parcelable {

    private String origin;
    private String translate;
    private long   time;

    public HistoryBean() {
    }

    public HistoryBean(String origin, String translate, long time) {
        this.origin = origin;
        this.translate = translate;
        this.time = time;
    }

    public String getOrigin() {
        return origin;
    }

    public long getTime() {
        return time;
    }

    public String getTranslate() {
        return translate;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    /**
     * Field order is the wire format: origin, translate, then time. Changing it here without
     * changing writeToParcel and readFromParcel makes the strings and the long read from the wrong
     * positions.
     */
    public HistoryBean(Parcel in) {
        origin = in.readString();
        translate = in.readString();
        time = in.readLong();
    }

    public static final Parcelable.Creator<HistoryBean> CREATOR = new Parcelable.Creator<HistoryBean>() {

        @Override
        public HistoryBean createFromParcel(Parcel source) {
            return new HistoryBean(source);
        }

        @Override
        public HistoryBean[] newArray(int size) {
            return new HistoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(translate);
        dest.writeLong(time);
    }

    /**
     * Refills an existing instance instead of building a new one; the Parcel must be positioned at
     * data written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        origin = in.readString();
        translate = in.readString();
        time = in.readLong();
    }
}
