/*
 * Carries the data of an order awaiting payment as a tree of plain serializable objects with no
 * logic: every method only reads or writes one field. The top level holds the order's identifiers,
 * address, product and coupon lists, delivery options, postage and money totals. shopCartList
 * holds one ShopCartListBean per cart line, and each line holds a LimitsActivity reference with
 * purchase-limit rules and a list of ShopGoodsSkuListBean variants with their prices and stock.
 * Nothing is validated or derived, so setters can run in any order and getters return exactly what
 * was stored, null or 0 if nothing was. The only state shared between members is that two accessor
 * pairs in ShopCartListBean reach the same label-time fields.
 */
package com.quanolix.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable means Java serialization walks every non-transient field, including
 * the lists, userAddress and the nested objects. Each object reached at run time must itself be
 * Serializable, or writeObject fails with NotSerializableException.
 */
public class PayOrders implements Serializable{

    /**
     * Public field with no accessors. Its elements are the inner class ActivityListBean declared
     * at the end of this class, so each element needs an existing PayOrders instance to be
     * created.
     */
    public List<ActivityListBean> activityList;

    /**
     * Public list read and written directly. Nothing here keeps it in step with shopCartList,
     * which describes the cart lines with its own nested types.
     */
    public List<Product> commoDitys;
    /**
     * No accessor exists, so code reaches this object only through the field, and it stays null
     * until assigned.
     */
    public Address userAddress;
    /**
     * Identifier strings are assigned directly through the public fields. Their format is never
     * checked here, and each stays null until a caller sets it.
     */
    public String indentId;
    public String indentKey;
    //orderCode订单号
    public String indentOddNumbers;
    //商品提示
    public String commodity_hints="";

    /**
     * Returns the stored text as is, with no formatting or fallback, so it is null when never set.
     */
    public String getGatherPostagePriceTitle() {
        return gatherPostagePriceTitle;
    }

    /**
     * Stores the given reference unchanged, null included. Every setter in this class works the
     * same way, with no trimming, range check or validation.
     */
    public void setGatherPostagePriceTitle(String gatherPostagePriceTitle) {
        this.gatherPostagePriceTitle = gatherPostagePriceTitle;
    }

    private String gatherPostagePriceTitle;

    /**
     * Returns text rather than a number, even though it sits beside int amounts such as
     * indentSumMoney. Any arithmetic with those amounts needs a parse first.
     */
    public String getDifferenceValue() {
        return differenceValue;
    }

    public void setDifferenceValue(String differenceValue) {
        this.differenceValue = differenceValue;
    }

    /**
     * Kept as a String, so adding it to an int total needs a parse. For example,
     * Integer.parseInt("12") gives 12, while null or "12.5" makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String differenceValue; //差价

    public String getIntegralSum() {
        return integralSum;
    }

    public void setIntegralSum(String integralSum) {
        this.integralSum = integralSum;
    }

    /**
     * Also kept as text, and null until the setter runs, so a caller combining it with integer
     * totals must parse it and handle the null case.
     */
    private String integralSum;//积分合计

    public String getIntegralTitle() {
        return integralTitle;
    }

    public void setIntegralTitle(String integralTitle) {
        this.integralTitle = integralTitle;
    }

    /**
     * Display text only. Nothing here links it to integralSum, so the two agree only if the caller
     * sets both.
     */
    private String integralTitle;//选择积分抵扣的提示

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the result changes this order's data directly.
     */
    public List<Coupon> getSingleCouponList() {
        return singleCouponList;
    }

    public void setSingleCouponList(List<Coupon> singleCouponList) {
        this.singleCouponList = singleCouponList;
    }

    /**
     * Kept separate from couponList even though both hold Coupon. No code here moves items between
     * the two lists or checks that couponId appears in either.
     */
    private List<Coupon> singleCouponList;//单品券集合

    public String getOneDeliveryTime() {
        return oneDeliveryTime;
    }

