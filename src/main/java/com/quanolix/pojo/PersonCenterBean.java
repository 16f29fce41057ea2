/*
 * Exposes nine int counts through getters only; nothing here assigns them, so each getter returns
 * 0 unless the object is filled from outside.
 */
package com.quanolix.pojo;

/**
 * The counters of the Me tab.
 */
public class PersonCenterBean {

    private int couponCount;
    private int integral;
    private int collectCount;
    private int money;
    private int paid;
    private int unpaid;
    private int goodsBeRecived;
    private int served;
    /**
     * isSign is an int rather than a boolean, so callers test it by value.
     */
    private int isSign;

    public int getCouponCount() {
        return couponCount;
    }

    public int getIntegral() {
        return integral;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public int getMoney() {
        return money;
    }

    public int getPaid() {
        return paid;
    }

    public int getUnpaid() {
        return unpaid;
    }

    public int getGoodsBeRecived() {
        return goodsBeRecived;
    }

    public int getServed() {
        return served;
    }

    public int getIsSign() {
        return isSign;
    }
}
