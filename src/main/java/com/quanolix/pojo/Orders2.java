/*
 * Holds one order's data as a plain mutable record with no logic of its own: private fields
 * reached through getter and setter pairs sit beside public fields that callers read and write
 * directly. Nested types carry the line items (the ListBean list), the gift items
 * (presentCommoDity) and an address (userAddress). Nothing validates, converts or links fields, so
 * each value is exactly what the last setter or assignment stored, and a field never set keeps its
 * Java default: 0 for int, 0.0 for double, null for references. No getter depends on another
 * field, so fields can be filled in any order.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * Has only the implicit no-argument constructor and no field initializers, so a new order starts
 * with every field at its default and is built up piece by piece.
 */
public class Orders2 {

    /**
     * A primitive int, so an order whose id was never set reads back as 0, not null; callers
     * cannot tell an unset id from an id of 0.
     */
    private int id;
    private String gatherTel;
    private String gatherName;
    private String gatherAddressId;
    /**
     * gatherQu, gatherSheng and gatherShi are typed Object, so they take any value, and a reader
     * must check and cast what it gets back; a wrong cast throws ClassCastException in the reader,
     * not here.
     */
    private Object gatherQu;
    private Object gatherSheng;
    private Object gatherShi;
    private String gatherAddress;
    private String userId;
    /**
     * Amounts such as freight are int, so no fraction can be held, and the setter stores any value
     * as given, negatives included, since it checks nothing.
     */
    private int freight;
    /**
     * create_time, businessId, sign and tn are public with no accessors, so code reaches them only
     * by direct field access; a caller that looks for getters will not find them.
     */
    public String create_time;
    public int businessId;
    public String sign;
    public String tn;

    private Object refundReason;
    private Object refundTime;
    /**
     * Flags in this class are Strings, not booleans, so a test must compare text; null and an
     * empty string are different values here, and neither is rejected.
     */
    private String selfLiftingFlag;
    private String businessType;
    /**
     * Times come in two forms in this class: String fields such as buyTime and Object fields such
     * as payTime. Neither kind is parsed here, so formatting, comparing and ordering times are
     * left to the caller.
     */
    private String buyTime;
    private Object orderPickingPerson;
    private Object orderPickingPersonId;
    private Object orderPickingStartTime;
    private Object orderPickingEndTime;
    private Object operatingSn;
    private Object invoiceInformation;
    private String remarks;
    private Object realTime;
    private Object deliveryPersonName;
    private Object deliveryPersonId;
    private Object deliveryPersonPhone;
    private Object deliveryTime;
    private String gatherAddressRangeFlag;
    private String gatherEndTime;
    private String gatherStarTime;
    /**
     * Longitude and latitude are held as text. Any distance or map math must parse them first, and
     * a null or non-numeric value surfaces only at that parse, for example as
     * NumberFormatException from Double.parseDouble.
     */
    private String gatherAddressLongitude;
    private String gatherAddressLatitude;
    private String gatherAddressRange;
    private String invoice;
    private Object groupName;
    private Object groupOrderSuperiorSn;
    private int groupJoinNumber;
    private Object groupOkFlag;
    private String groupCode;
    private String ip;
    private Object refundExplain;
    private String orderType;
    /**
     * The payment parts (hongbaoMoney, couponPayMoney, walletPayMoney, integralPayMoney, payMoney,
     * payToMoney) are separate ints with no sum or cross-check. A coupon part of 200 and a wallet
     * part of 300 stay 200 and 300, and nothing here yields the 500 total; the caller must add
     * them.
     */
    private int hongbaoMoney;
    private String userCouponId;
    private int couponPayMoney;
    private int walletPayMoney;
    private String payOrderSn;
    /**
     * Status codes are plain ints with no enum or range check, so a status that was never set
     * reads 0, the same as one explicitly set to 0.
     */
    private int payStatus;
    private int logisticsStatus;
    private int refundMoney;
    /**
     * Separate from the public String field payway further down. Java names are case-sensitive, so
     * setPayWay changes only this Object field and leaves payway untouched, and writing payway
     * does not change what getPayWay returns.
     */
    private Object payWay;
    private int payMoney;
    private Object payTime;

