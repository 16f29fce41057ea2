/*
 * Holds one order as a flat record, with nested types for its items, gifts and receiving address;
 * no method computes anything, and each accessor only reads or writes its own field. Some fields
 * are public and are used directly, while the rest are private behind getter and setter pairs, so
 * a caller must know which style each field uses. Line items are a list of the static ListBean
 * type, while gifts and the address use inner classes tied to an Orders instance. Nothing here
 * keeps order-level and item-level copies of the same kind of value in step, such as pay status,
 * group code or coupon amounts.
 */
package com.quanolix.pojo;

import java.util.List;

//订单信息   ---   请求获得
public class Orders {
    //scanFlag :"Y":可以退款 "N":不能退款
    public String indentId,indentKey,indentShowStatus,indentType,indentoddnumbers,indentsummoney,receivemoneystartTime, receivemoneyendTime,remark ;
    /**
     * takeaddressId and businessId are public ints with no accessors, so an order that never had
     * them assigned reads them as 0, and a presence check cannot tell 0 apart from an unset value.
     */
    public int takeaddressId;
    /**
     * handlemoney is the only double amount at order level, and most other order amounts are ints;
     * arithmetic that mixes them is promoted to double, e.g. 12.5 plus a freight of 3 gives 15.5,
     * so storing a result back into an int field needs an explicit rounding choice.
     */
    public double handlemoney;//实付定金
    /**
     * These are public fields with no accessors; payway here is a separate field from the private
     * Object payWay below, and nothing in this class copies one into the other.
     */
    public String tn,vouchertilte,payway;
    public int businessId;
    /**
     * Test the flag with "Y".equals(getScanFlag()) rather than ==, since String identity is not
     * guaranteed; with the literal on the left, a null flag simply gives false instead of
     * throwing.
     */
    private String scanFlag;
    private String timePaId;
    /**
     * An int has no unset state, so a new Orders reports 0 here until setPayStatus is called.
     * Because -1 is one of the listed codes, a plain payStatus > 0 test places -1 on the same side
     * as 0; branch on specific values when the difference matters.
     */
    private int payStatus;//0:未支付  1：已支付  2:待付尾款  3:支付尾款    -1:通过接龙发展会员订单
    /**
     * Coordinates are kept as Strings, so they must be parsed, for example with
     * Double.parseDouble, before any distance arithmetic; parsing throws on null or non-numeric
     * text.
     */
    private String userId,gatherName,gatherAddress,gatherAddressLatitude,gatherAddressLongitude,gatherTel;//送货地址
    /**
     * The invoice choice is a String, so its codes compare as the text "1" and "2", not as
     * numbers.
     */
    private String invoice; //开发票 1开发票  2不开发票
    private String businessType;//商品 / 服务
    private String selfLiftingFlag;//是否自提  ：Y 自提 ,N 不自提
    private String gatherAddressRange;//只在首页里面计算出的 ...  老的  ?
    /**
     * This Y/N flag and gatherAddressRange are independent fields; setting one leaves the other
     * unchanged.
     */
    private String gatherAddressRangeFlag;//"Y" : 可以送货.  "N" : 不能送货;
    /**
     * Province, city and district are typed Object, so whatever the setter receives is stored as
     * given, and a caller must check the runtime type before casting.
     */
    private Object gatherSheng; //省
    private Object gatherShi;   //市
    private Object gatherQu;    //区
    /**
     * Both times are plain Strings, and no ordering between start and end is enforced here.
     */
    private String gatherStarTime, gatherEndTime;
    /**
     * id is an int and is separate from the public String indentId; each is set on its own.
     */
    private int payMoney, id;
    /**
     * create_time is public with no accessor and keeps its underscore name, unlike the camelCase
     * private fields.
     */
    public String create_time;
    private String userCouponId;//优惠券id
    public String sign;
    private String ip;
    /**
     * couponPayMoney, walletPayMoney and integralPayMoney are stored separately, and the class
     * never sums them or compares them with payMoney, so any consistency between these parts is up
     * to the code that fills them.
     */
    private int couponPayMoney;//优惠券金额
    private int walletPayMoney;//钱包金额
    /**
     * payOrderSn here and orderPaySn further down are two distinct fields with separate accessors;
     * remarks is likewise distinct from the public remark field.
     */
    private String payOrderSn,buyTime,remarks;
    private int payToMoney;//总定金(店铺)

