/*
 * Holds a nested tree of plain data objects that only store and return values. A top-level record
 * carries one string and a list of item records. Each item carries scalar attributes plus lists of
 * SKU records, mapping records, label/content records and an untyped activity list; each mapping
 * record wraps one further item record with its own SKU list. Every type is a public static nested
 * class with an implicit no-argument constructor and get/set pairs in JavaBeans naming, so
 * reflective tools that follow that convention can build and fill the tree. No method validates,
 * converts or copies: setters store the given reference or value and getters return exactly that,
 * so callers share list objects with the bean.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * Root of the tree, with one identifier string and the item list. Both fields are null until their
 * setters run. A caller that reads the list without checking for null gets a NullPointerException
 * on the first size() or iteration, even when the source data simply had no items.
 */
public class CommintPayOrdersBean {

    /**
     * Kept as a String with no format check, so any text, the empty string or null is accepted and
     * returned unchanged. Any comparison or parsing of this value belongs to the caller.
     */
    private String orderPaySn;
    /**
     * Typed list of the item records defined below. Its element type is fixed to
     * LowStocksGoodsListBean, so the compiler rejects any other element type. ShopGoodsBean, which
     * holds much the same data, cannot be added here without first copying it field by field into
     * a new LowStocksGoodsListBean.
     */
    private List<LowStocksGoodsListBean> lowStocksGoodsList;

    public String getOrderPaySn() {
        return orderPaySn;
    }

    public void setOrderPaySn(String orderPaySn) {
        this.orderPaySn = orderPaySn;
    }

    /**
     * Returns the very list object last passed to the setter, not a copy. Adding, removing or
     * sorting through the returned reference changes what every later call sees, and so does a
     * change made by whoever passed the list in.
     */
    public List<LowStocksGoodsListBean> getLowStocksGoodsList() {
        return lowStocksGoodsList;
    }

    /**
     * Stores the argument by reference, so a null clears the field and the bean shares the same
     * list as the caller. Passing an unmodifiable list means later mutation through the getter
     * throws UnsupportedOperationException from that list, not from this class.
     */
    public void setLowStocksGoodsList(List<LowStocksGoodsListBean> lowStocksGoodsList) {
        this.lowStocksGoodsList = lowStocksGoodsList;
    }

    /**
     * One item record with about fifty scalar fields and four lists. Being a static nested class,
     * it is created with new CommintPayOrdersBean.LowStocksGoodsListBean() and needs no outer
     * instance. It carries deployServerId, number, integralStatus, goodServiceInfo, cartId,
     * checkedState, currentBuyNumber and currentOnLineStocks, none of which exist on ShopGoodsBean
     * further down; the two types are otherwise close to parallel.
     */
    public static class LowStocksGoodsListBean {

