/*
 * Carries one list entry of twenty fields and moves it between Android components through a
 * Parcel: numeric values, String companions ending in _cn, a time, flags, a type, a remark and a
 * pointDate. Every numeric and Boolean field is a boxed type, so any of them may be null.
 * writeToParcel writes all twenty fields in declaration order. The Parcel constructor, which
 * CREATOR calls, and readFromParcel both read them back in that order, so the three methods must
 * be edited together.
 */
package com.cynovex.menstruation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ListBean implements Parcelable {
    /**
     * The Long, Integer and Boolean wrapper fields let an unset value stay null. They are written
     * with writeValue, which records a type tag, so null survives a round trip.
     */
    private Long    id;
    private Integer year;
    private Integer month;
    /**
     * Each *_cn field is a String written and read with writeString and readString, which also
     * carry null.
     */
    private String  year_cn;
    private Integer date;
    private Integer yearday;
    private Integer lunar_date;
    private Integer week;
    private Integer holiday;
    private String  date_cn;
    private String  yearday_cn;
    private String  lunar_date_cn;
    private String  week_cn;
    private String  holiday_cn;
    private Long    time;
    private Boolean is_top;
    private String  type;
    private String  remark;
    private Integer pointDate;
    private Boolean countDown;

    /**
     * Every field stays null until a setter or readFromParcel assigns it.
     */
    public ListBean() {
    }

    /**
     * Parameters follow declaration order. Eight are Integer and eight are String, so two
     * neighbouring arguments swapped by mistake still compile and store values in the wrong
     * fields.
     */
    public ListBean(
        Long id,
        Integer year,
        Integer month,
        String year_cn,
        Integer date,
        Integer yearday,
        Integer lunar_date,
        Integer week,
        Integer holiday,
        String date_cn,
        String yearday_cn,
        String lunar_date_cn,
        String week_cn,
        String holiday_cn,
        Long time,
        Boolean is_top,
        String type,
        String remark,
        Integer pointDate,
        Boolean countDown
    ) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.year_cn = year_cn;
        this.date = date;
        this.yearday = yearday;
        this.lunar_date = lunar_date;
        this.week = week;
        this.holiday = holiday;
        this.date_cn = date_cn;
        this.yearday_cn = yearday_cn;
        this.lunar_date_cn = lunar_date_cn;
        this.week_cn = week_cn;
        this.holiday_cn = holiday_cn;
        this.time = time;
        this.is_top = is_top;
        this.type = type;
        this.remark = remark;
        this.pointDate = pointDate;
        this.countDown = countDown;
    }

    /**
     * Getters return the stored wrapper as is. A caller that unboxes, for example int d =
     * getDate(), throws NullPointerException when the field was never set.
     */
    public Boolean getCountDown() {
        return countDown;
    }

    public Integer getDate() {
        return date;
    }

    public String getDate_cn() {
        return date_cn;
    }

    public Integer getHoliday() {
        return holiday;
    }

    public String getHoliday_cn() {
        return holiday_cn;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIs_top() {
        return is_top;
    }

    public Integer getLunar_date() {
        return lunar_date;
    }

    public String getLunar_date_cn() {
        return lunar_date_cn;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getPointDate() {
        return pointDate;
    }

    public String getRemark() {
        return remark;
    }

    public Long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public Integer getWeek() {
        return week;
    }

    public String getWeek_cn() {
        return week_cn;
    }

    public Integer getYear() {
        return year;
    }

    public String getYear_cn() {
        return year_cn;
    }

    public Integer getYearday() {
        return yearday;
    }

    public String getYearday_cn() {
        return yearday_cn;
    }

    /**
     * Overwrites this instance from a Parcel in the same sequence as the Parcel constructor. Its
     * body repeats that constructor's, so a field added to one must also be added to the other and
     * to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        // readValue with the Long class loader returns the boxed Long, or null, that writeValue
        // stored. If the read order no longer matches writeToParcel, the cast can throw
        // ClassCastException.
        id = (Long) in.readValue(Long.class.getClassLoader());
        year = (Integer) in.readValue(Integer.class.getClassLoader());
        month = (Integer) in.readValue(Integer.class.getClassLoader());
        // Strings are read raw with readString and carry no type tag, so each must sit exactly
        // where writeString put it.
        year_cn = in.readString();
        date = (Integer) in.readValue(Integer.class.getClassLoader());
        yearday = (Integer) in.readValue(Integer.class.getClassLoader());
        lunar_date = (Integer) in.readValue(Integer.class.getClassLoader());
        week = (Integer) in.readValue(Integer.class.getClassLoader());
        holiday = (Integer) in.readValue(Integer.class.getClassLoader());
        date_cn = in.readString();
        yearday_cn = in.readString();
        lunar_date_cn = in.readString();
        week_cn = in.readString();
        holiday_cn = in.readString();
        time = (Long) in.readValue(Long.class.getClassLoader());
        is_top = (Boolean) in.readValue(Boolean.class.getClassLoader());
        type = in.readString();
        remark = in.readString();
        pointDate = (Integer) in.readValue(Integer.class.getClassLoader());
        countDown = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public void setCountDown(Boolean countDown) {
        this.countDown = countDown;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public void setDate_cn(String date_cn) {
        this.date_cn = date_cn;
    }

    public void setHoliday(Integer holiday) {
        this.holiday = holiday;
    }

    public void setHoliday_cn(String holiday_cn) {
        this.holiday_cn = holiday_cn;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_top(Boolean is_top) {
        this.is_top = is_top;
    }

    public void setLunar_date(Integer lunar_date) {
        this.lunar_date = lunar_date;
    }

    public void setLunar_date_cn(String lunar_date_cn) {
        this.lunar_date_cn = lunar_date_cn;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setPointDate(Integer pointDate) {
        this.pointDate = pointDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public void setWeek_cn(String week_cn) {
        this.week_cn = week_cn;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setYear_cn(String year_cn) {
        this.year_cn = year_cn;
    }

    public void setYearday(Integer yearday) {
        this.yearday = yearday;
    }

    public void setYearday_cn(String yearday_cn) {
        this.yearday_cn = yearday_cn;
    }

    /**
     * CREATOR.createFromParcel calls this to build a fresh instance. It reads id, year, month,
     * year_cn and onward to countDown, matching writeToParcel one for one.
     */
    public ListBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        year = (Integer) in.readValue(Integer.class.getClassLoader());
        month = (Integer) in.readValue(Integer.class.getClassLoader());
        year_cn = in.readString();
        date = (Integer) in.readValue(Integer.class.getClassLoader());
        yearday = (Integer) in.readValue(Integer.class.getClassLoader());
        lunar_date = (Integer) in.readValue(Integer.class.getClassLoader());
        week = (Integer) in.readValue(Integer.class.getClassLoader());
        holiday = (Integer) in.readValue(Integer.class.getClassLoader());
        date_cn = in.readString();
        yearday_cn = in.readString();
        lunar_date_cn = in.readString();
        week_cn = in.readString();
        holiday_cn = in.readString();
        time = (Long) in.readValue(Long.class.getClassLoader());
        is_top = (Boolean) in.readValue(Boolean.class.getClassLoader());
        type = in.readString();
        remark = in.readString();
        pointDate = (Integer) in.readValue(Integer.class.getClassLoader());
        countDown = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR to rebuild ListBean objects from
     * a Parcel, for example from an Intent extra.
     */
    public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {

        @Override
        public ListBean createFromParcel(Parcel source) {
            return new ListBean(source);
        }

        @Override
        public ListBean[] newArray(int size) {
            return new ListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag plus the value, so a null id or other unset wrapper
        // round-trips as null rather than 0.
        dest.writeValue(id);
        dest.writeValue(year);
        dest.writeValue(month);
        dest.writeString(year_cn);
        dest.writeValue(date);
        dest.writeValue(yearday);
        dest.writeValue(lunar_date);
        dest.writeValue(week);
        dest.writeValue(holiday);
        dest.writeString(date_cn);
        dest.writeString(yearday_cn);
        dest.writeString(lunar_date_cn);
        dest.writeString(week_cn);
        dest.writeString(holiday_cn);
        dest.writeValue(time);
        dest.writeValue(is_top);
        dest.writeString(type);
        dest.writeString(remark);
        dest.writeValue(pointDate);
        dest.writeValue(countDown);
    }

}