    public void setOneDeliveryTime(String oneDeliveryTime) {
        this.oneDeliveryTime = oneDeliveryTime;
    }

    private String oneDeliveryTime;// 标题
    /**
     * Returns 0 both when the value was set to 0 and when it was never set, because an int field
     * defaults to 0. A caller cannot tell the two cases apart.
     */
    public int getTitleOfCoupon() {
        return titleOfCoupon;
    }

    public void setTitleOfCoupon(int titleOfCoupon) {
        this.titleOfCoupon = titleOfCoupon;
    }

    private int titleOfCoupon;//优惠券标题
    /**
     * Accepts any string, null included. It is not checked against couponList or singleCouponList.
     */
    private String couponId; //优惠券ID

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Reads the same field as the public couponList below, so direct field writes and this getter
     * always agree; there is no second copy.
     */
    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    /**
     * Public and also wrapped by accessors, so outside code may write it without calling
     * setCouponList. Any logic added to the setter later would not see those direct writes.
     */
    public List<Coupon> couponList; //优惠券

    public String getDispatchingDate() {
        return dispatchingDate;
    }

    public void setDispatchingDate(String dispatchingDate) {
        this.dispatchingDate = dispatchingDate;
    }

    /**
     * Held as free text that nothing parses, so its format is whatever the caller stored.
     * Comparing two values as strings only orders them correctly if both use the same fixed-width
     * format.
     */
    private String dispatchingDate;// 配送日期

