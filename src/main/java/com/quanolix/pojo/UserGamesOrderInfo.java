/*
 * Wraps a code, a message and a list of DataBean rows, each row describing one order line and its
 * card. Both levels are plain beans whose private fields sit behind get/set pairs that store and
 * return values unchanged. Times are kept as Strings and several fields are typed Object, so no
 * date parsing or type checks happen here; readers must convert or cast. The list is held by
 * reference and is null until setData runs.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * @description：查询关联手游订单信息
 */
public class UserGamesOrderInfo {

    /**
     * code is a String here, so a numeric status must be parsed or compared as text.
     */
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * object; null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list, null or empty included, without copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows are created without an enclosing UserGamesOrderInfo; every
     * field is private and has a get/set pair below.
     */
    public static class DataBean {

        /**
         * id is an int and reads 0 until set, whereas userId and goodId are Strings that read
         * null.
         */
        private int id;
        private String userId;
        private String orderSn;
        private String orderListSn;
        private String goodId;
        /**
         * goodPrice is an int, so fractional amounts cannot be held; goodName and the other text
         * fields beside it are Strings.
         */
        private int goodPrice;
        private String goodName;
        private String cardUniqueness;
        /**
         * Start and end times are Strings; comparing them as dates needs a parse by the caller.
         */
        private String cardStarttime;
        private String cardEndtime;
        private String groupCode;
        private String groupName;
        /**
         * cardIsemploy is an int while the similar cardIsbuy is a String, so the two flags are
         * read and compared differently.
         */
        private int cardIsemploy;
        private String cardIsbuy;
        /**
         * Object-typed, like several refund and photo fields further down, so any value type fits
         * and readers must cast.
         */
        private Object cardEmploytime;
        private Object cardUseDayType;
        private String cardNumber;
        private Object aging;
        private String isPublicUse;
        private String isLimited;
        /**
         * Stored as a String like the other time fields and not parsed here.
         */
        private String dynamicCodeUpdateTime;
        private Object workUserId;
        private Object cardRefundMoney;
        private Object refundOptPerson;
        private Object refundReason;
        private Object validatePhotoUrl;
        private Object validatePhotoId;
        private String createTime;
        private String specDesc;
        private String thumImageUrl;
        private String goodSpace;
        /**
         * specUnit is Object-typed while specDesc and goodSpace around it are Strings.
         */
        private Object specUnit;
        private String gameO2oType;
        private String payOrderSn;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderListSn() {
            return orderListSn;
        }

        public void setOrderListSn(String orderListSn) {
            this.orderListSn = orderListSn;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        /**
         * Returns the int as stored, 0 if setGoodPrice was never called.
         */
        public int getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(int goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getCardUniqueness() {
            return cardUniqueness;
        }

        public void setCardUniqueness(String cardUniqueness) {
            this.cardUniqueness = cardUniqueness;
        }

        public String getCardStarttime() {
            return cardStarttime;
        }

        public void setCardStarttime(String cardStarttime) {
            this.cardStarttime = cardStarttime;
        }

        public String getCardEndtime() {
            return cardEndtime;
        }

        public void setCardEndtime(String cardEndtime) {
            this.cardEndtime = cardEndtime;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * Returns 0 until setCardIsemploy runs, so an unset flag and a stored 0 look alike.
         */
        public int getCardIsemploy() {
            return cardIsemploy;
        }

        public void setCardIsemploy(int cardIsemploy) {
            this.cardIsemploy = cardIsemploy;
        }

        public String getCardIsbuy() {
            return cardIsbuy;
        }

        public void setCardIsbuy(String cardIsbuy) {
            this.cardIsbuy = cardIsbuy;
        }

        /**
         * Returns the Object as stored, null if never set; the caller decides its type.
         */
        public Object getCardEmploytime() {
            return cardEmploytime;
        }

        public void setCardEmploytime(Object cardEmploytime) {
            this.cardEmploytime = cardEmploytime;
        }

        public Object getCardUseDayType() {
            return cardUseDayType;
        }

        public void setCardUseDayType(Object cardUseDayType) {
            this.cardUseDayType = cardUseDayType;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public Object getAging() {
            return aging;
        }

        public void setAging(Object aging) {
            this.aging = aging;
        }

        public String getIsPublicUse() {
            return isPublicUse;
        }

        /**
         * isPublicUse and isLimited are Strings, not booleans, so any text is accepted.
         */
        public void setIsPublicUse(String isPublicUse) {
            this.isPublicUse = isPublicUse;
        }

        public String getIsLimited() {
            return isLimited;
        }

        public void setIsLimited(String isLimited) {
            this.isLimited = isLimited;
        }

        public String getDynamicCodeUpdateTime() {
            return dynamicCodeUpdateTime;
        }

        public void setDynamicCodeUpdateTime(String dynamicCodeUpdateTime) {
            this.dynamicCodeUpdateTime = dynamicCodeUpdateTime;
        }

        public Object getWorkUserId() {
            return workUserId;
        }

        public void setWorkUserId(Object workUserId) {
            this.workUserId = workUserId;
        }

        /**
         * Returns whatever was set, typed Object, so a numeric amount must be cast or converted by
         * the caller.
         */
        public Object getCardRefundMoney() {
            return cardRefundMoney;
        }

        public void setCardRefundMoney(Object cardRefundMoney) {
            this.cardRefundMoney = cardRefundMoney;
        }

        public Object getRefundOptPerson() {
            return refundOptPerson;
        }

        public void setRefundOptPerson(Object refundOptPerson) {
            this.refundOptPerson = refundOptPerson;
        }

        public Object getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(Object refundReason) {
            this.refundReason = refundReason;
        }

        public Object getValidatePhotoUrl() {
            return validatePhotoUrl;
        }

        public void setValidatePhotoUrl(Object validatePhotoUrl) {
            this.validatePhotoUrl = validatePhotoUrl;
        }

        public Object getValidatePhotoId() {
            return validatePhotoId;
        }

        public void setValidatePhotoId(Object validatePhotoId) {
            this.validatePhotoId = validatePhotoId;
        }

        /**
         * Returns the creation time text unparsed.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public String getThumImageUrl() {
            return thumImageUrl;
        }

        public void setThumImageUrl(String thumImageUrl) {
            this.thumImageUrl = thumImageUrl;
        }

        public String getGoodSpace() {
            return goodSpace;
        }

        public void setGoodSpace(String goodSpace) {
            this.goodSpace = goodSpace;
        }

        public Object getSpecUnit() {
            return specUnit;
        }

        public void setSpecUnit(Object specUnit) {
            this.specUnit = specUnit;
        }

        /**
         * Returns the String as stored, with no check against a fixed set of values.
         */
        public String getGameO2oType() {
            return gameO2oType;
        }

        public void setGameO2oType(String gameO2oType) {
            this.gameO2oType = gameO2oType;
        }

        public String getPayOrderSn() {
            return payOrderSn;
        }

        /**
         * Stores payOrderSn as given; it is independent of orderSn and orderListSn above.
         */
        public void setPayOrderSn(String payOrderSn) {
            this.payOrderSn = payOrderSn;
        }
    }
}
