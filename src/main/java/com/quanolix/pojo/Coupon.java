/*
 * Holds one coupon in two parallel sets of fields: public snake_case fields used directly, and
 * private camelCase fields behind getters and setters. Pairs such as coupon_id and couponId, or
 * start_date and startTime, are separate storage, so writing one leaves the other unchanged. Being
 * Serializable, it can be put into an Intent or Bundle as an extra.
 */
package com.quanolix.pojo;

import java.io.Serializable;

/**
 * Has no superclass besides Object and no transient fields, so every field is written when the
 * object is serialized.
 */
public class Coupon implements Serializable {


    public String end_date;
    public String start_date;
    public String coupon_describe;
    public String coupon_title;
    public String coupon_type_name;
    public String coupon_range;
    public String use_condition;
    public String commodity_describe;
    /**
     * The int coupon_id and the String couponId below are separate values; so are card_ID and the
     * private id.
     */
    public int coupon_id;
    public String card_uniqueness;
    public int card_ID;
    public String time;
    public String company_name;
    public String commodity_name;
    public String carType;
    /**
     * Starts as "" rather than null, unlike the other public strings.
     */
    public String commoDitycost = "";

    /**
     * Private fields are reachable only through the accessors below.
     */
    private String couponTitle;
    private String activityName;

    /**
     * These four are typed Object, so readers must check and cast. Serializing the coupon throws
     * NotSerializableException if one of them holds a value that is not Serializable.
     */
    private Object createUserId;
    private String cardType;
    private Object channel;
    private Object createUserName;
    private Object updateTime;
    private String userCouponId;


    private String couponId;
    private String userId;
    private String couponUseDescribe;
    private String receiveWay;
    private String createTime;
    private String couponUseType;
    /**
     * useCondition and couponRange are ints, but use_condition and coupon_range above are strings;
     * nothing converts one form into the other.
     */
    private int useCondition;
    private String couponStatus;
    private int couponRange;
    private String startTime;
    private String endTime;
    private int id;

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * Getters return the field as stored, with no defaulting, so unset String and Object fields
     * come back null and ints come back 0.
     */
    public Object getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public Object getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(Object createUserName) {
        this.createUserName = createUserName;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCouponUseDescribe() {
        return couponUseDescribe;
    }

    public void setCouponUseDescribe(String couponUseDescribe) {
        this.couponUseDescribe = couponUseDescribe;
    }

    public String getReceiveWay() {
        return receiveWay;
    }

    public void setReceiveWay(String receiveWay) {
        this.receiveWay = receiveWay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCouponUseType() {
        return couponUseType;
    }

    public void setCouponUseType(String couponUseType) {
        this.couponUseType = couponUseType;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getCouponRange() {
        return couponRange;
    }

    public void setCouponRange(int couponRange) {
        this.couponRange = couponRange;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the private id, not card_ID or coupon_id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