    /**
     * The subtype is a String code that includes letters, so compare it with equals against "1",
     * "Z" and so on; Integer.parseInt would throw on the letter codes.
     */
    private String orderType;//订单子类 1.正常配送 2.一件代发(外卖) 3.无需配送(异业) 4.自提 Z.跑腿配送 X.预约接龙
    private String gatherAddressId;//收货地址id
    private String shopShowGroup;//是否有开团参团逻辑 :  Y 为有, 其它没有
    /**
     * No codes for logisticsStatus are defined here, and it reads 0 until set.
     */
    private int logisticsStatus;
    /**
     * These picking and delivery values are typed Object, so a time may be held as a number, a
     * String or null, depending on what the setter was given.
     */
    private Object orderPickingPersonId,deliveryTime,orderPickingEndTime;
    /**
     * The group success codes are written as numbers but stored as Object, so a comparison must
     * allow for the runtime type; for example, Integer.valueOf(1).equals("1") is false.
     */
    private Object groupOkFlag,orderPickingStartTime,groupName,refundExplain,refundTime; //拼团成功/失败标识  ： 0 拼团中 1拼团成功 2拼团失败
    /**
     * Because the field is an Object, "Y".equals(getGroupSponsorFlag()) is true only for a String
     * "Y" and false for null.
     */
    private Object groupSponsorFlag; //是否为开团标志   Y为开团  ,N为参团
    private Object groupOrderSuperiorSn;    //团长单号
    private int integralPayMoney;           //积分
    //   拼团使用的  拼团码
    private String groupCode;
    private Object orderPickingPerson,refundReason; //商品拣货人
    private String orderPaySn;
    /**
     * All four are ints that default to 0; groupJoinNumber is a count kept beside the amounts, not
     * an amount itself.
     */
    private int refundMoney,hongbaoMoney,freight,groupJoinNumber;    //运费
    private Object realTime;  //商品售后  实时,审核状态
    private Object deliveryPersonId,deliveryPersonName,deliveryPersonPhone;
    /**
     * This order-level operatingSn is separate from the operatingSn in each ListBean; setting one
     * leaves the others untouched.
     */
    private Object operatingSn,invoiceInformation;   //运营平台单号
    /**
     * payWay is distinct from the public String payway; its listed codes may be held as numbers or
     * as text, since the type is Object.
     */
    private Object payWay;//支付方式  1 支付宝 2 微信 3 银联
    private Object payTime;

    /**
     * A public list with no accessor, null until it is assigned, so check for null before
     * iterating; each element is an inner-class instance bound to an Orders object.
     */
    public List<PresentCommoDityBean> presentCommoDity;

    /**
     * Public and null until assigned; a UserAddressBean can only be created through an enclosing
     * Orders, as in order.new UserAddressBean().
     */
    public UserAddressBean userAddress;


    /**
     * 店铺赠品
     */

