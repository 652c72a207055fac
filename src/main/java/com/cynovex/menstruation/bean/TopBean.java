/*
 * Holds an id, a type string, a long time and a boolean top flag, and moves them through an
 * Android Parcel in the order id, type, time, top. The Parcel constructor via CREATOR and
 * readFromParcel read them back in that order.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopBean implements Parcelable{

    /**
     * id is a boxed Long sent with writeValue, so it may be null. time and top are primitives and
     * default to 0 and false.
     */
    private Long id;
    private String type;
    private long time;
    private boolean top;

    public TopBean(Long id, String type, long time, boolean top) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.top = top;
    }

    public TopBean() {
    }

    public Long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public boolean getTop() {
        return top;
    }

    public String getType() {
        return type;
    }

    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readString();
        time = in.readLong();
        // Any nonzero byte reads as true, so only 0 gives false; writeToParcel writes only 1 or 0.
        top = in.readByte() != 0;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TopBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readString();
        time = in.readLong();
        top = in.readByte() != 0;
    }

    public static final Creator<TopBean> CREATOR = new Creator<TopBean>() {

        @Override
        public TopBean createFromParcel(Parcel source) {
            return new TopBean(source);
        }

        @Override
        public TopBean[] newArray(int size) {
            return new TopBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeLong(time);
        // The flag is stored as a single byte, 1 for true and 0 for false, which the readers turn
        // back with != 0.
        dest.writeByte((byte) (top ? 1 : 0));
    }
}