        /**
         * Flag-like values here and below are Strings, not booleans, and no accessor interprets
         * them. A null, an empty string and any other text are all stored as given, so callers
         * must decide for themselves which spellings count as set.
         */
        private String freightFlag;
        private String deployServerId;
        private String labelText;
        /**
         * A double, so whole-number positions survive exactly only up to 2^53 (9007199254740992).
         * The default 0.0 is indistinguishable from an explicit zero, because a primitive field
         * has no null state.
         */
        private double indexs;
        private String membershipFlag;
        private String specUnit;
        private String scrollImageUrl;
        private String motherFlag;
        /**
         * saleNumber, number and trueNumber are primitive doubles, so a record whose source lacked
         * them reads back 0.0, the same as a real zero count. Callers that need to tell "missing"
         * from "zero" cannot do so through these fields alone.
         */
        private double saleNumber;
        private String spec;
        private double number;
        private String goodName;
        private String activityFlag;
        private String integralStatus;
        private String labelImg;
        /**
         * Identifier held as a double. Integers up to 2^53 round-trip exactly, but
         * 9007199254740993 is stored as 9007199254740992, so two large distinct ids can compare
         * equal. Converting back with (long) id keeps the stored integer; formatting the double
         * directly can print it in exponent form, e.g. 1.0E10.
         */
        private double id;
        private String goodServiceInfo;
        private String aloneGood;
        /**
         * groupCode and groupName also appear on both SKU types and on ShopGoodsBean. Nothing
         * links these copies, so changing one record's value never updates the others.
         */
        private String groupCode;
        private String specDesc;
        private String commodityNumber;
        /**
         * cartId, like checkedState below, has no counterpart on ShopGoodsBean. It is dropped
         * whenever data is moved from this type into that one field by field.
         */
        private String cartId;
        private String goodId;
        private String integralGood;
        private String isPublicUse;
        private String catalogName;
        private String groupName;
        private String parentCatalogId;
        private String labelFlag;
        /**
         * Stored as a String rather than a boolean; any text, including null, is accepted by the
         * setter and returned unchanged by the getter.
         */
        private String checkedState;
        private String groupGood;
        private double trueNumber;
        private String commodityBarCode;
        private String parentCatalogName;
        private String shopShowGroup;
        private String catalogId;
        private String supplyGood;
        /**
         * Primitive double with default 0.0. Arithmetic on it uses binary floating point, so 0.1 +
         * 0.2 gives 0.30000000000000004, and totals built from such fields need rounding by the
         * caller.
         */
        private double integral;
        /**
         * startTime and endTime are plain Strings with no parsing, so no accessor checks that
         * start precedes end or that either is a valid time. Comparing them as strings orders them
         * by characters, not by time.
         */
        private String startTime;
        private String isTakeOut;
        private String isLimited;
        private String goodType;
        private String goodDescribe;
        private String motherGoodId;
        private String goodTitle;
        private String goodStatus;
        /**
         * Another identifier kept as a double, subject to the same 2^53 exact-integer limit as id;
         * the default 0.0 stands for "not set" and for zero alike.
         */
        private double yuanlaiId;
        private String thumImageUrl;
        private String endTime;
        private String detailsImageUrl;
        /**
         * Unlike the double counters above, this is an int, so it spans -2147483648 to 2147483647.
         * A caller filling it from a double must narrow it explicitly, and (int) 3.9 truncates to
         * 3, not 4.
         */
        private int currentBuyNumber;
        /**
         * Kept as an int, while the SKU records hold onLineStock as a double. Comparing the two
         * widens this int to double, so 5 and 5.0 compare equal. Copying the SKU value in needs an
         * explicit cast, which drops any fractional part: (int) 7.5 becomes 7.
         */
        private int currentOnLineStocks;
        /**
         * Typed SKU list for this item; it is null until set and shared by reference like every
         * list in this file. Its element type is ShopGoodsSkuListBean, which holds one more field
         * than the ShopGoodsSkuListBeanX elements used under ShopGoodsBean, namely lineationPrice.
         */
        private List<ShopGoodsSkuListBean> shopGoodsSkuList;
        /**
         * Each element pairs two id strings with one nested ShopGoodsBean. That nested bean is the
         * only place where a second level of item data appears in this tree.
         */
        private List<ShopGoodsMapListBean> shopGoodsMapList;
        /**
         * Label/content pairs attached to this item; the element type has just an id and two
         * strings.
         */
        private List<SystemDeployListBean> systemDeployList;
        /**
         * Untyped wildcard list. Through this field elements can be read only as Object, and
         * nothing except null can be added. Callers that know the real element type must cast each
         * element they take out.
         */
        private List<?> activityList;

        public String getFreightFlag() {
            return freightFlag;
        }

        public void setFreightFlag(String freightFlag) {
            this.freightFlag = freightFlag;
        }

        public String getDeployServerId() {
            return deployServerId;
        }

        public void setDeployServerId(String deployServerId) {
            this.deployServerId = deployServerId;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }

        /**
         * Returns the primitive directly, so an unset value reads as 0.0 and never as null.
         */
        public double getIndexs() {
            return indexs;
        }

        public void setIndexs(double indexs) {
            this.indexs = indexs;
        }

        public String getMembershipFlag() {
            return membershipFlag;
        }

        public void setMembershipFlag(String membershipFlag) {
            this.membershipFlag = membershipFlag;
        }

        public String getSpecUnit() {
            return specUnit;
        }

        public void setSpecUnit(String specUnit) {
            this.specUnit = specUnit;
        }

        public String getScrollImageUrl() {
            return scrollImageUrl;
        }

        public void setScrollImageUrl(String scrollImageUrl) {
            this.scrollImageUrl = scrollImageUrl;
        }

        public String getMotherFlag() {
            return motherFlag;
        }

        public void setMotherFlag(String motherFlag) {
            this.motherFlag = motherFlag;
        }

        public double getSaleNumber() {
            return saleNumber;
        }

