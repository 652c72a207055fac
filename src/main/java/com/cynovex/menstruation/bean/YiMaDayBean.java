/*
 * Holds one day's time and tiwen values together with the startTime that links it to its YiMaBean,
 * and parcels all three. YiMaBean queries days by this startTime and overwrites it when storing a
 * list, so it acts as the grouping key.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class YiMaDayBean implements Parcelable {
    private  String time;
    private  String tiwen;

    /**
     * YiMaBean.setYiMaDayBeanList sets this from the owning period, replacing whatever the caller
     * put here.
     */
    private  String startTime;

    public YiMaDayBean(String time, String tiwen, String startTime) {
        this.time = time;
        this.tiwen = tiwen;
        this.startTime = startTime;
    }


    public YiMaDayBean() {
    }



    public String getStartTime() {
        return this.startTime;
    }



    public String getTime() {
        return this.time;
    }



    public String getTiwen() {
        return this.tiwen;
    }



    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }



    public void setTime(String time) {
        this.time = time;
    }



    public void setTiwen(String tiwen) {
        this.tiwen = tiwen;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order time, tiwen, startTime must match the Parcel constructor and readFromParcel;
        // YiMaBean relies on it through CREATOR when it parcels a typed list.
        dest.writeString(this.time);
        dest.writeString(this.tiwen);
        dest.writeString(this.startTime);
    }

    public void readFromParcel(Parcel source) {
        this.time = source.readString();
        this.tiwen = source.readString();
        this.startTime = source.readString();
    }

    public YiMaDayBean(Parcel in) {
        this.time = in.readString();
        this.tiwen = in.readString();
        this.startTime = in.readString();
    }

    public static final Parcelable.Creator<YiMaDayBean> CREATOR = new Parcelable.Creator<YiMaDayBean>() {
        @Override
        public YiMaDayBean createFromParcel(Parcel source) {
            return new YiMaDayBean(source);
        }

        @Override
        public YiMaDayBean[] newArray(int size) {
            return new YiMaDayBean[size];
        }
    };
}
