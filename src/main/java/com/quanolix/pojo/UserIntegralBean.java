/*
 * Holds one coupon that can be exchanged for points, as private fields that each have a plain
 * getter and setter and no other logic. UserIntegralAdapter divides couponRange and useCondition
 * by 100 for display. It compares integral with the user's point balance to decide whether the
 * exchange button is active, and tests selfLiftingFlag against "Y". Setters store whatever they
 * are given without checks, and int fields read 0 until set.
 */
package com.quanolix.pojo;

public class UserIntegralBean {

    /**
     * Numeric record key, separate from the String couponId below; neither is derived from the
     * other here.
     */
    private int id;
    private String couponId;
    /**
     * totalNumber and couponInventory are independent ints; nothing here keeps inventory between 0
     * and the total, so callers that rely on that must enforce it themselves.
     */
    private int totalNumber;
    private int couponInventory;
    private String couponTitle;
    /**
     * Fields typed Object, like this one, accept any value and default to null, so a reader has to
     * check the runtime type before casting.
     */
    private Object couponRemark;
    private String getWay;
    private String redeemCode;
    /**
     * Points the coupon costs. The adapter treats a balance equal to this as enough: cost 300 with
     * balance 300 enables exchange, while balance 299 does not.
     */
    private int integral;
    private String getBehavior;
    private Object getValue;
    private String getLimit;
    private String businessType;
    private String couponType;
    /**
     * Spending threshold; the adapter shows it as useCondition / 100 with integer division, so
     * 5000 becomes "满50使用" and 5099 also shows 50.
     */
    private int useCondition;
    /**
     * Face value; the adapter shows couponRange / 100, so 1000 displays as 10 and 999 as 9 because
     * the remainder is dropped.
     */
    private int couponRange;
    private int personLimit;
    private String effectiveDateType;
    private Object days;
    /**
     * timeStart and timeEnd are kept as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String timeStart;
    private String timeEnd;
    private String useType;
    private Object classifyLevel;
    private String couponState;
    private Object getStartTime;
    private Object getEndTime;
    private String createUserId;
    private String createUserName;
    private String createTime;
    private Object updateTime;
    private String useFlag;
    private String deleteFlag;
    private int version;
    /**
     * The adapter compares this with "Y" case-sensitively: "Y" gives the all-store text, any other
     * non-empty value gives the non-pickup text, and null or empty hides the description.
     */
    private String selfLiftingFlag;
    private String rearGiveFlag;
    private Object goodId;
    private String motherFlag;
    private Object motherGoodId;
    private String lateType;
    private Object shareFlag;
    private Object couponYear;
    private Object couponMonth;
    private Object details;

    private String allTypeId;
    private String couponDescribe;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getCouponInventory() {
        return couponInventory;
    }

    public void setCouponInventory(int couponInventory) {
        this.couponInventory = couponInventory;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public Object getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(Object couponRemark) {
        this.couponRemark = couponRemark;
    }

    /**
     * The doubled prefix comes from the field name getWay; by JavaBeans naming, getGetWay and
     * setGetWay describe a property called getWay, and the same holds for getGetBehavior,
     * getGetValue, getGetLimit, getGetStartTime and getGetEndTime.
     */
    public String getGetWay() {
        return getWay;
    }

    public void setGetWay(String getWay) {
        this.getWay = getWay;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    /**
     * Returns the points cost that UserIntegralAdapter compares with the user's balance, both when
     * drawing the button and again when it is clicked.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getGetBehavior() {
        return getBehavior;
    }

    public void setGetBehavior(String getBehavior) {
        this.getBehavior = getBehavior;
    }

    public Object getGetValue() {
        return getValue;
    }

    public void setGetValue(Object getValue) {
        this.getValue = getValue;
    }

    public String getGetLimit() {
        return getLimit;
    }

    public void setGetLimit(String getLimit) {
        this.getLimit = getLimit;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Read by the adapter for the "满…使用" label; the stored value is divided by 100 there, not
     * here.
     */
    public int getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    /**
     * Returns the raw stored value; the division by 100 for display happens in the adapter, so
     * anything that needs the displayed amount must divide too.
     */
    public int getCouponRange() {
        return couponRange;
    }

    public void setCouponRange(int couponRange) {
        this.couponRange = couponRange;
    }

    public int getPersonLimit() {
        return personLimit;
    }

    public void setPersonLimit(int personLimit) {
        this.personLimit = personLimit;
    }

    public String getEffectiveDateType() {
        return effectiveDateType;
    }

    public void setEffectiveDateType(String effectiveDateType) {
        this.effectiveDateType = effectiveDateType;
    }

    public Object getDays() {
        return days;
    }

    public void setDays(Object days) {
        this.days = days;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public Object getClassifyLevel() {
        return classifyLevel;
    }

    public void setClassifyLevel(Object classifyLevel) {
        this.classifyLevel = classifyLevel;
    }

    public String getCouponState() {
        return couponState;
    }

    public void setCouponState(String couponState) {
        this.couponState = couponState;
    }

    public Object getGetStartTime() {
        return getStartTime;
    }

    public void setGetStartTime(Object getStartTime) {
        this.getStartTime = getStartTime;
    }

    public Object getGetEndTime() {
        return getEndTime;
    }

    public void setGetEndTime(Object getEndTime) {
        this.getEndTime = getEndTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * version is a plain int with no increment logic here; it changes only through setVersion.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the flag unchanged, so null, empty, "Y" and other strings reach the adapter exactly
     * as they were set.
     */
    public String getSelfLiftingFlag() {
        return selfLiftingFlag;
    }

    public void setSelfLiftingFlag(String selfLiftingFlag) {
        this.selfLiftingFlag = selfLiftingFlag;
    }

    public String getRearGiveFlag() {
        return rearGiveFlag;
    }

    public void setRearGiveFlag(String rearGiveFlag) {
        this.rearGiveFlag = rearGiveFlag;
    }

    public Object getGoodId() {
        return goodId;
    }

    public void setGoodId(Object goodId) {
        this.goodId = goodId;
    }

    public String getMotherFlag() {
        return motherFlag;
    }

    public void setMotherFlag(String motherFlag) {
        this.motherFlag = motherFlag;
    }

    public Object getMotherGoodId() {
        return motherGoodId;
    }

    public void setMotherGoodId(Object motherGoodId) {
        this.motherGoodId = motherGoodId;
    }

    public String getLateType() {
        return lateType;
    }

    public void setLateType(String lateType) {
        this.lateType = lateType;
    }

    public Object getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(Object shareFlag) {
        this.shareFlag = shareFlag;
    }

    public Object getCouponYear() {
        return couponYear;
    }

    public void setCouponYear(Object couponYear) {
        this.couponYear = couponYear;
    }

    public Object getCouponMonth() {
        return couponMonth;
    }

    public void setCouponMonth(Object couponMonth) {
        this.couponMonth = couponMonth;
    }

    public Object getDetails() {
        return details;
    }

    /**
     * Stores the reference as passed, so a mutable object set here is shared with the code that
     * passed it.
     */
    public void setDetails(Object details) {
        this.details = details;
    }
    public String getAllTypeId() {
        return allTypeId;
    }

    public void setAllTypeId(String allTypeId) {
        this.allTypeId = allTypeId;
    }

    public String getCouponDescribe() {
        return couponDescribe;
    }

    public void setCouponDescribe(String couponDescribe) {
        this.couponDescribe = couponDescribe;
    }
}
