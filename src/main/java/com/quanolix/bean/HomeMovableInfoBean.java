/*
 * Holds one promotion record as plain get/set pairs with no logic: each getter returns the field
 * as last set and each setter stores its argument unchanged, so nulls pass straight through. Times
 * stay as strings and are never parsed. Fields typed Object accept any value, so readers must
 * check and cast them. Fields are declared in several places among the accessors, which Java
 * allows, and any field whose setter is never called stays null.
 */
package com.quanolix.bean;

public class HomeMovableInfoBean {
    private String activityRuleId;
    private String activityTypeCode;
    private String discountType;
    /**
     * Start and end times are kept as raw text, so any comparison with each other or with now
     * needs parsing first; nothing in this bean does it.
     */
    private String startTime;
    private String endTime;
    /**
     * Typed Object, so it keeps whatever value a caller or deserializer supplies, whether number,
     * string or nested structure, with no conversion.
     */
    private Object discountLimit;
    private String imgUrl;
    private Object activityTypeWhite;

    public Object getRepeatTrigger() {
        return repeatTrigger;
    }

    public void setRepeatTrigger(Object repeatTrigger) {
        this.repeatTrigger = repeatTrigger;
    }

    public Object getTiggerCondition() {
        return tiggerCondition;
    }

    public void setTiggerCondition(Object tiggerCondition) {
        this.tiggerCondition = tiggerCondition;
    }

    public Object getTiggerType() {
        return tiggerType;
    }

    public void setTiggerType(Object tiggerType) {
        this.tiggerType = tiggerType;
    }

    /**
     * Declared after their accessors; Java resolves fields regardless of position, so moving these
     * lines changes nothing.
     */
    private Object repeatTrigger;
    private Object tiggerCondition;
    private Object tiggerType;
    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    private String activityTypeName;
    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    private String activityName;
    /**
     * Object-typed, so sorting or comparing by weight needs a cast or parse by the caller; unset,
     * it is null.
     */
    private Object weight;

    public Object getWeight() {
        return weight;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
    private Object couponTypeWhite;



    public Object getCouponTypeWhite() {
        return couponTypeWhite;
    }

    public void setCouponTypeWhite(Object couponTypeWhite) {
        this.couponTypeWhite = couponTypeWhite;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getActivityRuleId() {
        return activityRuleId;
    }

    public void setActivityRuleId(String activityRuleId) {
        this.activityRuleId = activityRuleId;
    }

    public Object getActivityTypeWhite() {
        return activityTypeWhite;
    }

    public void setActivityTypeWhite(Object activityTypeWhite) {
        this.activityTypeWhite = activityTypeWhite;
    }

    public String getBeforehandFlag() {
        return beforehandFlag;
    }

    public void setBeforehandFlag(String beforehandFlag) {
        this.beforehandFlag = beforehandFlag;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    /**
     * now is whatever time text was passed to setNow; nothing here reads the device clock.
     */
    private String beforehandFlag;
    private String now;

    public String getActivityTypeCode() {
        return activityTypeCode;
    }

    public void setActivityTypeCode(String activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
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

    public Object getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(Object discountLimit) {
        this.discountLimit = discountLimit;
    }
}