    /**
     * Reads payToMoney, which is declared just below its accessors. Java allows a field to be used
     * in a method body before its declaration, so this order has no effect on behaviour.
     */
    public int getPayToMoney() {
        return payToMoney;
    }

    public void setPayToMoney(int payToMoney) {
        this.payToMoney = payToMoney;
    }

    private int payToMoney;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Object getOrderPickingEndTime() {
        return orderPickingEndTime;
    }

    public void setOrderPickingEndTime(Object orderPickingEndTime) {
        this.orderPickingEndTime = orderPickingEndTime;
    }

    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    /**
     * Typed as the inner class UserAddressBean and null until assigned. Building a value needs an
     * existing Orders2, as in order.new UserAddressBean().
     */
    public UserAddressBean userAddress;

    public String getGatherAddressLongitude() {
        return gatherAddressLongitude;
    }

    public void setGatherAddressLongitude(String gatherAddressLongitude) {
        this.gatherAddressLongitude = gatherAddressLongitude;
    }

    /**
     * Unlike the int amounts, handlemoney is a double, so it can hold fractions but with binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004. Adding it to the int amounts promotes the sum
     * to double.
     */
    public double handlemoney;

    public Object getPayWay() {
        return payWay;
    }

    public void setPayWay(Object payWay) {
        this.payWay = payWay;
    }

    private int integralPayMoney;
    /**
     * Gift items, public with no accessor. It is null until assigned, so code that loops over it
     * must check for null first.
     */
    public List<PresentCommoDityBean> presentCommoDity;

    /**
     * A public int kept beside the private String gatherAddressId; they are separate fields, and
     * nothing copies one into the other.
     */
    public int takeaddressId;

    public int getIntegralPayMoney() {
        return integralPayMoney;
    }

    public void setIntegralPayMoney(int integralPayMoney) {
        this.integralPayMoney = integralPayMoney;
    }

    /**
     * Public with no getter or setter; read and written directly.
     */
    public String vouchertilte;

    public Object getInvoiceInformation() {
        return invoiceInformation;
    }

