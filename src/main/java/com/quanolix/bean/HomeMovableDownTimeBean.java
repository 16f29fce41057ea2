package com.quanolix.bean;

/**
 * Time left on a promotion, each part as text; an empty day means less than one day is left.
 */
public class HomeMovableDownTimeBean {

    private String day;
    private String hour;
    private String minute;
    private String second;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
