/*
 * Holds two Coupon lists, both null until assigned, and aging, which starts at 20.
 */
package com.quanolix.pojo;

import java.util.List;

public class CouponList {

    public int aging = 20;
    public List<Coupon> userCouponList = null;
    public List<Coupon> userCardCouponList = null;

}