    public void setInvoiceInformation(Object invoiceInformation) {
        this.invoiceInformation = invoiceInformation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getGroupOkFlag() {
        return groupOkFlag;
    }

    public void setGroupOkFlag(Object groupOkFlag) {
        this.groupOkFlag = groupOkFlag;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public int getHongbaoMoney() {
        return hongbaoMoney;
    }

    public void setHongbaoMoney(int hongbaoMoney) {
        this.hongbaoMoney = hongbaoMoney;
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

    public String getGatherAddressId() {
        return gatherAddressId;
    }

    public void setGatherAddressId(String gatherAddressId) {
        this.gatherAddressId = gatherAddressId;
    }

    public int getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(int refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Object getDeliveryPersonId() {
        return deliveryPersonId;
    }

    public void setDeliveryPersonId(Object deliveryPersonId) {
        this.deliveryPersonId = deliveryPersonId;
    }

    public Object getRealTime() {
        return realTime;
    }

    public void setRealTime(Object realTime) {
        this.realTime = realTime;
    }

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public String getGatherAddressRange() {
        return gatherAddressRange;
    }

    public void setGatherAddressRange(String gatherAddressRange) {
        this.gatherAddressRange = gatherAddressRange;
    }

    /**
     * groupSponsorFlag is declared below this accessor; like the other Object fields, it returns
     * whatever was stored, or null.
     */
    public Object getGroupSponsorFlag() {
        return groupSponsorFlag;
    }

    public void setGroupSponsorFlag(Object groupSponsorFlag) {
        this.groupSponsorFlag = groupSponsorFlag;
    }

    private Object groupSponsorFlag;

    public int getWalletPayMoney() {
        return walletPayMoney;
    }

    public void setWalletPayMoney(int walletPayMoney) {
        this.walletPayMoney = walletPayMoney;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Object getDeliveryPersonPhone() {
        return deliveryPersonPhone;
    }

    public void setDeliveryPersonPhone(Object deliveryPersonPhone) {
        this.deliveryPersonPhone = deliveryPersonPhone;
    }

    public Object getOperatingSn() {
        return operatingSn;
    }

    public void setOperatingSn(Object operatingSn) {
        this.operatingSn = operatingSn;
    }

    public int getFreight() {
        return freight;
    }

    public void setFreight(int freight) {
        this.freight = freight;
    }

    public String getGatherTel() {
        return gatherTel;
    }

    public void setGatherTel(String gatherTel) {
        this.gatherTel = gatherTel;
    }

    public Object getOrderPickingPerson() {
        return orderPickingPerson;
    }

    public void setOrderPickingPerson(Object orderPickingPerson) {
        this.orderPickingPerson = orderPickingPerson;
    }

    public Object getGatherQu() {
        return gatherQu;
    }

    public void setGatherQu(Object gatherQu) {
        this.gatherQu = gatherQu;
    }

    public Object getGatherShi() {
        return gatherShi;
    }

    public void setGatherShi(Object gatherShi) {
        this.gatherShi = gatherShi;
    }

    /**
     * shopShowGroup is declared after its accessors. ListBean has a field of the same name, but
     * the two are independent and setting one does not set the other.
     */
    public String getShopShowGroup() {
        return shopShowGroup;
    }

    public void setShopShowGroup(String shopShowGroup) {
        this.shopShowGroup = shopShowGroup;
    }

    private String shopShowGroup;

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public Object getGatherSheng() {
        return gatherSheng;
    }

    public void setGatherSheng(Object gatherSheng) {
        this.gatherSheng = gatherSheng;
    }

    public String getGatherStarTime() {
        return gatherStarTime;
    }

    public void setGatherStarTime(String gatherStarTime) {
        this.gatherStarTime = gatherStarTime;
    }

    public Object getGroupOrderSuperiorSn() {
        return groupOrderSuperiorSn;
    }

    public void setGroupOrderSuperiorSn(Object groupOrderSuperiorSn) {
        this.groupOrderSuperiorSn = groupOrderSuperiorSn;
    }

    public Object getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(Object refundReason) {
        this.refundReason = refundReason;
    }

    public Object getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Object refundTime) {
        this.refundTime = refundTime;
    }

    public String getGatherAddressLatitude() {
        return gatherAddressLatitude;
    }

    public void setGatherAddressLatitude(String gatherAddressLatitude) {
        this.gatherAddressLatitude = gatherAddressLatitude;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getGatherName() {
        return gatherName;
    }

    public void setGatherName(String gatherName) {
        this.gatherName = gatherName;
    }

    public Object getOrderPickingStartTime() {
        return orderPickingStartTime;
    }

    public void setOrderPickingStartTime(Object orderPickingStartTime) {
        this.orderPickingStartTime = orderPickingStartTime;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getGatherAddress() {
        return gatherAddress;
    }

    public void setGatherAddress(String gatherAddress) {
        this.gatherAddress = gatherAddress;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(Object refundExplain) {
        this.refundExplain = refundExplain;
    }

    public int getGroupJoinNumber() {
        return groupJoinNumber;
    }

    public void setGroupJoinNumber(int groupJoinNumber) {
        this.groupJoinNumber = groupJoinNumber;
    }

    public String getSelfLiftingFlag() {
        return selfLiftingFlag;
    }

    public void setSelfLiftingFlag(String selfLiftingFlag) {
        this.selfLiftingFlag = selfLiftingFlag;
    }

    public Object getDeliveryPersonName() {
        return deliveryPersonName;
    }

    public void setDeliveryPersonName(Object deliveryPersonName) {
        this.deliveryPersonName = deliveryPersonName;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getGatherAddressRangeFlag() {
        return gatherAddressRangeFlag;
    }

    public void setGatherAddressRangeFlag(String gatherAddressRangeFlag) {
        this.gatherAddressRangeFlag = gatherAddressRangeFlag;
    }

    public String getGatherEndTime() {
        return gatherEndTime;
    }

    public void setGatherEndTime(String gatherEndTime) {
        this.gatherEndTime = gatherEndTime;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public Object getOrderPickingPersonId() {
        return orderPickingPersonId;
    }

    public void setOrderPickingPersonId(Object orderPickingPersonId) {
        this.orderPickingPersonId = orderPickingPersonId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The order's line items; null until setList runs, so getList can return null.
     */
    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this order's items directly.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is: later changes the caller makes to that list show up
     * here, and passing null clears the items.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so a line item can be made on its own with new Orders2.ListBean() and holds
     * no reference to an order. Its only tie to an order is membership in that order's list plus
     * its own orderSn text.
     */
    public static class ListBean {

        /**
         * Per-item amounts repeat the order-level names (payMoney, couponPayMoney, walletPayMoney,
         * integralPayMoney, refundMoney). Nothing here sums item values into the order or checks
         * that they agree.
         */
        private int payMoney;
        private int id;
        private String userId;
        private String goodId;
        private String spec;
        private String specUnit;
        private String specDesc;
        private String goodImg;
        private String goodName;
        private String orderListSn;
        /**
         * realNubmer is an Object, while number below is an int. They are separate fields, and the
         * class keeps no relation between them.
         */
        private Object realNubmer;
        private String goodSkuId;
        private String commodityBarCode;
        private String commodityNumber;
        /**
         * price and number are both int, so any product of them that a caller computes in int
         * arithmetic wraps past 2,147,483,647 instead of failing.
         */
        private int price;
        private String parentCatalogId;
        private String catalogId;
        private String parentCatalogName;
        private String catalogName;
        private Object caseCount;
        private int number;
        private int couponPayMoney;
        private int integralPayMoney;
        /**
         * Stored next to couponPayMoney but as a separate field, and neither value is derived from
         * the other here.
         */
        private int orderCouponPayMoney;
        private int walletPayMoney;
        private int integral;
        private int refundMoney;
        private Object refundCase;
        private String orderSn;
        private Object protectDroitNo;
        private Object operatingSn;
        private Object payTime;
        private Object orderPickingPerson;
        private Object orderPickingPersonId;
        private Object orderPickingStartTime;
        private Object orderPickingEndTime;
        private Object refundTime;
        private int returnedFreight;
        private String shopShowGroup;
        private String isTakeOut;
        private Object groupName;
        private String groupCode;
        private String payOrderSn;
        private Object protectDroitProcessStatus;

        public int getOrderCouponPayMoney() {
            return orderCouponPayMoney;
        }

        public void setOrderCouponPayMoney(int orderCouponPayMoney) {
            this.orderCouponPayMoney = orderCouponPayMoney;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        /**
         * Returns protectDroitStatus, which is declared further down. It is a String, while the
         * other protect fields are Objects.
         */
        public String getProtectDroitStatus() {
            return protectDroitStatus;
        }

        public void setProtectDroitStatus(String protectDroitStatus) {
            this.protectDroitStatus = protectDroitStatus;
        }

        public Object getOrderPickingEndTime() {
            return orderPickingEndTime;
        }

        public void setOrderPickingEndTime(Object orderPickingEndTime) {
            this.orderPickingEndTime = orderPickingEndTime;
        }

        public Object getPayTime() {
            return payTime;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        /**
         * These protect fields are Object-typed, so readers must cast them and handle null, which
         * is what they hold until set.
         */
        private Object protectDroitDate;
        private Object protectDisputeHandleId;
        private Object protectDisputeHandleDetails;
        private Object protectDisputeHandleName;
        private String protectDroitStatus;

        public Object getProtectDisputeHandleId() {
            return protectDisputeHandleId;
        }

        public void setProtectDisputeHandleId(Object protectDisputeHandleId) {
            this.protectDisputeHandleId = protectDisputeHandleId;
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

        public String getGoodImg() {
            return goodImg;
        }

        public void setGoodImg(String goodImg) {
            this.goodImg = goodImg;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getIntegralPayMoney() {
            return integralPayMoney;
        }

        public void setIntegralPayMoney(int integralPayMoney) {
            this.integralPayMoney = integralPayMoney;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getProtectDroitDate() {
            return protectDroitDate;
        }

        public void setProtectDroitDate(Object protectDroitDate) {
            this.protectDroitDate = protectDroitDate;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getCommodityNumber() {
            return commodityNumber;
        }

        public void setCommodityNumber(String commodityNumber) {
            this.commodityNumber = commodityNumber;
        }

        public String getOrderListSn() {
            return orderListSn;
        }

        public void setOrderListSn(String orderListSn) {
            this.orderListSn = orderListSn;
        }

        public int getCouponPayMoney() {
            return couponPayMoney;
        }

        public void setCouponPayMoney(int couponPayMoney) {
            this.couponPayMoney = couponPayMoney;
        }

        public int getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(int refundMoney) {
            this.refundMoney = refundMoney;
        }

        public int getReturnedFreight() {
            return returnedFreight;
        }

        public void setReturnedFreight(int returnedFreight) {
            this.returnedFreight = returnedFreight;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public Object getRefundCase() {
            return refundCase;
        }

        public void setRefundCase(Object refundCase) {
            this.refundCase = refundCase;
        }

        public Object getProtectDisputeHandleDetails() {
            return protectDisputeHandleDetails;
        }

        public void setProtectDisputeHandleDetails(Object protectDisputeHandleDetails) {
            this.protectDisputeHandleDetails = protectDisputeHandleDetails;
        }

        public String getParentCatalogId() {
            return parentCatalogId;
        }

        public void setParentCatalogId(String parentCatalogId) {
            this.parentCatalogId = parentCatalogId;
        }

        public String getGoodSkuId() {
            return goodSkuId;
        }

        public void setGoodSkuId(String goodSkuId) {
            this.goodSkuId = goodSkuId;
        }

        public int getWalletPayMoney() {
            return walletPayMoney;
        }

        public void setWalletPayMoney(int walletPayMoney) {
            this.walletPayMoney = walletPayMoney;
        }

        public String getPayOrderSn() {
            return payOrderSn;
        }

        public void setPayOrderSn(String payOrderSn) {
            this.payOrderSn = payOrderSn;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public Object getOperatingSn() {
            return operatingSn;
        }

        public void setOperatingSn(Object operatingSn) {
            this.operatingSn = operatingSn;
        }

        public String getCommodityBarCode() {
            return commodityBarCode;
        }

        public void setCommodityBarCode(String commodityBarCode) {
            this.commodityBarCode = commodityBarCode;
        }

        public Object getCaseCount() {
            return caseCount;
        }

        public void setCaseCount(Object caseCount) {
            this.caseCount = caseCount;
        }

        public Object getOrderPickingPerson() {
            return orderPickingPerson;
        }

        public void setOrderPickingPerson(Object orderPickingPerson) {
            this.orderPickingPerson = orderPickingPerson;
        }

        public String getParentCatalogName() {
            return parentCatalogName;
        }

        public void setParentCatalogName(String parentCatalogName) {
            this.parentCatalogName = parentCatalogName;
        }

        public Object getProtectDroitProcessStatus() {
            return protectDroitProcessStatus;
        }

        public void setProtectDroitProcessStatus(Object protectDroitProcessStatus) {
            this.protectDroitProcessStatus = protectDroitProcessStatus;
        }

        public String getShopShowGroup() {
            return shopShowGroup;
        }

        public void setShopShowGroup(String shopShowGroup) {
            this.shopShowGroup = shopShowGroup;
        }

        public String getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(String catalogId) {
            this.catalogId = catalogId;
        }

        public int getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(int payMoney) {
            this.payMoney = payMoney;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public Object getRealNubmer() {
            return realNubmer;
        }

        public void setRealNubmer(Object realNubmer) {
            this.realNubmer = realNubmer;
        }

        public String getIsTakeOut() {
            return isTakeOut;
        }

        public void setIsTakeOut(String isTakeOut) {
            this.isTakeOut = isTakeOut;
        }

        public Object getProtectDroitNo() {
            return protectDroitNo;
        }

        public void setProtectDroitNo(Object protectDroitNo) {
            this.protectDroitNo = protectDroitNo;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public Object getOrderPickingStartTime() {
            return orderPickingStartTime;
        }

        public void setOrderPickingStartTime(Object orderPickingStartTime) {
            this.orderPickingStartTime = orderPickingStartTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getGoodInfo() {
            return goodInfo;
        }

        public void setGoodInfo(Object goodInfo) {
            this.goodInfo = goodInfo;
        }

        /**
         * Declared after its accessors and typed Object, so whatever the caller stored comes back
         * unchanged.
         */
        private Object goodInfo;

        public Object getProtectDisputeHandleName() {
            return protectDisputeHandleName;
        }

        public void setProtectDisputeHandleName(Object protectDisputeHandleName) {
            this.protectDisputeHandleName = protectDisputeHandleName;
        }

        public Object getOrderPickingPersonId() {
            return orderPickingPersonId;
        }

        public void setOrderPickingPersonId(Object orderPickingPersonId) {
            this.orderPickingPersonId = orderPickingPersonId;
        }

        /**
         * An item keeps its own payStatus, apart from the order's; setting one never updates the
         * other, and each reads 0 until set.
         */
        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        private int payStatus;
    }

    /**
     * Public String, separate from the private Object payWay above despite the near-identical
     * name; getPayWay never returns this value.
     */
    public String payway;

    /**
     * Not static, so each instance carries a hidden reference to an enclosing Orders2 and must be
     * created through one, as in order.new PresentCommoDityBean(). Holding a gift item therefore
     * also keeps its order reachable.
     */
    public class PresentCommoDityBean {

        /**
         * Counts come in two types here: donationCount is text, while commoditycount is an int. To
         * compare them, a caller must convert, for example parsing "3" before checking it against
         * 3.
         */
        public int commodity_id;
        public String donationCount;
        public int commoditycount;
        public String thum_bnail_image_url;
        public String commodity_name;
        public String indentChildrenId;
        public String refundId;
        public String specDesc;
        public String donationId;
        /**
         * A Product reference that is null until assigned; nothing here fills or checks it.
         */
        public Product donationMap;
        public String spec;
        public String shopspec;
        /**
         * A double, while the order's amounts are ints, so mixing them promotes the arithmetic to
         * double.
         */
        public double terminalPrice;

        /**
         * Any int is accepted and stored as is. A value outside the codes in the trailing note is
         * not rejected or mapped here.
         */
        public int buttonStatus;//判断详情按钮 0签收详情 1发货详情 -1签收按钮 2反馈按钮 3签收按钮 4申请中按钮
    }

    /**
     * Inner, not static, like PresentCommoDityBean, so it is created through an existing order,
     * for example by assigning order.new UserAddressBean() to userAddress.
     */
    public class UserAddressBean {

        public int userAddressId;
        public int coreuserId;
        public String userAddressPartcular;
        public String userAddressPhone;
        public String userAddressRemark;
        public String userAddressName;
        /**
         * An int, not a boolean, so code that marks or tests the default address compares numbers;
         * unset reads 0.
         */
        public int userAddressDefault;
        public String userAddressDistrict;
    }

    //支付
    public String indentsummoney;//应付款
    /**
     * Public and separate from the private remarks field reached through getRemarks; writing one
     * leaves the other unchanged.
     */
    public String remark;//备注
    /**
     * A count kept as a String, so arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    public String indentoddnumbers;//商品数量
    /**
     * Text, while the order's id field is an int; they are independent, and nothing keeps them
     * equal.
     */
    public String indentId;//订单ID
    /**
     * The start and end times are plain Strings, so nothing here parses them or checks that the
     * start comes before the end.
     */
    public String receivemoneystartTime;//开始收货时间
    public String receivemoneyendTime;//结束收货时间
    /**
     * Being a String, the state in the trailing note is the text "0", so a check must use
     * "0".equals(indentShowStatus); == on strings compares references, not contents.
     */
    public String indentShowStatus;//判断详情或售后状态，另外 待支付状态的时候跳支付，0生成待支付的时候不简短时间
    /**
     * Public text with no accessor; read and written directly.
     */
    public String indentKey;//标识符
    /**
     * A String, apart from the private orderType and businessType fields; setting one never sets
     * the others.
     */
    public String indentType;//订单类型
}
