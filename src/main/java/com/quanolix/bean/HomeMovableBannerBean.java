/*
 * Holds a promotion banner's image address and its width and height, which callers read through
 * getters only.
 */
package com.quanolix.bean;

/**
 * A banner picture of a promotion.
 */
public class HomeMovableBannerBean {

    private String activityurl;
    private int wide;
    private int high;

    public String getActivityurl() {
        return activityurl;
    }

    public int getWide() {
        return wide;
    }

    public int getHigh() {
        return high;
    }
}
