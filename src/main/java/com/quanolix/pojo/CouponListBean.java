/*
 * Holds one coupon record as plain mutable fields, read and written only through the paired
 * getters and setters below. Nothing validates, converts or links the values: each setter stores
 * its argument as given, and each getter returns it unchanged. No call order is required, and a
 * field that was never set reads as null, or as 0 for the int fields. No equals, hashCode or
 * toString is defined, so two beans holding the same values compare equal only when they are the
 * same object.
 */
package com.quanolix.pojo;

public class CouponListBean {

    /**
     * Typed as Object, like promoCode, extendCount, updateTime, version, month, days and year, so
     * any value or null is accepted. A reader must check the runtime type before casting, because
     * a cast to the wrong type throws ClassCastException.
     */
    private Object channel;
    private String createUserName;
    private String couponId;
    private String couponDescribe;
    /**
     * A primitive int, so an unset inventory reads as 0 and cannot be told apart from a real zero.
     * The same holds for useCondition, id, personLimit and couponRange.
     */
    private int couponInventory;
    private String deleteFlag;
    /**
     * Kept apart from startTime: setting one leaves the other untouched, so code that reads both
     * must set both.
     */
    private String timeStart;
    private int useCondition;
    private String couponType;
    /**
     * Separate from couponState, and neither setter updates the other, so the two can disagree.
     */
    private String couponStatus;
    private String effectiveDateType;
    private String startTime;
    private Object promoCode;
    private int id;
    /**
     * Independent of endTime in the same way that timeStart is independent of startTime.
     */
    private String timeEnd;
    private Object extendCount;
    private String cardType;
    private Object updateTime;
    /**
     * Stored separately from couponId and the int id, and no method checks that they refer to the
     * same coupon.
     */
    private String userCouponId;
    private String userId;
    private Object version;
    private String couponState;
    private String couponUseDescribe;
    private String couponTypeName;
    private String receiveWay;
    private Object month;
    private String useFlag;
    private String createTime;
    private String couponUseType;
    private String createUserId;
    private int personLimit;
    private Object days;
    private int couponRange;
    private String endTime;
    private String couponTitle;
    /**
     * A String, not a number. Its accessors are getGetLimit and setGetLimit, formed by adding get
     * and set in front of the field name, and it has no link to the int personLimit.
     */
    private String getLimit;
    private Object year;

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getGetLimit() {
        return getLimit;
    }

    public void setGetLimit(String getLimit) {
        this.getLimit = getLimit;
    }

    public Object getYear() {
        return year;
    }

    public void setYear(Object year) {
        this.year = year;
    }

    public Object getChannel() {
        return channel;
    }

    public void setChannel(Object channel) {
        this.channel = channel;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponDescribe() {
        return couponDescribe;
    }

    public void setCouponDescribe(String couponDescribe) {
        this.couponDescribe = couponDescribe;
    }

    /**
     * Returns the stored count as is. Nothing here decrements or bounds it, so a negative value
     * given to the setter comes back unchanged.
     */
    public int getCouponInventory() {
        return couponInventory;
    }

    public void setCouponInventory(int couponInventory) {
        this.couponInventory = couponInventory;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getEffectiveDateType() {
        return effectiveDateType;
    }

    public void setEffectiveDateType(String effectiveDateType) {
        this.effectiveDateType = effectiveDateType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Object getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(Object promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Returns 0 until setId is called, since the field is an int with no initializer.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public Object getExtendCount() {
        return extendCount;
    }

    public void setExtendCount(Object extendCount) {
        this.extendCount = extendCount;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getVersion() {
        return version;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public String getCouponState() {
        return couponState;
    }

    public void setCouponState(String couponState) {
        this.couponState = couponState;
    }

    public String getCouponUseDescribe() {
        return couponUseDescribe;
    }

    public void setCouponUseDescribe(String couponUseDescribe) {
        this.couponUseDescribe = couponUseDescribe;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getReceiveWay() {
        return receiveWay;
    }

    public void setReceiveWay(String receiveWay) {
        this.receiveWay = receiveWay;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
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

    public int getPersonLimit() {
        return personLimit;
    }

    /**
     * Stores any int, including 0 or a negative number. No limit is enforced against other fields.
     */
    public void setPersonLimit(int personLimit) {
        this.personLimit = personLimit;
    }

    public Object getDays() {
        return days;
    }

    /**
     * Keeps whatever object is passed, so days may hold a number, a string or null depending on
     * the caller.
     */
    public void setDays(Object days) {
        this.days = days;
    }

    public int getCouponRange() {
        return couponRange;
    }

    public void setCouponRange(int couponRange) {
        this.couponRange = couponRange;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    /**
     * Accepts null or an empty title without complaint, since the value is only stored.
     */
    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }
}