    public class PresentCommoDityBean {
        /**
         * buttonStatus	number	是	-1:不可用,小于1:不显示退款按钮,大于1显示退款度\n            (可能是1:当前无退款数据;大于1:当前有退款等情况)
         * commodity_id	number	否	商品id
         * commodity_name	string	否	商品名称
         * commoditycount	number	否	购买数量
         * donationCount	string	是	可退款数量
         * donationId	string	否	赠品id
         * donationMap	Object	否	根据赠品id  有关赠品的一些信息
         * refundId	string	否	退款列表id
         * specDesc	string	否	规格描述
         * terminalPrice	number	否	商品价格
         * thum_bnail_image_url	string	否	商品图片
         */
        public String donationId;
        /**
         * PresentCommoDityBean is a non-static inner class, so each instance keeps a hidden
         * reference to the Orders that created it, and creating one needs that Orders, e.g.
         * order.new PresentCommoDityBean(). donationCount is a String, so quantity math needs
         * Integer.parseInt first.
         */
        public String donationCount;
        /**
         * buttonStatus defaults to 0 before assignment, which falls below 1 under the rule in the
         * doc above.
         */
        public int buttonStatus;
        /**
         * commodity_id and commoditycount are ints that default to 0 until set.
         */
        public int commodity_id;
        public String commodity_name;
        public int commoditycount;
        public String refundId,specDesc,thum_bnail_image_url;
        public String indentChildrenId;//订单子id
        /**
         * Product is not imported, so it resolves to a type in this same package.
         */
        public Product donationMap;
        /**
         * terminalPrice is a double while ListBean prices are ints, so converting between them
         * needs explicit rounding; for example, (int) 9.99 truncates to 9.
         */
        public double terminalPrice;
        /**
         * shopspec and spec are separate Strings, and neither is derived from specDesc above.
         */
        public String shopspec,spec;

    }

    /**
     * 收货人的收货地址
     */

    public class UserAddressBean {
        /**
         * UserAddressBean is also a non-static inner class, and its fields are public with no
         * accessors, so callers read and write them directly.
         */
        public String userAddressName,userAddressPhone ,userAddressDistrict , userAddressRemark, userAddressPartcular;
        public int userAddressId;//id
        /**
         * The default marker is an int rather than a boolean, so it is read by comparing values,
         * and it is 0 until assigned.
         */
        public int userAddressDefault;//是否是默认地址
        public int coreuserId;
    }


    /**
     * The list is null until setList is called, so an order without items returns null, not an
     * empty list.
     */
    private List<ListBean> list;  //订单商品列表

    public String getScanFlag() {
        return scanFlag;
    }

    public void setScanFlag(String scanFlag) {
        this.scanFlag = scanFlag;
    }

    public String getTimePaId() {
        return timePaId;
    }

    public void setTimePaId(String timePaId) {
        this.timePaId = timePaId;
    }

    /**
     * Returns the stored int as it is, or 0 if setPayToMoney was never called.
     */
    public int getPayToMoney() {
        return payToMoney;
    }

    public void setPayToMoney(int payToMoney) {
        this.payToMoney = payToMoney;
    }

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

    /**
     * The runtime type of the result depends on what setPayTime received, so cast only after an
     * instanceof check.
     */
    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public String getGatherAddressLongitude() {
        return gatherAddressLongitude;
    }

    public void setGatherAddressLongitude(String gatherAddressLongitude) {
        this.gatherAddressLongitude = gatherAddressLongitude;
    }

    /**
     * Reads the private Object payWay, not the public String payway.
     */
    public Object getPayWay() {
        return payWay;
    }

    public void setPayWay(Object payWay) {
        this.payWay = payWay;
    }

    public int getIntegralPayMoney() {
        return integralPayMoney;
    }

    public void setIntegralPayMoney(int integralPayMoney) {
        this.integralPayMoney = integralPayMoney;
    }

    public Object getInvoiceInformation() {
        return invoiceInformation;
    }

    public void setInvoiceInformation(Object invoiceInformation) {
        this.invoiceInformation = invoiceInformation;
    }

    /**
     * Returns the int id, which has no link to the public indentId String.
     */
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

    /**
     * The order-level group code; each ListBean carries its own groupCode, and the two are not
     * synchronized here.
     */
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

    public Object getGroupSponsorFlag() {
        return groupSponsorFlag;
    }

    public void setGroupSponsorFlag(Object groupSponsorFlag) {
        this.groupSponsorFlag = groupSponsorFlag;
    }

    public int getWalletPayMoney() {
        return walletPayMoney;
    }

    public void setWalletPayMoney(int walletPayMoney) {
        this.walletPayMoney = walletPayMoney;
    }

    /**
     * Reads orderPaySn; getPayOrderSn above reads a different field, and the two may hold
     * different values.
     */
    public String getOrderPaySn() {
        return orderPaySn;
    }

