/*
 * Holds a sign-in summary of three values with plain accessors; setWeeks keeps the caller's array
 * reference rather than copying it.
 */
package com.quanolix.pojo;

public class UserSignHistory {

    //连续签到天数
    private int signDays;
    //本周第几天(周日为一个星期的开始)
    private int week;
    //星期
    private int weeks[];

    public int[] getWeeks() {
        return weeks;
    }

    public void setWeeks(int[] weeks) {
        this.weeks = weeks;
    }

    public int getSignDays() {
        return signDays;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
