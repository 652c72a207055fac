package com.cynovex.menstruation.bean;

/**
 * A fertile window, from startTime to endTime ("yyyy-MM-dd"); worked out for the calendar, not stored.
 */
public class YiYunBean {
    /**
     * Both bounds stay null until set; the no-argument constructor sets neither.
     */
    private String startTime;
    private String endTime;

    public YiYunBean() {
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
