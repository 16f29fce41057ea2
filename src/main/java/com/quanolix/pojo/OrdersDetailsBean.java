/*
 * Holds one order record as plain mutable fields: top-level order data, a list of line items of
 * type OrderListsBean, and two further nested record types for goods rows and game-card rows. Each
 * getter returns its field exactly as stored, and each setter overwrites it with no check,
 * conversion or copy. Most amounts, counts, ids and statuses are ints that read 0 until set, while
 * times and flags are Strings. Fields typed Object take any value and read null until set. No
 * accessor depends on another, so the setters may be called in any order.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * Only state lives here: there is no constructor, equals, hashCode or toString, so two beans with
 * the same field values are still distinct objects and print with the default Object form.
 */
public class OrdersDetailsBean {
    private String businessType;
    /**
     * Like every int field in this class, this has no null state, so a value that was never set
     * and an explicit 0 read the same through the getter.
     */
    private int integral;
    /**
     * The int money fields here, payToMoney through walletPayMoney, are independent; no method
     * adds them up or checks one against another, so any total must be computed by the caller.
     */
    private int payToMoney;
    /**
     * The start and end times are kept as raw Strings and never parsed or compared here, so their
     * format and ordering are whatever the source supplied.
     */
    private String gatherStarTime;
    private String gatherEndTime;
    private int o2oPayMoney;
    private int gamePayMoney;
    private String lateTypeCoupon;
    private String remarks;
    private int orderMoney;
    private String orderType;
    private String payOrderSn;
    private String payTime;
    private int freight;
    /**
     * Flag fields such as okFlag, sponsorFlag, selfLiftingFlag and wholeOrderSwitch are free
     * Strings; the setters accept any text, including null or empty, so callers must compare with
     * equals() against the values they expect.
     */
    private String okFlag;
    private int payTrue;
    private int joinNumber;
    /**
     * payStatus is an int here and also an int on each OrderListsBean, so the order-level and
     * line-level statuses are stored separately and can disagree; nothing in this class syncs
     * them.
     */
    private int payStatus;
    private String payWay;
    private String wxOrderSn;
    /**
     * Latitude and longitude are kept as Strings, so a caller must parse them before doing any
     * numeric work.
     */
    private String addressLatitude;
    private String couponId;
    private String addressId;
    private int integralPayMoney;
    private String wholeOrderSwitch;
    private String invoiceInformation;
    private int payMoney;
    private String tel;
    private int id;
    private String address;
    /**
     * qu, sheng, shi, receiverName, cartSn and realTime are typed Object, so they keep whatever
     * runtime type was assigned, and a reader must check or cast before using them as text or
     * numbers.
     */
    private Object qu;
    private int hongbaoMoney;
    private String payMode;
    private Object receiverName;
    private Object cartSn;
    private int couponPayMoney;
    private String ip;
    private Object sheng;
    private String userId;
    private String sponsorFlag;
    private Object realTime;
    private String addressLongitude;
    private String payCallbackNumber;
    private String buyTime;
    private Object shi;
    private String selfLiftingFlag;
    private String name;
    private String invoice;
    private int walletPayMoney;
    private String logisticsStatus;
    /**
     * The line items of this order. The field starts as null, not an empty list, until
     * setOrderList is called.
     */
    private List<OrderListsBean> orderList;
    /**
     * Explicitly starts false. No other field or method here reads or changes it apart from its
     * own accessor pair.
     */
    private boolean iShow = false;
    private String scanFlag;
    private String timePaId;

    public String getTimePaId() {
        return timePaId;
    }

    public void setTimePaId(String timePaId) {
        this.timePaId = timePaId;
    }

    public String getScanFlag() {
        return scanFlag;
    }

    public void setScanFlag(String scanFlag) {
        this.scanFlag = scanFlag;
    }

