/*
 * Holds three strings, account, password and tip, and moves them through an Android Parcel.
 * writeToParcel writes them in that order, and the Parcel constructor (via CREATOR) and
 * readFromParcel read them back in the same order.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PwdBean implements Parcelable {
    private String account;
    private String password;
    private String tip;

    public PwdBean(String account, String password, String tip) {
        this.account = account;
        this.password = password;
        this.tip = tip;
    }

    public PwdBean() {
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Refills this object from a Parcel positioned at data written by writeToParcel; a null string
     * written there reads back as null.
     */
    public void readFromParcel(Parcel in) {
        account = in.readString();
        password = in.readString();
        tip = in.readString();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public PwdBean(Parcel in) {
        account = in.readString();
        password = in.readString();
        tip = in.readString();
    }

    public static final Parcelable.Creator<PwdBean> CREATOR = new Parcelable.Creator<PwdBean>() {

        @Override
        public PwdBean createFromParcel(Parcel source) {
            return new PwdBean(source);
        }

        @Override
        public PwdBean[] newArray(int size) {
            return new PwdBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * All three fields are plain strings, so writeString alone is enough. The order account,
     * password, tip is the layout both readers expect.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(password);
        dest.writeString(tip);
    }
}