    public void setOrderPaySn(String orderPaySn) {
        this.orderPaySn = orderPaySn;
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
     * The order-level group flag; ListBean has its own shopShowGroup, set independently.
     */
    public String getShopShowGroup() {
        return shopShowGroup;
    }

    public void setShopShowGroup(String shopShowGroup) {
        this.shopShowGroup = shopShowGroup;
    }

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

    /**
     * Returns the String flag as stored, so null means it was never set, not "N".
     */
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

    /**
     * Returns 0 for an order whose status was never set, the same value as a real unpaid status.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    //订单商品类别
    public static class ListBean {

        /**
         * ListBean is static, so it can be created on its own with new Orders.ListBean(), unlike
         * the gift and address types. This groupCode belongs to the item and is independent of the
         * order's groupCode.
         */
        private String groupCode; //拼团码
        private Object groupName;   //拼团名称
        /**
         * Explicitly false, which is also the default for a boolean field. Because the accessors
         * are isiShow and setiShow, JavaBeans introspection sees the property name iShow.
         */
        private boolean iShow = false;
        /**
         * price and number are separate ints, and nothing here multiplies them, so a caller
         * computes any line total itself; for example, a price of 250 with a number of 3 gives
         * 750. sumIntegreal is reached only through getSumIntegral and setSumIntegral.
         */
        private int price,number,id,integral,refundMoney,returnedFreight,sumIntegreal;
        private String specDesc;

        /**
         * couponPayMoney and orderCouponPayMoney below are separate fields; setting one leaves the
         * other at its own value, which is 0 if never set.
         */
        private int couponPayMoney;//添加优惠券金额
        private Object protectDroitDate,realNubmer,refundTime;
        /**
         * These ids are Strings, so numeric-looking values compare as text; for example, "10" and
         * "010" are not equal.
         */
        private String goodImg, goodId, goodName, goodSkuId,catalogName, catalogId, parentCatalogId, specUnit, parentCatalogName, shopShowGroup, userId, commodityNumber;
        private Object goodInfo;
        private Object orderPickingPersonId, orderPickingStartTime,orderPickingPerson, orderPickingEndTime, operatingSn, refundCase;
        private int payMoney;
        private Object payTime;
        /**
         * isTakeOut is a String rather than a boolean, so test it with equals against the expected
         * text; a null value makes that test false.
         */
        private String payOrderSn, orderSn, commodityBarCode, isTakeOut, orderListSn;
        private Object caseCount;
        /**
         * The item's own payStatus, distinct from the order's payStatus; nothing in these classes
         * keeps them in step.
         */
        private int payStatus; // 1 已支付 | 0 未支付
        private int walletPayMoney,integralPayMoney; //钱包支付金额,积分抵扣金额
        private String spec, businessType; //规格unit   规格名
        /**
         * protectDroitStatus is a String while the related process status below is an Object; each
         * is set separately.
         */
        private String protectDroitStatus;
        private Object protectDroitNo;//单号
        private Object protectDroitProcessStatus;
        private Object protectDisputeHandleId, protectDisputeHandleName, protectDisputeHandleDetails;
        private int orderCouponPayMoney;    //订单级别  优惠券抵扣金额

        /**
         * The property name sumIntegral maps onto the field sumIntegreal, so bean-based tools see
         * sumIntegral and field-based tools see sumIntegreal; renaming either side changes what
         * those tools match.
         */
        public int getSumIntegral() {
            return sumIntegreal;
        }

        public void setSumIntegral(int sumIntegral) {
            this.sumIntegreal = sumIntegral;
        }
        /**
         * A boolean getter with the is prefix; it returns false until setiShow(true) is called.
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

        /**
         * The item's shopShowGroup is independent of the order-level field with the same name.
         */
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

        /**
         * The result is an Object, so a count held here may be a number or text depending on what
         * the setter was given.
         */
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

        /**
         * Item-level refund time, separate from the order's refundTime; both are Objects of
         * whatever type was stored.
         */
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
         * Returns the item's status, 0 when unset, without consulting the order's payStatus.
         */
        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }

    /**
     * Reads the private remarks field, not the public remark field.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to or removing from it
     * changes this order's items.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list show through
     * getList, and passing null removes the items.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

}