        public void setSaleNumber(double saleNumber) {
            this.saleNumber = saleNumber;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public double getNumber() {
            return number;
        }

        public void setNumber(double number) {
            this.number = number;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getActivityFlag() {
            return activityFlag;
        }

        public void setActivityFlag(String activityFlag) {
            this.activityFlag = activityFlag;
        }

        public String getIntegralStatus() {
            return integralStatus;
        }

        public void setIntegralStatus(String integralStatus) {
            this.integralStatus = integralStatus;
        }

        public String getLabelImg() {
            return labelImg;
        }

        public void setLabelImg(String labelImg) {
            this.labelImg = labelImg;
        }

        /**
         * Returns the stored double as is; callers that want an integral id must convert it
         * themselves, within the 2^53 exact range noted at the field.
         */
        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getGoodServiceInfo() {
            return goodServiceInfo;
        }

        public void setGoodServiceInfo(String goodServiceInfo) {
            this.goodServiceInfo = goodServiceInfo;
        }

        public String getAloneGood() {
            return aloneGood;
        }

        public void setAloneGood(String aloneGood) {
            this.aloneGood = aloneGood;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public String getSpecDesc() {
            return specDesc;
        }

        public void setSpecDesc(String specDesc) {
            this.specDesc = specDesc;
        }

        public String getCommodityNumber() {
            return commodityNumber;
        }

        public void setCommodityNumber(String commodityNumber) {
            this.commodityNumber = commodityNumber;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getIntegralGood() {
            return integralGood;
        }

        public void setIntegralGood(String integralGood) {
            this.integralGood = integralGood;
        }

        /**
         * The getter name begins with get, so JavaBeans introspection reports the property as
         * isPublicUse, not publicUse. Because it returns a String rather than a boolean, no
         * is-style boolean getter is involved.
         */
        public String getIsPublicUse() {
            return isPublicUse;
        }

        public void setIsPublicUse(String isPublicUse) {
            this.isPublicUse = isPublicUse;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getParentCatalogId() {
            return parentCatalogId;
        }

        public void setParentCatalogId(String parentCatalogId) {
            this.parentCatalogId = parentCatalogId;
        }

        public String getLabelFlag() {
            return labelFlag;
        }

        public void setLabelFlag(String labelFlag) {
            this.labelFlag = labelFlag;
        }

        public String getCheckedState() {
            return checkedState;
        }

        public void setCheckedState(String checkedState) {
            this.checkedState = checkedState;
        }

        public String getGroupGood() {
            return groupGood;
        }

        public void setGroupGood(String groupGood) {
            this.groupGood = groupGood;
        }

        public double getTrueNumber() {
            return trueNumber;
        }

        public void setTrueNumber(double trueNumber) {
            this.trueNumber = trueNumber;
        }

        public String getCommodityBarCode() {
            return commodityBarCode;
        }

        public void setCommodityBarCode(String commodityBarCode) {
            this.commodityBarCode = commodityBarCode;
        }

        public String getParentCatalogName() {
            return parentCatalogName;
        }

        public void setParentCatalogName(String parentCatalogName) {
            this.parentCatalogName = parentCatalogName;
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

        public String getSupplyGood() {
            return supplyGood;
        }

        public void setSupplyGood(String supplyGood) {
            this.supplyGood = supplyGood;
        }

        public double getIntegral() {
            return integral;
        }

        public void setIntegral(double integral) {
            this.integral = integral;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getIsTakeOut() {
            return isTakeOut;
        }

        public void setIsTakeOut(String isTakeOut) {
            this.isTakeOut = isTakeOut;
        }

        public String getIsLimited() {
            return isLimited;
        }

        public void setIsLimited(String isLimited) {
            this.isLimited = isLimited;
        }

        public String getGoodType() {
            return goodType;
        }

        public void setGoodType(String goodType) {
            this.goodType = goodType;
        }

        public String getGoodDescribe() {
            return goodDescribe;
        }

        public void setGoodDescribe(String goodDescribe) {
            this.goodDescribe = goodDescribe;
        }

        public String getMotherGoodId() {
            return motherGoodId;
        }

        public void setMotherGoodId(String motherGoodId) {
            this.motherGoodId = motherGoodId;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public void setGoodTitle(String goodTitle) {
            this.goodTitle = goodTitle;
        }

        public String getGoodStatus() {
            return goodStatus;
        }

        public void setGoodStatus(String goodStatus) {
            this.goodStatus = goodStatus;
        }

        public double getYuanlaiId() {
            return yuanlaiId;
        }

        public void setYuanlaiId(double yuanlaiId) {
            this.yuanlaiId = yuanlaiId;
        }

        public String getThumImageUrl() {
            return thumImageUrl;
        }

        public void setThumImageUrl(String thumImageUrl) {
            this.thumImageUrl = thumImageUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDetailsImageUrl() {
            return detailsImageUrl;
        }

        public void setDetailsImageUrl(String detailsImageUrl) {
            this.detailsImageUrl = detailsImageUrl;
        }

        public int getCurrentBuyNumber() {
            return currentBuyNumber;
        }

        /**
         * Takes an int, so a caller supplying a long or double must cast first; a cast from long
         * keeps only the low 32 bits, so 4294967297L becomes 1.
         */
        public void setCurrentBuyNumber(int currentBuyNumber) {
            this.currentBuyNumber = currentBuyNumber;
        }

        public int getCurrentOnLineStocks() {
            return currentOnLineStocks;
        }

        public void setCurrentOnLineStocks(int currentOnLineStocks) {
            this.currentOnLineStocks = currentOnLineStocks;
        }

        public List<ShopGoodsSkuListBean> getShopGoodsSkuList() {
            return shopGoodsSkuList;
        }

        public void setShopGoodsSkuList(List<ShopGoodsSkuListBean> shopGoodsSkuList) {
            this.shopGoodsSkuList = shopGoodsSkuList;
        }

        public List<ShopGoodsMapListBean> getShopGoodsMapList() {
            return shopGoodsMapList;
        }

        public void setShopGoodsMapList(List<ShopGoodsMapListBean> shopGoodsMapList) {
            this.shopGoodsMapList = shopGoodsMapList;
        }

        public List<SystemDeployListBean> getSystemDeployList() {
            return systemDeployList;
        }

        public void setSystemDeployList(List<SystemDeployListBean> systemDeployList) {
            this.systemDeployList = systemDeployList;
        }

        /**
         * The wildcard type lets this getter return whatever list was set, but callers receive
         * List<?> and must cast elements they read. Calling add with a non-null element on the
         * result does not compile.
         */
        public List<?> getActivityList() {
            return activityList;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<Map<String,
         * Object>>, and stores the reference unchanged. The generic type is not kept at runtime,
         * so later readers cannot recover it from this field.
         */
        public void setActivityList(List<?> activityList) {
            this.activityList = activityList;
        }

        /**
         * One SKU record of an item, with prices, stock counters, switches and integration
         * amounts. All numeric fields are primitive doubles defaulting to 0.0, and every switch or
         * flag is a String. It duplicates ShopGoodsSkuListBeanX field for field, except that this
         * type also holds lineationPrice.
         */
        public static class ShopGoodsSkuListBean {

            private String activityFlag;
            /**
             * The two addPriceBuy values and the two Goos integration values are independent
             * doubles. No accessor relates them to each other or to the prices, so any rule tying
             * them together is enforced, if at all, by whoever fills or reads the record.
             */
            private double addPriceBuyDeductIntegration;
            private double addPriceBuyDeductPrice;
            private String aloneGood;
            private String changeSwitch;
            private String commodityBarCode;
            private double consumptionGoosIntegration;
            /**
             * costPrice, marketPrice, salePrice, promotionPrice, terminalPrice, vipPrice and
             * lineationPrice are separate doubles with no ordering enforced. A record can hold a
             * promotionPrice above salePrice, or a negative value, and the setters accept it.
             */
            private double costPrice;
            private double elseCosting;
            private String endTime;
            private String goodArea;
            private String goodId;
            private String goodName;
            private String goodSkuId;
            private String goodStatus;
            private String groupCode;
            private String groupGood;
            private String groupName;
            private double id;
            private String integralGood;
            /**
             * String with no fixed set of values checked here. Any logic that chooses how stock is
             * counted from this value lives with the caller.
             */
            private String inventoryCountWay;
            private String limitSwitch;
            private double lineSaleNumber;
            /**
             * Present only on this SKU type. When SKU data is copied into ShopGoodsSkuListBeanX,
             * this value has no destination field and is lost.
             */
            private double lineationPrice;
            private double marketPrice;
            /**
             * offlineNumber and offlineStock, like lineSaleNumber and onLineStock, are separate
             * doubles. No accessor keeps any sum or difference between them in step, so updating
             * one leaves the others unchanged.
             */
            private double offlineNumber;
            private double offlineStock;
            /**
             * Stock held as a double; whole counts up to 2^53 are exact. Fractional values such as
             * 2.5 are also stored as given, because the setter performs no rounding.
             */
            private double onLineStock;
            private double promotionPrice;
            private double rewardGoosIntegration;
            private double salePrice;
            private String shopShowGroup;
            private String spec;
            private String startTime;
            private String supplyGood;
            private double terminalPrice;
            /**
             * Kept as a double and only stored and returned. Nothing in this class increments it
             * or compares it on update, so any version check must be written by the caller.
             */
            private double version;
            private double vipPrice;

            public String getActivityFlag() {
                return activityFlag;
            }

            public void setActivityFlag(String activityFlag) {
                this.activityFlag = activityFlag;
            }

            public double getAddPriceBuyDeductIntegration() {
                return addPriceBuyDeductIntegration;
            }

            public void setAddPriceBuyDeductIntegration(double addPriceBuyDeductIntegration) {
                this.addPriceBuyDeductIntegration = addPriceBuyDeductIntegration;
            }

            public double getAddPriceBuyDeductPrice() {
                return addPriceBuyDeductPrice;
            }

            public void setAddPriceBuyDeductPrice(double addPriceBuyDeductPrice) {
                this.addPriceBuyDeductPrice = addPriceBuyDeductPrice;
            }

            public String getAloneGood() {
                return aloneGood;
            }

            public void setAloneGood(String aloneGood) {
                this.aloneGood = aloneGood;
            }

            public String getChangeSwitch() {
                return changeSwitch;
            }

            public void setChangeSwitch(String changeSwitch) {
                this.changeSwitch = changeSwitch;
            }

            public String getCommodityBarCode() {
                return commodityBarCode;
            }

            public void setCommodityBarCode(String commodityBarCode) {
                this.commodityBarCode = commodityBarCode;
            }

            public double getConsumptionGoosIntegration() {
                return consumptionGoosIntegration;
            }

            public void setConsumptionGoosIntegration(double consumptionGoosIntegration) {
                this.consumptionGoosIntegration = consumptionGoosIntegration;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public double getElseCosting() {
                return elseCosting;
            }

            public void setElseCosting(double elseCosting) {
                this.elseCosting = elseCosting;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getGoodArea() {
                return goodArea;
            }

            public void setGoodArea(String goodArea) {
                this.goodArea = goodArea;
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

            public String getGoodSkuId() {
                return goodSkuId;
            }

            public void setGoodSkuId(String goodSkuId) {
                this.goodSkuId = goodSkuId;
            }

            public String getGoodStatus() {
                return goodStatus;
            }

            public void setGoodStatus(String goodStatus) {
                this.goodStatus = goodStatus;
            }

            public String getGroupCode() {
                return groupCode;
            }

            public void setGroupCode(String groupCode) {
                this.groupCode = groupCode;
            }

            public String getGroupGood() {
                return groupGood;
            }

            public void setGroupGood(String groupGood) {
                this.groupGood = groupGood;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public String getIntegralGood() {
                return integralGood;
            }

            public void setIntegralGood(String integralGood) {
                this.integralGood = integralGood;
            }

            public String getInventoryCountWay() {
                return inventoryCountWay;
            }

            public void setInventoryCountWay(String inventoryCountWay) {
                this.inventoryCountWay = inventoryCountWay;
            }

            public String getLimitSwitch() {
                return limitSwitch;
            }

            public void setLimitSwitch(String limitSwitch) {
                this.limitSwitch = limitSwitch;
            }

            public double getLineSaleNumber() {
                return lineSaleNumber;
            }

            public void setLineSaleNumber(double lineSaleNumber) {
                this.lineSaleNumber = lineSaleNumber;
            }

            public double getLineationPrice() {
                return lineationPrice;
            }

            public void setLineationPrice(double lineationPrice) {
                this.lineationPrice = lineationPrice;
            }

            public double getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                this.marketPrice = marketPrice;
            }

            public double getOfflineNumber() {
                return offlineNumber;
            }

            public void setOfflineNumber(double offlineNumber) {
                this.offlineNumber = offlineNumber;
            }

            public double getOfflineStock() {
                return offlineStock;
            }

            public void setOfflineStock(double offlineStock) {
                this.offlineStock = offlineStock;
            }

            public double getOnLineStock() {
                return onLineStock;
            }

            /**
             * Stores the value directly; negative numbers, NaN and infinities are accepted as
             * well, since a double setter performs no range check.
             */
            public void setOnLineStock(double onLineStock) {
                this.onLineStock = onLineStock;
            }

            public double getPromotionPrice() {
                return promotionPrice;
            }

            public void setPromotionPrice(double promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public double getRewardGoosIntegration() {
                return rewardGoosIntegration;
            }

            public void setRewardGoosIntegration(double rewardGoosIntegration) {
                this.rewardGoosIntegration = rewardGoosIntegration;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public String getShopShowGroup() {
                return shopShowGroup;
            }

            public void setShopShowGroup(String shopShowGroup) {
                this.shopShowGroup = shopShowGroup;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getSupplyGood() {
                return supplyGood;
            }

            public void setSupplyGood(String supplyGood) {
                this.supplyGood = supplyGood;
            }

            public double getTerminalPrice() {
                return terminalPrice;
            }

            public void setTerminalPrice(double terminalPrice) {
                this.terminalPrice = terminalPrice;
            }

            public double getVersion() {
                return version;
            }

            public void setVersion(double version) {
                this.version = version;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }
        }

        /**
         * Mapping record that links goodId to tuijianGoodId and carries one nested ShopGoodsBean.
         * Both id strings and the nested bean may independently be null, so a caller cannot assume
         * that shopGoods matches either id.
         */
        public static class ShopGoodsMapListBean {

            /**
             * Numeric id as a double, with the same 2^53 exact-integer limit as the other id
             * fields; the default is 0.0.
             */
            private double id;
            private String goodId;
            /**
             * Plain String used as it stands; no accessor resolves it against any other record in
             * this tree.
             */
            private String tuijianGoodId;
            /**
             * A single object, not a list. It is null until set, so the chain
             * getShopGoods().getShopGoodsSkuList() throws NullPointerException on records that
             * lack it.
             */
            private ShopGoodsBean shopGoods;

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public String getGoodId() {
                return goodId;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public String getTuijianGoodId() {
                return tuijianGoodId;
            }

            public void setTuijianGoodId(String tuijianGoodId) {
                this.tuijianGoodId = tuijianGoodId;
            }

            /**
             * Returns the stored reference, so changes made through the returned ShopGoodsBean are
             * visible to every holder of this mapping record.
             */
            public ShopGoodsBean getShopGoods() {
                return shopGoods;
            }

            public void setShopGoods(ShopGoodsBean shopGoods) {
                this.shopGoods = shopGoods;
            }

            /**
             * Second-level item record reached only through ShopGoodsMapListBean. It repeats most
             * LowStocksGoodsListBean fields with the same types but lacks that type's cart,
             * check-state, buy-count and online-stock counters. Its mapping, deploy and activity
             * lists are untyped, so the typed nesting of this tree ends here.
             */
            public static class ShopGoodsBean {

                private double id;
                private String goodId;
                private String motherGoodId;
                private String motherFlag;
                private String commodityNumber;
                private String goodName;
                private String goodTitle;
                private String spec;
                private String specUnit;
                private String specDesc;
                private double saleNumber;
                private double trueNumber;
                private String groupCode;
                private String groupName;
                private double integral;
                private String freightFlag;
                private String goodType;
                private String shopShowGroup;
                private String goodStatus;
                private String activityFlag;
                private String aloneGood;
                private String groupGood;
                private String integralGood;
                private String supplyGood;
                private String startTime;
                private String endTime;
                private String thumImageUrl;
                private String goodDescribe;
                private String scrollImageUrl;
                private String detailsImageUrl;
                private String membershipFlag;
                private double yuanlaiId;
                private String isTakeOut;
                private String isPublicUse;
                private String isLimited;
                private String commodityBarCode;
                private String catalogName;
                private String parentCatalogId;
                private String parentCatalogName;
                private String catalogId;
                private String labelFlag;
                private String labelImg;
                private String labelText;
                private double indexs;
                /**
                 * The only typed list on this class. Its elements are ShopGoodsSkuListBeanX, which
                 * has no lineationPrice, so price data read from here covers one price fewer than
                 * the first-level SKU records.
                 */
                private List<ShopGoodsSkuListBeanX> shopGoodsSkuList;
                /**
                 * shopGoodsMapList, systemDeployList and activityList are all List<?>. Nested
                 * mapping or deploy records in them are not bound to the typed classes above, and
                 * each element must be cast by the reader.
                 */
                private List<?> shopGoodsMapList;
                private List<?> systemDeployList;
                private List<?> activityList;

                public double getId() {
                    return id;
                }

                public void setId(double id) {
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

                public double getSaleNumber() {
                    return saleNumber;
                }

                public void setSaleNumber(double saleNumber) {
                    this.saleNumber = saleNumber;
                }

                public double getTrueNumber() {
                    return trueNumber;
                }

                public void setTrueNumber(double trueNumber) {
                    this.trueNumber = trueNumber;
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

                public double getIntegral() {
                    return integral;
                }

                public void setIntegral(double integral) {
                    this.integral = integral;
                }

                public String getFreightFlag() {
                    return freightFlag;
                }

                public void setFreightFlag(String freightFlag) {
                    this.freightFlag = freightFlag;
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

                public String getThumImageUrl() {
                    return thumImageUrl;
                }

                public void setThumImageUrl(String thumImageUrl) {
                    this.thumImageUrl = thumImageUrl;
                }

                public String getGoodDescribe() {
                    return goodDescribe;
                }

                public void setGoodDescribe(String goodDescribe) {
                    this.goodDescribe = goodDescribe;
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

                public String getMembershipFlag() {
                    return membershipFlag;
                }

                public void setMembershipFlag(String membershipFlag) {
                    this.membershipFlag = membershipFlag;
                }

                public double getYuanlaiId() {
                    return yuanlaiId;
                }

                public void setYuanlaiId(double yuanlaiId) {
                    this.yuanlaiId = yuanlaiId;
                }

                public String getIsTakeOut() {
                    return isTakeOut;
                }

                public void setIsTakeOut(String isTakeOut) {
                    this.isTakeOut = isTakeOut;
                }

                public String getIsPublicUse() {
                    return isPublicUse;
                }

                public void setIsPublicUse(String isPublicUse) {
                    this.isPublicUse = isPublicUse;
                }

                public String getIsLimited() {
                    return isLimited;
                }

                public void setIsLimited(String isLimited) {
                    this.isLimited = isLimited;
                }

                public String getCommodityBarCode() {
                    return commodityBarCode;
                }

                public void setCommodityBarCode(String commodityBarCode) {
                    this.commodityBarCode = commodityBarCode;
                }

                public String getCatalogName() {
                    return catalogName;
                }

                public void setCatalogName(String catalogName) {
                    this.catalogName = catalogName;
                }

                public String getParentCatalogId() {
                    return parentCatalogId;
                }

                public void setParentCatalogId(String parentCatalogId) {
                    this.parentCatalogId = parentCatalogId;
                }

                public String getParentCatalogName() {
                    return parentCatalogName;
                }

                public void setParentCatalogName(String parentCatalogName) {
                    this.parentCatalogName = parentCatalogName;
                }

                public String getCatalogId() {
                    return catalogId;
                }

                public void setCatalogId(String catalogId) {
                    this.catalogId = catalogId;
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

                public double getIndexs() {
                    return indexs;
                }

                public void setIndexs(double indexs) {
                    this.indexs = indexs;
                }

                /**
                 * Returns the shared list reference; mutation through it changes this bean's
                 * contents for every holder.
                 */
                public List<ShopGoodsSkuListBeanX> getShopGoodsSkuList() {
                    return shopGoodsSkuList;
                }

                public void setShopGoodsSkuList(List<ShopGoodsSkuListBeanX> shopGoodsSkuList) {
                    this.shopGoodsSkuList = shopGoodsSkuList;
                }

                public List<?> getShopGoodsMapList() {
                    return shopGoodsMapList;
                }

                /**
                 * Accepts any list type and stores the reference unchanged. The wildcard field
                 * means a caller expecting ShopGoodsMapListBean elements must cast each one and
                 * handle a ClassCastException when the list holds other types.
                 */
                public void setShopGoodsMapList(List<?> shopGoodsMapList) {
                    this.shopGoodsMapList = shopGoodsMapList;
                }

                public List<?> getSystemDeployList() {
                    return systemDeployList;
                }

                public void setSystemDeployList(List<?> systemDeployList) {
                    this.systemDeployList = systemDeployList;
                }

                public List<?> getActivityList() {
                    return activityList;
                }

                public void setActivityList(List<?> activityList) {
                    this.activityList = activityList;
                }

                /**
                 * SKU record used only under ShopGoodsBean. It matches ShopGoodsSkuListBean in
                 * field names and types except for the missing lineationPrice. Because the two are
                 * unrelated classes, an instance of one cannot be used where the other is expected
                 * without copying fields by hand.
                 */
                public static class ShopGoodsSkuListBeanX {

                    private double id;
                    private String goodSkuId;
                    private String spec;
                    private String goodId;
                    private String goodName;
                    private String goodArea;
                    private String commodityBarCode;
                    /**
                     * Prices are independent doubles; as in the other SKU type, no accessor
                     * enforces any relation such as promotionPrice being at most salePrice.
                     */
                    private double costPrice;
                    private double marketPrice;
                    private double salePrice;
                    private double promotionPrice;
                    private double terminalPrice;
                    private double vipPrice;
                    private double lineSaleNumber;
                    private double offlineNumber;
                    private String groupCode;
                    private String groupName;
                    private String goodStatus;
                    private double elseCosting;
                    private String activityFlag;
                    private String inventoryCountWay;
                    private double onLineStock;
                    private double offlineStock;
                    private String limitSwitch;
                    private String changeSwitch;
                    private String shopShowGroup;
                    private String startTime;
                    private String endTime;
                    private String aloneGood;
                    private String groupGood;
                    private String integralGood;
                    private String supplyGood;
                    private double rewardGoosIntegration;
                    private double consumptionGoosIntegration;
                    private double addPriceBuyDeductIntegration;
                    private double addPriceBuyDeductPrice;
                    /**
                     * Stored and returned only; no accessor compares or increments it.
                     */
                    private double version;

                    public double getId() {
                        return id;
                    }

                    public void setId(double id) {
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

                    public double getCostPrice() {
                        return costPrice;
                    }

                    public void setCostPrice(double costPrice) {
                        this.costPrice = costPrice;
                    }

                    public double getMarketPrice() {
                        return marketPrice;
                    }

                    public void setMarketPrice(double marketPrice) {
                        this.marketPrice = marketPrice;
                    }

                    public double getSalePrice() {
                        return salePrice;
                    }

                    public void setSalePrice(double salePrice) {
                        this.salePrice = salePrice;
                    }

                    public double getPromotionPrice() {
                        return promotionPrice;
                    }

                    public void setPromotionPrice(double promotionPrice) {
                        this.promotionPrice = promotionPrice;
                    }

                    public double getTerminalPrice() {
                        return terminalPrice;
                    }

                    public void setTerminalPrice(double terminalPrice) {
                        this.terminalPrice = terminalPrice;
                    }

                    public double getVipPrice() {
                        return vipPrice;
                    }

                    public void setVipPrice(double vipPrice) {
                        this.vipPrice = vipPrice;
                    }

                    public double getLineSaleNumber() {
                        return lineSaleNumber;
                    }

                    public void setLineSaleNumber(double lineSaleNumber) {
                        this.lineSaleNumber = lineSaleNumber;
                    }

                    public double getOfflineNumber() {
                        return offlineNumber;
                    }

                    public void setOfflineNumber(double offlineNumber) {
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

                    public String getGoodStatus() {
                        return goodStatus;
                    }

                    public void setGoodStatus(String goodStatus) {
                        this.goodStatus = goodStatus;
                    }

                    public double getElseCosting() {
                        return elseCosting;
                    }

                    public void setElseCosting(double elseCosting) {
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

                    public double getOnLineStock() {
                        return onLineStock;
                    }

                    public void setOnLineStock(double onLineStock) {
                        this.onLineStock = onLineStock;
                    }

                    public double getOfflineStock() {
                        return offlineStock;
                    }

                    public void setOfflineStock(double offlineStock) {
                        this.offlineStock = offlineStock;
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

                    public double getRewardGoosIntegration() {
                        return rewardGoosIntegration;
                    }

                    public void setRewardGoosIntegration(double rewardGoosIntegration) {
                        this.rewardGoosIntegration = rewardGoosIntegration;
                    }

                    public double getConsumptionGoosIntegration() {
                        return consumptionGoosIntegration;
                    }

                    public void setConsumptionGoosIntegration(double consumptionGoosIntegration) {
                        this.consumptionGoosIntegration = consumptionGoosIntegration;
                    }

                    public double getAddPriceBuyDeductIntegration() {
                        return addPriceBuyDeductIntegration;
                    }

                    public void setAddPriceBuyDeductIntegration(double addPriceBuyDeductIntegration) {
                        this.addPriceBuyDeductIntegration = addPriceBuyDeductIntegration;
                    }

                    public double getAddPriceBuyDeductPrice() {
                        return addPriceBuyDeductPrice;
                    }

                    public void setAddPriceBuyDeductPrice(double addPriceBuyDeductPrice) {
                        this.addPriceBuyDeductPrice = addPriceBuyDeductPrice;
                    }

                    /**
                     * Returns the primitive, so an unset version reads 0.0, the same as an
                     * explicit zero.
                     */
                    public double getVersion() {
                        return version;
                    }

                    public void setVersion(double version) {
                        this.version = version;
                    }
                }
            }
        }

        /**
         * Label/content pair attached to a first-level item; only an id and two strings, all
         * stored without checks.
         */
        public static class SystemDeployListBean {

            /**
             * Double id with the 2^53 exact-integer limit; an unset record reads 0.0.
             */
            private double id;
            /**
             * labelName and content are free Strings. No accessor parses content or checks
             * labelName for uniqueness, so one item's list may hold two entries with the same
             * labelName, and any lookup by label must decide which one wins.
             */
            private String labelName;
            private String content;

            public double getId() {
                return id;
            }

            public void setId(double id) {
                this.id = id;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getContent() {
                return content;
            }

            /**
             * Stores the given String reference; null and the empty string are accepted and
             * returned as given.
             */
            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
