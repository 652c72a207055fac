/*
 * Pairs a type string with a nullable Long time and moves them through an Android Parcel.
 * writeToParcel writes type then time, and the Parcel constructor via CREATOR and readFromParcel
 * read them back in that order.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeBean implements Parcelable {
    private String type;
    private Long time;

    public TypeBean(String type, Long time) {
        this.type = type;
        this.time = time;
    }

    public Long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void readFromParcel(Parcel in) {
        type = in.readString();
        time = (Long) in.readValue(Long.class.getClassLoader());
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Both fields start null.
     */
    public TypeBean() {
    }

    public TypeBean(Parcel in) {
        type = in.readString();
        time = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {

        @Override
        public TypeBean createFromParcel(Parcel source) {
            return new TypeBean(source);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // time goes through writeValue because it is a boxed Long that may be null; readValue on
        // the other side returns that null unchanged.
        dest.writeValue(time);
    }
}