    /**
     * Declared with the concrete ArrayList type. The setter therefore rejects other List
     * implementations at compile time, so a list from Arrays.asList must first be wrapped in new
     * ArrayList<>(...).
     */
    public ArrayList<String> getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(ArrayList<String> deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    private ArrayList<String> deliveryTime; //配送时间

    public String getPostagePriceTitle() {
        return postagePriceTitle;
    }

    public void setPostagePriceTitle(String postagePriceTitle) {
        this.postagePriceTitle = postagePriceTitle;
    }

    private String postagePriceTitle;//标题

    /**
     * An int, so it holds whole units only, in whatever unit the amounts use. A sum with
     * indentSumMoney above 2147483647 wraps to a negative number unless it is widened to long
     * first.
     */
    public int getPostagePrice() {
        return postagePrice;
    }

    public void setPostagePrice(int postagePrice) {
        this.postagePrice = postagePrice;
    }

    private int postagePrice; //邮费

    /**
     * Returned exactly as stored. postagePrice and favorablePrice are separate fields that nothing
     * here adds or subtracts, so whether this total already includes them depends on whoever set
     * it.
     */
    public int getIndentSumMoney() {
        return indentSumMoney;
    }

    public void setIndentSumMoney(int indentSumMoney) {
        this.indentSumMoney = indentSumMoney;
    }

    private int indentSumMoney;//订单金额

    public String getIn30minutesTitle() {
        return in30minutesTitle;
    }

    public void setIn30minutesTitle(String in30minutesTitle) {
        this.in30minutesTitle = in30minutesTitle;
    }

    private String in30minutesTitle;//30分钟标题

    /**
     * This order-level cartId is independent of the cartId on each ShopCartListBean; setting one
     * never updates the other.
     */
    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    private String cartId;//cartID

    /**
     * Defaults to 0 when never set. No sign rule is applied, so a negative value passes through
     * unchanged.
     */
    public int getFavorablePrice() {
        return favorablePrice;
    }

    public void setFavorablePrice(int favorablePrice) {
        this.favorablePrice = favorablePrice;
    }

    private int favorablePrice;

    public String getHandleMoney() {
        return handleMoney;
    }

    public void setHandleMoney(String handleMoney) {
        this.handleMoney = handleMoney;
    }

    /**
     * Another amount kept as text. Nothing here converts it to or from the int amount fields, and
     * it is null until set.
     */
    private String handleMoney;

    /**
     * Elements are the static nested ShopCartListBean, so they can be built with new
     * PayOrders.ShopCartListBean() without any PayOrders instance.
     */
    private List<ShopCartListBean> shopCartList;

    /**
     * Returns null when no list was set, so callers iterating the result need a null check first.
     */
    public List<ShopCartListBean> getShopCartList() {
        return shopCartList;
    }

    public void setShopCartList(List<ShopCartListBean> shopCartList) {
        this.shopCartList = shopCartList;
    }



    /**
     * One cart line: product fields, flags held as String codes, a purchase-limit activity and a
     * list of SKU variants. Being a static nested class, it holds no hidden reference to a
     * PayOrders, so serializing it writes only its own fields.
     */
    public static class ShopCartListBean implements Serializable{

        private String goodServiceInfo;
        private String goodStatus;   //0正常 1下架
        /**
         * Codes are strings, so compare them with "1".equals(checkedState). Using == compares
         * references and can be false even for equal text.
         */
        private String checkedState;    //0未选中 1已选中

        private String activityFlag;
        /**
         * Defaults to 0 when never set, which reads the same as a stored price of 0.
         */
        private int activityPrice;
        private String activityRuleCode;
        private String aloneGood;
        private String bought;
        private String commodityNumber;
        private String createTime;
        private String createUserName;
        private String deleteFlag;
        private String detailsImageUrl;
        private String endTime;
        private String freightFlag;
        /**
         * Typed Object, like integral, remark and updateTime, so any value type can be stored.
         * Callers need an instanceof check before casting, or they risk a ClassCastException.
         */
        private Object goodDescribe;
        private String goodId;
        private String goodName;
        private String goodTitle;
        private String goodType;
        private String groupCode;
        private String groupGood;
        private String groupName;
        private int id;
        private Object integral;
        private String integralGood;
        private String integralStatus;
        /**
         * Shared by two accessor pairs: getLabelEndTime/setLabelEndTime and
         * getLableEndTime/setLableEndTime both read and write this one field, so whichever setter
         * runs last wins.
         */
        private String labelEndTime;
        private String labelFlag;
        private String labelImg;
        /**
         * Likewise reached by both getLabelStartTime/setLabelStartTime and
         * getLableStartTime/setLableStartTime, so both pairs always see the same value.
         */
        private String labelStartTime;
        private String labelText;
        private String limitGoodFlag;
        /**
         * Separate from limitGoodFlag and from limitsNumber in LimitsActivity, and nothing here
         * ties the three together. It reads 0 when never set.
         */
        private int limitGoodNumber;
        private String motherFlag;
        private String motherGoodId;
        private Object remark;
        private int saleNumber;
        private String scrollImageUrl;
        /**
         * The wildcard type means elements can be read only as Object, and nothing but null can be
         * added through this reference. The setter still accepts a list of any element type.
         */
        private List<?> shopGroupServicesList;
        private String shopShowGroup;
        private String singleGoodDiscountDes;
        private String spec;
        private String specDesc;
        private String specUnit;
        private String startTime;
        private String supplyGood;
        private String thumImageUrl;
        private int trueNumber;
        private Object updateTime;
        private int version;

        public String getGoodServiceInfo() {
            return goodServiceInfo;
        }

        public void setGoodServiceInfo(String goodServiceInfo) {
            this.goodServiceInfo = goodServiceInfo;
        }


        /**
         * Held as an int that defaults to 0. Nothing here checks it against limitGoodNumber or
         * against the limit in limitsActivity.
         */
        private int number;
        private String label;     //特价频道标签：0无标签 1热卖 2促销 3半价

        public String getLimitsActivityGoodType() {
            return limitsActivityGoodType;
        }

        public void setLimitsActivityGoodType(String limitsActivityGoodType) {
            this.limitsActivityGoodType = limitsActivityGoodType;
        }

        /**
         * Documented with the same codes as LimitsActivity.limitsGoodType, but the two are
         * separate fields that nothing syncs, so a line can carry a value that differs from its
         * attached activity.
         */
        private String limitsActivityGoodType;     //限购活动：0单品限购 1限制跨店账号购买

        public LimitsActivity getLimitsActivity() {
            return limitsActivity;
        }

        public void setLimitsActivity(LimitsActivity limitsActivity) {
            this.limitsActivity = limitsActivity;
        }

        /**
         * Null until set, so code reading limitsNumber or goBeyondFlag through it needs a null
         * check first.
         */
        private LimitsActivity limitsActivity;       //限购活动

        public String getBought() {
            return bought;
        }

        public void setBought(String bought) {
            this.bought = bought;
        }

        public int getLimitGoodNumber() {
            return limitGoodNumber;
        }

        public void setLimitGoodNumber(int limitGoodNumber) {
            this.limitGoodNumber = limitGoodNumber;
        }

        public String getLimitGoodFlag() {
            return limitGoodFlag;
        }

        public void setLimitGoodFlag(String limitGoodFlag) {
            this.limitGoodFlag = limitGoodFlag;
        }

        public String getLabelStartTime() {
            return labelStartTime;
        }

        public void setLabelStartTime(String labelStartTime) {
            this.labelStartTime = labelStartTime;
        }

        public String getLabelEndTime() {
            return labelEndTime;
        }

        public void setLabelEndTime(String labelEndTime) {
            this.labelEndTime = labelEndTime;
        }

        public String getSingleGoodDiscountDes() {
            return singleGoodDiscountDes;
        }

        public void setSingleGoodDiscountDes(String singleGoodDiscountDes) {
            this.singleGoodDiscountDes = singleGoodDiscountDes;
        }

        /**
         * Alias of getLabelStartTime: it returns the same labelStartTime field, so a value set
         * under either name is visible under both.
         */
        public String getLableStartTime() {
            return labelStartTime;
        }

        /**
         * Writes labelStartTime, the same field setLabelStartTime writes, so it overwrites
         * whatever that setter stored.
         */
        public void setLableStartTime(String labelStartTime) {
            this.labelStartTime = labelStartTime;
        }

        /**
         * Alias of getLabelEndTime, backed by the same labelEndTime field.
         */
        public String getLableEndTime() {
            return labelEndTime;
        }

        /**
         * Writes the same field as setLabelEndTime; calling both leaves only the later value.
         */
        public void setLableEndTime(String labelEndTime) {
            this.labelEndTime = labelEndTime;
        }

        public String getActivityRuleCode() {
            return activityRuleCode;
        }

        public void setActivityRuleCode(String activityRuleCode) {
            this.activityRuleCode = activityRuleCode;
        }

        public String getLabelFlag() {
            return labelFlag;
        }

        public void setLabelFlag(String labelFlag) {
            this.labelFlag = labelFlag;
        }

        public String getLabelImg() {
            return labelImg;
        }

        public void setLabelImg(String labelImg) {
            this.labelImg = labelImg;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        public String getIntegralStatus() {
            return integralStatus;
        }

        public void setIntegralStatus(String integralStatus) {
            this.integralStatus = integralStatus;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(int activityPrice) {
            this.activityPrice = activityPrice;
        }


        public String getCheckedState() {
            return checkedState;
        }

        public void setCheckedState(String checkedState) {
            this.checkedState = checkedState;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getMotherGoodId() {
            return motherGoodId;
        }

        public void setMotherGoodId(String motherGoodId) {
            this.motherGoodId = motherGoodId;
        }

        public String getMotherFlag() {
            return motherFlag;
        }

        public void setMotherFlag(String motherFlag) {
            this.motherFlag = motherFlag;
        }

        public String getCommodityNumber() {
            return commodityNumber;
        }

        public void setCommodityNumber(String commodityNumber) {
            this.commodityNumber = commodityNumber;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public void setGoodTitle(String goodTitle) {
            this.goodTitle = goodTitle;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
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

        public int getSaleNumber() {
            return saleNumber;
        }

        public void setSaleNumber(int saleNumber) {
            this.saleNumber = saleNumber;
        }

        public int getTrueNumber() {
            return trueNumber;
        }

        public void setTrueNumber(int trueNumber) {
            this.trueNumber = trueNumber;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getIntegral() {
            return integral;
        }

        public void setIntegral(Object integral) {
            this.integral = integral;
        }

        public String getFreightFlag() {
            return freightFlag;
        }

        public void setFreightFlag(String freightFlag) {
            this.freightFlag = freightFlag;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getShopShowGroup() {
            return shopShowGroup;
        }

        public void setShopShowGroup(String shopShowGroup) {
            this.shopShowGroup = shopShowGroup;
        }

        public String getGoodStatus() {
            return goodStatus;
        }

        public void setGoodStatus(String goodStatus) {
            this.goodStatus = goodStatus;
        }

        public String getActivityFlag() {
            return activityFlag;
        }

        public void setActivityFlag(String activityFlag) {
            this.activityFlag = activityFlag;
        }

        public String getAloneGood() {
            return aloneGood;
        }

        public void setAloneGood(String aloneGood) {
            this.aloneGood = aloneGood;
        }

        public String getGroupGood() {
            return groupGood;
        }

        public void setGroupGood(String groupGood) {
            this.groupGood = groupGood;
        }

        public String getIntegralGood() {
            return integralGood;
        }

        public void setIntegralGood(String integralGood) {
            this.integralGood = integralGood;
        }

        public String getSupplyGood() {
            return supplyGood;
        }

        public void setSupplyGood(String supplyGood) {
            this.supplyGood = supplyGood;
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

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public Object getGoodDescribe() {
            return goodDescribe;
        }

        public void setGoodDescribe(Object goodDescribe) {
            this.goodDescribe = goodDescribe;
        }

        public String getThumImageUrl() {
            return thumImageUrl;
        }

        public void setThumImageUrl(String thumImageUrl) {
            this.thumImageUrl = thumImageUrl;
        }

        public String getScrollImageUrl() {
            return scrollImageUrl;
        }

        public void setScrollImageUrl(String scrollImageUrl) {
            this.scrollImageUrl = scrollImageUrl;
        }

        public String getDetailsImageUrl() {
            return detailsImageUrl;
        }

        public void setDetailsImageUrl(String detailsImageUrl) {
            this.detailsImageUrl = detailsImageUrl;
        }

        /**
         * A per-line id that is never compared with or copied from PayOrders.cartId here.
         */
        private String cartId;

        /**
         * Unrelated to the outer PayOrders.activityList despite the shared name. This one is
         * List<?> and belongs to each cart line, while the outer one holds ActivityListBean.
         */
        private List<?> activityList;

        /**
         * Returns the stored SKU list itself, not a copy, or null until set.
         */
        public List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> getShopGoodsSkuList() {
            return shopGoodsSkuList;
        }

        public void setShopGoodsSkuList(List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> shopGoodsSkuList) {
            this.shopGoodsSkuList = shopGoodsSkuList;
        }

        /**
         * The fully qualified nested name names the same type as the simple ShopGoodsSkuListBean,
         * since that class is nested inside this one.
         */
        private List<PayOrders.ShopCartListBean.ShopGoodsSkuListBean> shopGoodsSkuList;

        private List<?> shopGoodsMapList;

        public List<?> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<?> activityList) {
            this.activityList = activityList;
        }



        public List<?> getShopGoodsMapList() {
            return shopGoodsMapList;
        }

        public void setShopGoodsMapList(List<?> shopGoodsMapList) {
            this.shopGoodsMapList = shopGoodsMapList;
        }

        public List<?> getShopGroupServicesList() {
            return shopGroupServicesList;
        }

        public void setShopGroupServicesList(List<?> shopGroupServicesList) {
            this.shopGroupServicesList = shopGroupServicesList;
        }


        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }



        /**
         * Purchase-limit rule for a cart line: time window, limit count and several String-coded
         * flags. As a static nested class it can be created on its own and serialized without its
         * enclosing objects.
         */
        public static class LimitsActivity implements Serializable{
            private String id;
            /**
             * The field is a String but this getter returns Object, so callers must cast the
             * result back to String, while setId still accepts only a String.
             */
            public Object getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLimitsActivityId() {
                return limitsActivityId;
            }

            public void setLimitsActivityId(String limitsActivityId) {
                this.limitsActivityId = limitsActivityId;
            }

            /**
             * Typed Object here while ShopCartListBean.shopShowGroup is a String, so copying a
             * value from this field to that one needs a cast.
             */
            public Object getShopShowGroup() {
                return shopShowGroup;
            }

            public void setShopShowGroup(Object shopShowGroup) {
                this.shopShowGroup = shopShowGroup;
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
             * Defaults to 0 when never set. No comparison against any quantity happens in this
             * class.
             */
            public int getLimitsNumber() {
                return limitsNumber;
            }

            public void setLimitsNumber(int limitsNumber) {
                this.limitsNumber = limitsNumber;
            }

            public String getLimitsType() {
                return limitsType;
            }

            public void setLimitsType(String limitsType) {
                this.limitsType = limitsType;
            }

            public String getGoBeyondFlag() {
                return goBeyondFlag;
            }

            public void setGoBeyondFlag(String goBeyondFlag) {
                this.goBeyondFlag = goBeyondFlag;
            }

            public String getCouponFlag() {
                return couponFlag;
            }

            public void setCouponFlag(String couponFlag) {
                this.couponFlag = couponFlag;
            }

            public Object getUseFlag() {
                return useFlag;
            }

            public void setUseFlag(Object useFlag) {
                this.useFlag = useFlag;
            }

            public Object getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            private String limitsActivityId;
            private Object shopShowGroup;
            private String startTime;
            private String endTime;
            private int limitsNumber;
            private String limitsType;     //0店内限购 1跨店限购
            /**
             * Compare with "1".equals(goBeyondFlag), which returns false for null instead of
             * throwing.
             */
            private String goBeyondFlag;     //0不允许超购 1允许
            private String couponFlag;    //0是否使用优惠券 1不用
            private Object useFlag;
            private Object deleteFlag;
            private Object createDate;
            private Object updateDate;
            private String limitsGoodType;    //0 限购类型单品 1限购类型 跨店账号

            public String getLimitsGoodType() {
                return limitsGoodType;
            }

            public void setLimitsGoodType(String limitsGoodType) {
                this.limitsGoodType = limitsGoodType;
            }
        }


        /**
         * One SKU variant of a cart line: ids, spec, several int price columns, stock counts, a
         * limit window and product-kind flags. Every price and stock field is an int, so each
         * holds whole units and reads 0 when never set.
         */
        public static class ShopGoodsSkuListBean implements Serializable{
            private int id;
            private String goodSkuId;
            private String spec;
            private String goodId;
            private String goodName;
            private String goodArea;
            private String commodityBarCode;
            private String startTime;
            private String endTime;


            /**
             * Seven int price fields start here, and terminalPrice comes further down. Nothing in
             * this class picks which price applies, so that choice lies with the calling code.
             */
            private int costPrice;
            private int marketPrice;
            private int salePrice;
            private int promotionPrice;
            private int terminalPriceColumn;
            private int groupPrice;
            private int vipPrice;
            private int lineSaleNumber;
            private int offlineNumber;
            private String groupCode;
            private String groupName;
            private Object remark;
            private String goodStatus;
            private int elseCosting;
            private String activityFlag;
            private String inventoryCountWay;
            /**
             * onLineStock and offlineStock are kept apart, with inventoryCountWay as a String code
             * beside them. No method here adds, compares or decrements them.
             */
            private int onLineStock;
            private int offlineStock;
            /**
             * Separate from ShopCartListBean.limitGoodNumber and LimitsActivity.limitsNumber; the
             * three limit values are never reconciled in this class.
             */
            private int limitNumber;
            private String limitSwitch;
            private String changeSwitch;
            private String createUserId;
            private String createUserName;
            private Object updateTime;
            private String createTime;
            private String deleteFlag;
            private String shopShowGroup;
            private int minimumSales;
            private int version;
            /**
             * The limit window is stored as text, like startTime and endTime. Nothing parses or
             * orders these values, so an end earlier than its start is accepted as is.
             */
            private String limitStartTime;
            private String limitEndTime;
            private int addPriceBuyDeductPrice;
            /**
             * The only double in this nested class. Binary floating point holds most decimal
             * fractions only approximately: 0.1 + 0.2 gives 0.30000000000000004, so sums of this
             * value may need rounding before display.
             */
            private double addPriceBuyDeductIntegration;
            /**
             * Kept as text, unlike the double above, so the two values need different handling
             * before any arithmetic: this one needs a parse, which fails on null or non-numeric
             * text.
             */
            private String consumptionGoosIntegration;
            private String aloneGood;      //是否单独销售商品0
            private String groupGood;       //是否团购商品0
            private String integralGood;       //是否积分商品0
            private String supplyGood;       //是否补货商品0
            /**
             * Distinct from terminalPriceColumn; each has its own accessor pair, and setting one
             * leaves the other unchanged.
             */
            private int terminalPrice;


            public String getLimitStartTime() {
                return limitStartTime;
            }

            public void setLimitStartTime(String limitStartTime) {
                this.limitStartTime = limitStartTime;
            }

            public String getLimitEndTime() {
                return limitEndTime;
            }

            public void setLimitEndTime(String limitEndTime) {
                this.limitEndTime = limitEndTime;
            }


            public int getAddPriceBuyDeductPrice() {
                return addPriceBuyDeductPrice;
            }

            public void setAddPriceBuyDeductPrice(int addPriceBuyDeductPrice) {
                this.addPriceBuyDeductPrice = addPriceBuyDeductPrice;
            }

            /**
             * Returns a primitive double, so an unset value reads as 0.0 and never as null.
             */
            public double getAddPriceBuyDeductIntegration() {
                return addPriceBuyDeductIntegration;
            }

            public void setAddPriceBuyDeductIntegration(double addPriceBuyDeductIntegration) {
                this.addPriceBuyDeductIntegration = addPriceBuyDeductIntegration;
            }

            public String getConsumptionGoosIntegration() {
                return consumptionGoosIntegration;
            }

            public void setConsumptionGoosIntegration(String consumptionGoosIntegration) {
                this.consumptionGoosIntegration = consumptionGoosIntegration;
            }



            public int getTerminalPrice() {
                return terminalPrice;
            }

            public void setTerminalPrice(int terminalPrice) {
                this.terminalPrice = terminalPrice;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodSkuId() {
                return goodSkuId;
            }

            public void setGoodSkuId(String goodSkuId) {
                this.goodSkuId = goodSkuId;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getGoodId() {
                return goodId;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public String getGoodName() {
                return goodName;
            }

            public void setGoodName(String goodName) {
                this.goodName = goodName;
            }

            public String getGoodArea() {
                return goodArea;
            }

            public void setGoodArea(String goodArea) {
                this.goodArea = goodArea;
            }

            public String getCommodityBarCode() {
                return commodityBarCode;
            }

            public void setCommodityBarCode(String commodityBarCode) {
                this.commodityBarCode = commodityBarCode;
            }

            public int getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(int costPrice) {
                this.costPrice = costPrice;
            }

            public int getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(int marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(int salePrice) {
                this.salePrice = salePrice;
            }

            public int getPromotionPrice() {
                return promotionPrice;
            }

            public void setPromotionPrice(int promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public int getTerminalPriceColumn() {
                return terminalPriceColumn;
            }

            public void setTerminalPriceColumn(int terminalPriceColumn) {
                this.terminalPriceColumn = terminalPriceColumn;
            }

            public int getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(int groupPrice) {
                this.groupPrice = groupPrice;
            }

            public int getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(int vipPrice) {
                this.vipPrice = vipPrice;
            }

            public int getLineSaleNumber() {
                return lineSaleNumber;
            }

            public void setLineSaleNumber(int lineSaleNumber) {
                this.lineSaleNumber = lineSaleNumber;
            }

            public int getOfflineNumber() {
                return offlineNumber;
            }

            public void setOfflineNumber(int offlineNumber) {
                this.offlineNumber = offlineNumber;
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

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getGoodStatus() {
                return goodStatus;
            }

            public void setGoodStatus(String goodStatus) {
                this.goodStatus = goodStatus;
            }

            public int getElseCosting() {
                return elseCosting;
            }

            public void setElseCosting(int elseCosting) {
                this.elseCosting = elseCosting;
            }

            public String getActivityFlag() {
                return activityFlag;
            }

            public void setActivityFlag(String activityFlag) {
                this.activityFlag = activityFlag;
            }

            public String getInventoryCountWay() {
                return inventoryCountWay;
            }

            public void setInventoryCountWay(String inventoryCountWay) {
                this.inventoryCountWay = inventoryCountWay;
            }

            /**
             * Returns the stored count only. No stock is reserved or deducted when this value is
             * read.
             */
            public int getOnLineStock() {
                return onLineStock;
            }

            public void setOnLineStock(int onLineStock) {
                this.onLineStock = onLineStock;
            }

            public int getOfflineStock() {
                return offlineStock;
            }

            public void setOfflineStock(int offlineStock) {
                this.offlineStock = offlineStock;
            }

            public int getLimitNumber() {
                return limitNumber;
            }

            public void setLimitNumber(int limitNumber) {
                this.limitNumber = limitNumber;
            }

            public String getLimitSwitch() {
                return limitSwitch;
            }

            public void setLimitSwitch(String limitSwitch) {
                this.limitSwitch = limitSwitch;
            }

            public String getChangeSwitch() {
                return changeSwitch;
            }

            public void setChangeSwitch(String changeSwitch) {
                this.changeSwitch = changeSwitch;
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

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getShopShowGroup() {
                return shopShowGroup;
            }

            public void setShopShowGroup(String shopShowGroup) {
                this.shopShowGroup = shopShowGroup;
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

            public String getAloneGood() {
                return aloneGood;
            }

            public void setAloneGood(String aloneGood) {
                this.aloneGood = aloneGood;
            }

            public String getGroupGood() {
                return groupGood;
            }

            public void setGroupGood(String groupGood) {
                this.groupGood = groupGood;
            }

            public String getIntegralGood() {
                return integralGood;
            }

            public void setIntegralGood(String integralGood) {
                this.integralGood = integralGood;
            }

            public String getSupplyGood() {
                return supplyGood;
            }

            public void setSupplyGood(String supplyGood) {
                this.supplyGood = supplyGood;
            }

            public int getMinimumSales() {
                return minimumSales;
            }

            public void setMinimumSales(int minimumSales) {
                this.minimumSales = minimumSales;
            }

            /**
             * Defaults to 0 when never set. ShopCartListBean has its own version field, and the
             * two are never compared here.
             */
            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }


    }

    /**
     * A non-static inner class, so an instance can be created only with an enclosing PayOrders, as
     * in order.new ActivityListBean(). It holds a hidden reference to that order, so
     * Java-serializing one element also serializes the whole enclosing PayOrders.
     */
    public class ActivityListBean implements Serializable{
        public String activityName;//优惠活动名称
        public int coupon_type; //优惠活动0折扣 1满减
        /**
         * A double, so decimal values such as 0.1 are held only approximately. Nothing here ties
         * its range to the value of coupon_type.
         */
        public double coupon_range;
    }

    }