    /**
     * Getter and setter for iShow use the names isiShow and setiShow, built from the field name
     * with only the "is"/"set" prefix added. Code that locates accessors by name must use these
     * exact spellings.
     */
    public boolean isiShow() {
        return iShow;
    }

    public void setiShow(boolean iShow) {
        this.iShow = iShow;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getPayToMoney() {
        return payToMoney;
    }

    public void setPayToMoney(int payToMoney) {
        this.payToMoney = payToMoney;
    }

    public String getGatherStarTime() {
        return gatherStarTime;
    }

    public void setGatherStarTime(String gatherStarTime) {
        this.gatherStarTime = gatherStarTime;
    }

    public String getGatherEndTime() {
        return gatherEndTime;
    }

    public void setGatherEndTime(String gatherEndTime) {
        this.gatherEndTime = gatherEndTime;
    }

    public int getO2oPayMoney() {
        return o2oPayMoney;
    }

    public void setO2oPayMoney(int o2oPayMoney) {
        this.o2oPayMoney = o2oPayMoney;
    }

    public int getGamePayMoney() {
        return gamePayMoney;
    }

    public void setGamePayMoney(int gamePayMoney) {
        this.gamePayMoney = gamePayMoney;
    }

    public String getLateTypeCoupon() {
        return lateTypeCoupon;
    }

    public void setLateTypeCoupon(String lateTypeCoupon) {
        this.lateTypeCoupon = lateTypeCoupon;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(int orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public String getOkFlag() {
        return okFlag;
    }

    public void setOkFlag(String okFlag) {
        this.okFlag = okFlag;
    }

    public int getPayTrue() {
        return payTrue;
    }

    public void setPayTrue(int payTrue) {
        this.payTrue = payTrue;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Any int is accepted; no range or allowed set of statuses is enforced.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getWxOrderSn() {
        return wxOrderSn;
    }

    public void setWxOrderSn(String wxOrderSn) {
        this.wxOrderSn = wxOrderSn;
    }

    public String getAddressLatitude() {
        return addressLatitude;
    }

    public void setAddressLatitude(String addressLatitude) {
        this.addressLatitude = addressLatitude;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getIntegralPayMoney() {
        return integralPayMoney;
    }

    public void setIntegralPayMoney(int integralPayMoney) {
        this.integralPayMoney = integralPayMoney;
    }

    public String getWholeOrderSwitch() {
        return wholeOrderSwitch;
    }

    public void setWholeOrderSwitch(String wholeOrderSwitch) {
        this.wholeOrderSwitch = wholeOrderSwitch;
    }

    public String getInvoiceInformation() {
        return invoiceInformation;
    }

    public void setInvoiceInformation(String invoiceInformation) {
        this.invoiceInformation = invoiceInformation;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * id is an int, so an order that was never given an id reports 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored Object as is, with no conversion; expect null if nothing was set.
     */
    public Object getQu() {
        return qu;
    }

    public void setQu(Object qu) {
        this.qu = qu;
    }

    public int getHongbaoMoney() {
        return hongbaoMoney;
    }

    public void setHongbaoMoney(int hongbaoMoney) {
        this.hongbaoMoney = hongbaoMoney;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public Object getReceiverName() {
        return receiverName;
    }

    /**
     * Accepts any object, so a later reader cannot rely on this being a String.
     */
    public void setReceiverName(Object receiverName) {
        this.receiverName = receiverName;
    }

    public Object getCartSn() {
        return cartSn;
    }

    public void setCartSn(Object cartSn) {
        this.cartSn = cartSn;
    }

    public int getCouponPayMoney() {
        return couponPayMoney;
    }

    public void setCouponPayMoney(int couponPayMoney) {
        this.couponPayMoney = couponPayMoney;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Object getSheng() {
        return sheng;
    }

    public void setSheng(Object sheng) {
        this.sheng = sheng;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSponsorFlag() {
        return sponsorFlag;
    }

    public void setSponsorFlag(String sponsorFlag) {
        this.sponsorFlag = sponsorFlag;
    }

    public Object getRealTime() {
        return realTime;
    }

    public void setRealTime(Object realTime) {
        this.realTime = realTime;
    }

    public String getAddressLongitude() {
        return addressLongitude;
    }

    public void setAddressLongitude(String addressLongitude) {
        this.addressLongitude = addressLongitude;
    }

    public String getPayCallbackNumber() {
        return payCallbackNumber;
    }

    public void setPayCallbackNumber(String payCallbackNumber) {
        this.payCallbackNumber = payCallbackNumber;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public Object getShi() {
        return shi;
    }

    public void setShi(Object shi) {
        this.shi = shi;
    }

    public String getSelfLiftingFlag() {
        return selfLiftingFlag;
    }

    public void setSelfLiftingFlag(String selfLiftingFlag) {
        this.selfLiftingFlag = selfLiftingFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public int getWalletPayMoney() {
        return walletPayMoney;
    }

    public void setWalletPayMoney(int walletPayMoney) {
        this.walletPayMoney = walletPayMoney;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    /**
     * Returns the same List instance that was stored, not a copy, so adding or removing items
     * through the result changes this bean's list directly. Returns null if no list was ever set.
     */
    public List<OrderListsBean> getOrderList() {
        return orderList;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getOrderList. Passing null clears it.
     */
    public void setOrderList(List<OrderListsBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One line item of the order. It is static, so instances can be created without an enclosing
     * OrderDetailsBean. It has its own businessType, payMoney, payStatus and payOrderSn, which are
     * independent of the same-named fields on the outer bean.
     */
    public static class OrderListsBean {
        private String businessType;
        private String deleteFlag;
        /**
         * deliveryTime, cancelTime, refundId, refundTime and refundMoney are typed Object, unlike
         * the int amounts beside them, so refundMoney in particular may arrive as any numeric or
         * text type and must be checked before arithmetic.
         */
        private Object deliveryTime;
        private String goodId;
        private int integral;
        /**
         * number and price are separate ints, and no method multiplies them. A line total such as
         * 3 × 250 = 750 must be worked out by the caller, or taken from payMoney if that is what
         * the source provides.
         */
        private int number;
        private int orderCouponPayMoney;
        private String orderListSn;
        private String orderSn;
        private int payMoney;
        private int price;
        private String protectDroitProcessStatus;
        private Object cancelTime;
        private int id;
        private String useFlag;
        private String type;
        /**
         * userId and orderSn repeat on each line item; nothing here checks that they match the
         * enclosing order.
         */
        private String userId;
        private int payStatus;
        private Object refundId;
        private Object refundTime;
        private Object refundMoney;
        private String goodName;
        private String goodImg;
        private String specDesc;
        private String specUnit;
        private String spec;
        private String payOrderSn;
        /**
         * The field is spelled sumIntegreal, but its accessors are getSumIntegral and
         * setSumIntegral. Code that binds by accessor name sees the property sumIntegral, while
         * code that binds by field name sees sumIntegreal.
         */
        private int sumIntegreal;
        private String motherGoodId;

        public String getMotherGoodId() {
            return motherGoodId;
        }

        public void setMotherGoodId(String motherGoodId) {
            this.motherGoodId = motherGoodId;
        }

        /**
         * Reads the sumIntegreal field. It is separate from integral, which has its own getter
         * below.
         */
        public int getSumIntegral() {
            return sumIntegreal;
        }

        /**
         * Takes a parameter named integral but writes sumIntegreal; the integral field of this
         * item is left unchanged.
         */
        public void setSumIntegral(int integral) {
            this.sumIntegreal = integral;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        /**
         * Returns the per-item integral field, which is separate from sumIntegreal and not derived
         * from it or from number.
         */
        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getOrderCouponPayMoney() {
            return orderCouponPayMoney;
        }

        public void setOrderCouponPayMoney(int orderCouponPayMoney) {
            this.orderCouponPayMoney = orderCouponPayMoney;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public void setGoodImg(String goodImg) {
            this.goodImg = goodImg;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public String getSpecUnit() {
            return specUnit;
        }

        public void setSpecUnit(String specUnit) {
            this.specUnit = specUnit;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(int payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayOrderSn() {
            return payOrderSn;
        }

        public void setPayOrderSn(String payOrderSn) {
            this.payOrderSn = payOrderSn;
        }

        public String getProtectDroitProcessStatus() {
            return protectDroitProcessStatus;
        }

        public void setProtectDroitProcessStatus(String protectDroitProcessStatus) {
            this.protectDroitProcessStatus = protectDroitProcessStatus;
        }

        public String getOrderListSn() {
            return orderListSn;
        }

        public void setOrderListSn(String orderListSn) {
            this.orderListSn = orderListSn;
        }

        public Object getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(Object deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        /**
         * Returns the refund amount as a plain Object, whatever type was stored, or null if none
         * was set.
         */
        public Object getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(Object refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public Object getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(Object cancelTime) {
            this.cancelTime = cancelTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public Object getRefundId() {
            return refundId;
        }

        public void setRefundId(Object refundId) {
            this.refundId = refundId;
        }

        /**
         * A goods row kept as a static type nested inside OrderListsBean. No field of
         * OrderListsBean or of the outer bean refers to it, so it is filled and held separately by
         * whatever code uses it.
         */
        public static class OrderListGoodsBean {
            private String activityFlag;
            private Object activityId;
            private Object couponSn;
            private String createTime;
            private String deleteFlag;
            private String goodId;
            private String goodImg;
            private String goodName;
            /**
             * goodPrice is a String here, while price on OrderListsBean and goodPrice on
             * OrderListGamesBean are ints, so a caller must parse this value before comparing or
             * adding it to those.
             */
            private String goodPrice;
            private String goodSkuId;
            private String goodSpace;
            private String goodType;
            private String groupCode;
            private String groupName;
            /**
             * id and number are the only int fields in this row; every other value is a String or
             * an Object.
             */
            private int id;
            private String inventoryCountWay;
            /**
             * jiesuanGroup and the picking fields are typed Object, so their runtime types depend
             * entirely on what was assigned.
             */
            private Object jiesuanGroup;
            private int number;
            private String orderListSn;
            private String orderSn;
            private Object pickingEnsTime;
            private Object pickingId;
            private Object pickingName;
            private Object pickingTime;
            private String shopShowGroup;
            private String specDesc;
            private Object updateTime;
            private String useFlag;
            private String userId;

            public String getGoodImg() {
                return goodImg;
            }

            public void setGoodImg(String goodImg) {
                this.goodImg = goodImg;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public Object getCouponSn() {
                return couponSn;
            }

            public void setCouponSn(Object couponSn) {
                this.couponSn = couponSn;
            }

            public String getGoodPrice() {
                return goodPrice;
            }

            /**
             * Stores the price text unchanged; no check is made that it is numeric.
             */
            public void setGoodPrice(String goodPrice) {
                this.goodPrice = goodPrice;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public Object getActivityId() {
                return activityId;
            }

            public void setActivityId(Object activityId) {
                this.activityId = activityId;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getShopShowGroup() {
                return shopShowGroup;
            }

            public void setShopShowGroup(String shopShowGroup) {
                this.shopShowGroup = shopShowGroup;
            }

            public String getActivityFlag() {
                return activityFlag;
            }

            public void setActivityFlag(String activityFlag) {
                this.activityFlag = activityFlag;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public Object getPickingEnsTime() {
                return pickingEnsTime;
            }

            public void setPickingEnsTime(Object pickingEnsTime) {
                this.pickingEnsTime = pickingEnsTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public String getGoodSpace() {
                return goodSpace;
            }

            public void setGoodSpace(String goodSpace) {
                this.goodSpace = goodSpace;
            }

            public String getSpecDesc() {
                return specDesc;
            }

            public void setSpecDesc(String specDesc) {
                this.specDesc = specDesc;
            }

            public String getOrderListSn() {
                return orderListSn;
            }

            public void setOrderListSn(String orderListSn) {
                this.orderListSn = orderListSn;
            }

            public Object getJiesuanGroup() {
                return jiesuanGroup;
            }

            public void setJiesuanGroup(Object jiesuanGroup) {
                this.jiesuanGroup = jiesuanGroup;
            }

            public String getGoodType() {
                return goodType;
            }

            public void setGoodType(String goodType) {
                this.goodType = goodType;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getGoodId() {
                return goodId;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getInventoryCountWay() {
                return inventoryCountWay;
            }

            public void setInventoryCountWay(String inventoryCountWay) {
                this.inventoryCountWay = inventoryCountWay;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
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

            public Object getPickingTime() {
                return pickingTime;
            }

            public void setPickingTime(Object pickingTime) {
                this.pickingTime = pickingTime;
            }

            public Object getPickingId() {
                return pickingId;
            }

            public void setPickingId(Object pickingId) {
                this.pickingId = pickingId;
            }

            public Object getPickingName() {
                return pickingName;
            }

            public void setPickingName(Object pickingName) {
                this.pickingName = pickingName;
            }

            public String getGoodSkuId() {
                return goodSkuId;
            }

            public void setGoodSkuId(String goodSkuId) {
                this.goodSkuId = goodSkuId;
            }
        }

        /**
         * A game-card row kept as a static type nested inside OrderListsBean. Like
         * OrderListGoodsBean, it is not referenced by any field of the enclosing types.
         */
        public static class OrderListGamesBean {
            private Object aging;
            private Object cardEmploytime;
            private Object cardEndtime;
            /**
             * cardIsbuy is a String, while cardIsemploy beside it is an int, so the two flags must
             * be tested differently: one with equals(), the other by numeric comparison.
             */
            private String cardIsbuy;
            private int cardIsemploy;
            private String cardNumber;
            /**
             * The card start, end and use times and the card refund amount are typed Object, so
             * time and money values here have no fixed type and need checking before use.
             */
            private Object cardRefundMoney;
            private Object cardStarttime;
            private String cardUniqueness;
            private Object cardUseDayType;
            private Object dynamicCodeUpdateTime;
            private String goodId;
            private String goodName;
            /**
             * goodPrice is an int here, unlike the String goodPrice of OrderListGoodsBean, so code
             * shared between the two rows cannot treat the field the same way.
             */
            private int goodPrice;
            private String goodSpace;
            private String groupCode;
            /**
             * groupName is typed Object here but String in OrderListGoodsBean, so it may hold
             * non-text values.
             */
            private Object groupName;
            private int id;
            private String isLimited;
            private Object isPublicUse;
            private String orderListSn;
            private String orderSn;
            private Object refundOptPerson;
            private Object refundReason;
            private String specDesc;
            private String specUnit;
            private String thumImageUrl;
            private String userId;
            private Object validatePhotoId;
            private Object validatePhotoUrl;
            private Object workUserId;

            public String getThumImageUrl() {
                return thumImageUrl;
            }

            public void setThumImageUrl(String thumImageUrl) {
                this.thumImageUrl = thumImageUrl;
            }

            public String getSpecUnit() {
                return specUnit;
            }

            public void setSpecUnit(String specUnit) {
                this.specUnit = specUnit;
            }

            public String getSpecDesc() {
                return specDesc;
            }

            public void setSpecDesc(String specDesc) {
                this.specDesc = specDesc;
            }

            public String getGoodSpace() {
                return goodSpace;
            }

            public void setGoodSpace(String goodSpace) {
                this.goodSpace = goodSpace;
            }

            public String getCardIsbuy() {
                return cardIsbuy;
            }

            public void setCardIsbuy(String cardIsbuy) {
                this.cardIsbuy = cardIsbuy;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public Object getDynamicCodeUpdateTime() {
                return dynamicCodeUpdateTime;
            }

            public void setDynamicCodeUpdateTime(Object dynamicCodeUpdateTime) {
                this.dynamicCodeUpdateTime = dynamicCodeUpdateTime;
            }

            public int getGoodPrice() {
                return goodPrice;
            }

            public void setGoodPrice(int goodPrice) {
                this.goodPrice = goodPrice;
            }

            public Object getCardUseDayType() {
                return cardUseDayType;
            }

            public void setCardUseDayType(Object cardUseDayType) {
                this.cardUseDayType = cardUseDayType;
            }

            public int getCardIsemploy() {
                return cardIsemploy;
            }

            /**
             * Any int is accepted; no range is enforced for this flag.
             */
            public void setCardIsemploy(int cardIsemploy) {
                this.cardIsemploy = cardIsemploy;
            }

            public String getCardUniqueness() {
                return cardUniqueness;
            }

            public void setCardUniqueness(String cardUniqueness) {
                this.cardUniqueness = cardUniqueness;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public Object getCardEndtime() {
                return cardEndtime;
            }

            public void setCardEndtime(Object cardEndtime) {
                this.cardEndtime = cardEndtime;
            }

            public Object getWorkUserId() {
                return workUserId;
            }

            public void setWorkUserId(Object workUserId) {
                this.workUserId = workUserId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getRefundOptPerson() {
                return refundOptPerson;
            }

            public void setRefundOptPerson(Object refundOptPerson) {
                this.refundOptPerson = refundOptPerson;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public String getIsLimited() {
                return isLimited;
            }

            public void setIsLimited(String isLimited) {
                this.isLimited = isLimited;
            }

            public String getOrderListSn() {
                return orderListSn;
            }

            public void setOrderListSn(String orderListSn) {
                this.orderListSn = orderListSn;
            }

            public Object getCardStarttime() {
                return cardStarttime;
            }

            public void setCardStarttime(Object cardStarttime) {
                this.cardStarttime = cardStarttime;
            }

            public Object getRefundReason() {
                return refundReason;
            }

            public void setRefundReason(Object refundReason) {
                this.refundReason = refundReason;
            }

            public String getGoodId() {
                return goodId;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public Object getIsPublicUse() {
                return isPublicUse;
            }

            public void setIsPublicUse(Object isPublicUse) {
                this.isPublicUse = isPublicUse;
            }

            /**
             * Returns the Object exactly as stored; a caller wanting text must check its type or
             * call toString, guarding against null.
             */
            public Object getGroupName() {
                return groupName;
            }

            public void setGroupName(Object groupName) {
                this.groupName = groupName;
            }

            public Object getCardEmploytime() {
                return cardEmploytime;
            }

            public void setCardEmploytime(Object cardEmploytime) {
                this.cardEmploytime = cardEmploytime;
            }

            public Object getCardRefundMoney() {
                return cardRefundMoney;
            }

            public void setCardRefundMoney(Object cardRefundMoney) {
                this.cardRefundMoney = cardRefundMoney;
            }

            public Object getValidatePhotoId() {
                return validatePhotoId;
            }

            public void setValidatePhotoId(Object validatePhotoId) {
                this.validatePhotoId = validatePhotoId;
            }

            public Object getAging() {
                return aging;
            }

            public void setAging(Object aging) {
                this.aging = aging;
            }

            public Object getValidatePhotoUrl() {
                return validatePhotoUrl;
            }

            public void setValidatePhotoUrl(Object validatePhotoUrl) {
                this.validatePhotoUrl = validatePhotoUrl;
            }

            /**
             * cardNumber is returned as the stored String with no formatting or masking applied.
             */
            public String getCardNumber() {
                return cardNumber;
            }

            public void setCardNumber(String cardNumber) {
                this.cardNumber = cardNumber;
            }
        }
    }
}
