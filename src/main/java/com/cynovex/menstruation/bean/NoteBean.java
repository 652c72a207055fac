/*
 * Holds a note with an id, time, title, content, type, typeId, a top flag and an int bac, and
 * moves it through an Android Parcel. writeToParcel fixes the order id, time, title, Content,
 * type, typeId, isTop, bac. The Parcel constructor used by CREATOR and readFromParcel both read
 * that order back.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteBean implements Parcelable {

    private Long    id;
    private long    time;
    private String  title;
    /**
     * The field name is capitalised; the constructor and setContent assign it without "this."
     * because the lowercase parameter does not shadow it.
     */
    private String  Content;
    private int     bac;
    private String  type;
    private Long    typeId;
    /**
     * The stored value may be null even though getIsTop never returns null.
     */
    private Boolean isTop;

    public NoteBean() {
    }

    public NoteBean(Long id, long time, String title, String content, String type, Long typeId, Boolean isTop, int bac) {
        this.id = id;
        this.time = time;
        this.title = title;
        Content = content;
        this.type = type;
        this.typeId = typeId;
        this.isTop = isTop;
        this.bac = bac;
    }

    public int getBac() {
        return bac;
    }

    public String getContent() {
        return Content;
    }

    public Long getId() {
        return id;
    }

    /**
     * Collapses null to false: null gives false, Boolean.TRUE gives true and Boolean.FALSE gives
     * false. writeToParcel still sends the raw value, including null.
     */
    public Boolean getIsTop() {
        return isTop != null && isTop;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public Long getTypeId() {
        return typeId;
    }

    /**
     * Mirrors the Parcel constructor on an existing object. id, typeId and isTop use readValue, so
     * they may come back null, while time and bac are primitives read directly.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        time = in.readLong();
        title = in.readString();
        Content = in.readString();
        type = in.readString();
        typeId = (Long) in.readValue(Long.class.getClassLoader());
        isTop = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bac = in.readInt();
    }

    public void setBac(int bac) {
        this.bac = bac;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsTop(Boolean isTop) {
        this.isTop = isTop;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public NoteBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        time = in.readLong();
        title = in.readString();
        Content = in.readString();
        type = in.readString();
        typeId = (Long) in.readValue(Long.class.getClassLoader());
        isTop = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bac = in.readInt();
    }

    public static final Parcelable.Creator<NoteBean> CREATOR = new Parcelable.Creator<NoteBean>() {

        @Override
        public NoteBean createFromParcel(Parcel source) {
            return new NoteBean(source);
        }

        @Override
        public NoteBean[] newArray(int size) {
            return new NoteBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(time);
        dest.writeString(title);
        dest.writeString(Content);
        dest.writeString(type);
        dest.writeValue(typeId);
        dest.writeValue(isTop);
        dest.writeInt(bac);
    }
}
