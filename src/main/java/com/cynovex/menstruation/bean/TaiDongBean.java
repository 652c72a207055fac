/*
 * Holds three nullable Long times (start, end, last click), two String labels date and month, and
 * three int counters allCount, validCount and sustainTime, and moves them through an Android
 * Parcel. writeToParcel fixes the order. The Parcel constructor called by CREATOR and
 * readFromParcel read it back identically, so all three must change together.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaiDongBean implements Parcelable {
    /**
     * These are boxed Longs so a time can be absent; writeValue carries null through parcelling.
     */
    private Long startTime;
    private Long endTime;
    private Long lastClickTime;
    private String date;
    private String month;
    /**
     * Primitive ints default to 0 in the no-argument constructor and cannot hold null.
     */
    private int allCount;
    private int validCount;
    private int sustainTime;

    /**
     * Takes three Long, then two String, then three int parameters. Mixing up allCount, validCount
     * and sustainTime still compiles because all three are int.
     */
    public TaiDongBean(Long startTime, Long endTime, Long lastClickTime, String date, String month, int allCount, int validCount, int sustainTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastClickTime = lastClickTime;
        this.date = date;
        this.month = month;
        this.allCount = allCount;
        this.validCount = validCount;
        this.sustainTime = sustainTime;
    }

    public int getAllCount() {
        return allCount;
    }

    public String getDate() {
        return date;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getLastClickTime() {
        return lastClickTime;
    }

    public String getMonth() {
        return month;
    }

    public Long getStartTime() {
        return startTime;
    }

    public int getSustainTime() {
        return sustainTime;
    }

    public int getValidCount() {
        return validCount;
    }

    /**
     * Reads in the same sequence as the Parcel constructor and reuses this instance. A Long slot
     * that held null comes back null, and an int slot comes back as the written number.
     */
    public void readFromParcel(Parcel in) {
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        lastClickTime = (Long) in.readValue(Long.class.getClassLoader());
        date = in.readString();
        month = in.readString();
        allCount = in.readInt();
        validCount = in.readInt();
        sustainTime = in.readInt();
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setLastClickTime(Long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSustainTime(int sustainTime) {
        this.sustainTime = sustainTime;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public TaiDongBean() {
    }

    public TaiDongBean(Parcel in) {
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        lastClickTime = (Long) in.readValue(Long.class.getClassLoader());
        date = in.readString();
        month = in.readString();
        allCount = in.readInt();
        validCount = in.readInt();
        sustainTime = in.readInt();
    }

    public static final Creator<TaiDongBean> CREATOR = new Creator<TaiDongBean>() {

        @Override
        public TaiDongBean createFromParcel(Parcel source) {
            return new TaiDongBean(source);
        }

        @Override
        public TaiDongBean[] newArray(int size) {
            return new TaiDongBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(lastClickTime);
        dest.writeString(date);
        dest.writeString(month);
        dest.writeInt(allCount);
        dest.writeInt(validCount);
        dest.writeInt(sustainTime);
    }
}
