/*
 * Holds a coupon shown in the home popup: type, title, range, use condition and its validity
 * window.
 */
package com.quanolix.pojo;

/**
 * A coupon offered on the home popup; times are milliseconds as text.
 */
public class CouponHomeBean {

    private String couponType;
    private String couponTitle;
    private String couponRange;
    private String useCondition;
    /**
     * Both ends stay strings, so they must be parsed to long before a date can be built or
     * compared.
     */
    private String timeStart;
    private String timeEnd;

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponRange() {
        return couponRange;
    }

    public String getUseCondition() {
        return useCondition;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }
}
