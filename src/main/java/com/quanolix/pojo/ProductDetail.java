/*
 * Holds one product's detail data as a mutable bean with no logic of its own. Every method either
 * returns a field or assigns one, and nothing computes, converts or checks a value. Two sets of
 * fields sit side by side: private camelCase ones reached through getters and setters, and public
 * snake_case ones read and written directly. No code keeps overlapping pairs such as
 * commodityVideo and commodity_video in step. The nesting runs from ProductDetail to
 * ShopGoodsMapListBean to ShopGoodsBean to a list of ShopGoodsSkuListBeanX, beside top-level lists
 * of ShopGoodsSkuListBean, SystemDeploy and ActivityListBean entries.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * Only the explicit no-argument constructor exists, so every value arrives later through a setter
 * or a direct write to a public field. No method reads one field to fill another, so the order of
 * setter calls never matters, and each field starts at null or 0 except commoDityShowRemark.
 */
public class ProductDetail {
    /**
     * Kept apart from goodId. No code in the class relates the two ids or checks motherFlag
     * against either of them.
     */
    private String motherGoodId;
    private String motherFlag;
    /**
     * Typed Object here, while ShopGoodsBean keeps the same-named field as a String and the public
     * commodity_number is a String too. Moving a value between them needs a cast or conversion,
     * and a value read back may be of any type.
     */
    private Object commodityNumber;
    private String goodName;
    private String goodTitle;
    private String spec;//规格名称
    private String specUnit;//规格单位
    private String specDesc;//规格文字描述
    /**
     * Being a primitive int, an unset count reads as 0, so a caller cannot tell a zero count from
     * one never assigned. The public sales_volume String is a separate value that nothing copies
     * into this field.
     */
    private int saleNumber; // 销量
    /**
     * Also a primitive int defaulting to 0. It is stored independently of saleNumber and
     * inventory, and no code compares or derives one from another.
     */
    private int trueNumber; // 真实数量
    /**
     * A String at this level, whereas ShopGoodsBean types its label as Object, so copying a nested
     * label up here needs a check or conversion first.
     */
    private String label;
    private String createUserName;
    private String createTime;
    /**
     * Object here while createTime is a String, so the two times cannot be compared without first
     * finding out what updateTime holds. It stays null until assigned.
     */
    private Object updateTime;
    private String groupName;
    private String remark;
    /**
     * Object here but int in ShopGoodsBean. Reading this one needs an instanceof check or cast,
     * and it may be null where the nested int would read 0.
     */
    private Object integral;//积分
    private String freightFlag;
    private String deleteFlag;

    // 1 3合一 ；2 单次；3 套餐卡; 4 计次卡；5 实物
    private String goodType;

    /**
     * The same name and String type appear on ActivityListBean, ShopGoodsBean and both SKU beans.
     * Each copy is set on its own, and nothing here passes a value between levels.
     */
    private String shopShowGroup;

    /**
     * Declared above its field, which Java allows. It returns the private commodityVideo, not the
     * public commodity_video further down, so a value written to one is not visible through the
     * other.
     */
    public String getCommodityVideo() {
        return commodityVideo;
    }

    /**
     * Replaces only commodityVideo; commodity_video keeps whatever it held before.
     */
    public void setCommodityVideo(String commodityVideo) {
        this.commodityVideo = commodityVideo;
    }

    //0: 商品待售 1: 商品在售 2：商品已售
    private String goodStatus;

    //导流券 0 ：不是 1 ：是导流券
    private String activityFlag;

    //单独卖 0 ：不单独卖 1 ：单独卖
    private String aloneGood;

    //组合卖 0 ：不组合卖 1 ：组合卖
    private String groupGood;

    //积分卖 0 ：不积分卖 1 ：积分卖
    private String integralGood;

    /**
     * One of four String sale-mode flags, with aloneGood, groupGood and integralGood. The setters
     * store any text, and no code checks that the flags agree with each other or with goodType.
     */
    private String supplyGood;
    /**
     * A primitive int id that reads 0 until set. The public commodity_info_id int is a separate
     * field that nothing keeps equal to it.
     */
    private int id;//ID
    /**
     * A String id kept apart from the public commodity_id. ActivityListBean, ShopGoodsMapListBean,
     * ShopGoodsBean and both SKU beans each hold their own goodId, and no code checks that nested
     * entries carry the same value as this one.
     */
    private String goodId;//商品ID
    /**
     * Start and end times are plain Strings. No parsing, format rule or start-before-end check
     * happens anywhere in the class, so any text is accepted.
     */
    private String startTime;
    private String endTime;
    /**
     * groupCode and groupName are independent Strings, so setting one leaves the other as it was.
     */
    private String groupCode;

    /**
     * Distinct from the public commodity_describe. Both can hold different text at once, since
     * neither accessor touches the other field.
     */
    private String goodDescribe;//商品描述
    private String commodityVideo;//视频地址
    /**
     * A single URL string, while the public thum_bnail_image_url is a second field with a similar
     * name. Neither getter falls back to the other when one is null.
     */
    private String thumImageUrl;//缩略图地址
    /**
     * One String rather than a list. No method splits or joins it, so it is returned exactly as
     * stored.
     */
    private String scrollImageUrl;//滚动图片Url
    /**
     * Separate from both the public describe_image_url String and the describeImageUrl list of
     * Images. No code fills any one of the three from another.
     */
    private String detailsImageUrl;//详情图片Url

    /**
     * Each entry carries its own ShopGoodsBean, so a single detail object can hold full goods
     * records for several other goods. The list is null until set.
     */
    private List<ShopGoodsMapListBean> shopGoodsMapList;
    /**
     * ShopGoodsBean uses the same SystemDeploy type for its own systemDeployList, so entries can
     * move between the two levels without conversion.
     */
    private List<SystemDeploy> systemDeployList;
    /**
     * Typed with ShopGoodsSkuListBean, while ShopGoodsBean uses ShopGoodsSkuListBeanX. The two SKU
     * classes differ in several field types, such as marketPrice, groupPrice, limitNumber and
     * startTime, so a list of one cannot be assigned to a field of the other.
     */
    private List<ShopGoodsSkuListBean> shopGoodsSkuList;
    /**
     * Declared List<?>, so elements come back as Object and the setter accepts a list of any
     * element type. Callers must know or check what the elements are before using them.
     */
    private List<?> shopGroupServicesList;
    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. It returns null until setActivityList runs.
     */
    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    /**
     * Keeps the caller's list reference rather than copying it; passing null clears the field.
     */
    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    /**
     * Declared after its accessors, which has no effect in Java. It is typed with the nested
     * ActivityListBean, unlike ShopGoodsBean's untyped activityList.
     */
    private List<ActivityListBean> activityList;

    /**
     * The only field given an initial value, so on a new object it reads as an empty string rather
     * than null. Being public, it can still be set to null directly.
     */
    public String commoDityShowRemark ="";

    /**
     * A double, while the similarly named salse_multiple is a String. Nothing converts between
     * them, so each holds only what was written to it.
     */
    public double start_salse_multiple;
    /**
     * A String, separate from the int saleNumber and the Object total_sales. These are three
     * sales-related fields with three types, and none is derived from another.
     */
    public String sales_volume;
    /**
     * A primitive int, so it reads as 0 when never assigned, the same as a real zero.
     */
    public int inventory;
    /**
     * Object-typed, so reading it as a number needs an instanceof check or cast. It stays null
     * until assigned.
     */
    public  Object total_sales;
    public String activity_type;
    /**
     * Object-typed, unlike the String fields around it, so code reading it cannot assume a type.
     */
    public Object commodity_other_type;
    public String activity_lable_name;
    /**
     * describe_image_url, scroll_image_url and thum_bnail_image_url sit beside detailsImageUrl,
     * scrollImageUrl and thumImageUrl. No getter reads these public ones, so they are reached only
     * by direct field access.
     */
    public String describe_image_url;
    public String scroll_image_url;
    public String thum_bnail_image_url;
    /**
     * business_company_id and company_number are independent Strings; nothing here relates them.
     */
    public String business_company_id;
    /**
     * Separate from the private goodId, and no code keeps the two equal.
     */
    public String commodity_id;//商品Id
    /**
     * Held apart from goodName; either can be set without the other changing.
     */
    public String commodity_name;
    public String commodity_type_id;
    public String commodity_describe;
    public String commodity_distinction;
    /**
     * A public twin in name of the private specDesc, with its own storage.
     */
    public String spec_desc;//规格描述
    /**
     * An int separate from the private id. Both default to 0.
     */
    public int commodity_info_id;//ID
    /**
     * Stored as free text, so no unit or numeric form is enforced.
     */
    public String volume;//体积
    /**
     * Separate from the inventoryCountWay fields in both SKU beans; nothing copies between them.
     */
    public String inventory_count_way;
    public String unit;
    public String up_storage_state;
    /**
     * A String here, while the private commodityNumber is an Object. Writing one leaves the other
     * unchanged.
     */
    public String commodity_number;
    /**
     * A list typed with Images, kept apart from the String describe_image_url above. The list is
     * null until assigned, and nothing builds it from the string.
     */
    public List<Images> describeImageUrl;
    /**
     * Its elements are the inner LableListBean class, which needs an enclosing ProductDetail
     * instance to construct. The list itself has no accessor.
     */
    public List<LableListBean> lableList;
    /**
     * Its elements are Product objects. Like the other public lists, it is null until assigned.
     */
    public List<Product> recommendCommodityIds;
    /**
     * Its elements are the inner Proertys class, which, like LableListBean, can only be created
     * through an existing ProductDetail.
     */
    public List<Proertys> proertyList;
    /**
     * serviceList and rules have no accessors, so a direct read returns null until something
     * writes them.
     */
    public List<ServiceWork> serviceList;
    public List<ActivityBean> rules;
    /**
     * Independent of the private commodityVideo returned by getCommodityVideo.
     */
    public String commodity_video;
    /**
     * Kept apart from the private spec, specUnit and specDesc; nothing combines them.
     */
    public String shopspec;
    public String company_number;
    /**
     * A String, while start_salse_multiple is a double. Any arithmetic on it needs parsing, which
     * this class does not do.
     */
    public String salse_multiple;
    /**
     * A String here, but an int in both SKU beans. A numeric comparison with a SKU price needs
     * parsing first, which this class does not do.
     */
    public String terminalPrice;


    /**
     * A static nested holder for one activity entry, so it can be created without a ProductDetail.
     * Every method is a plain get or set. Several values, such as price, number limit, trigger
     * fields, weight and the two white-list fields, are typed Object, so their actual type is left
     * to whoever fills them.
     */
    public static class ActivityListBean {
        private String activityDescribe;
        private String activityEndTime;
        private String activityName;
        /**
         * Object-typed, while discountLimit below is an int. A missing number limit reads as null,
         * whereas a missing discount limit reads as 0.
         */
        private Object activityNumberLimit;
        /**
         * Object-typed, unlike the int prices in the SKU beans. A caller must check its runtime
         * type before treating it as a number.
         */
        private Object activityPrice;
        private String activityRuleGoodId;
        private String activityRuleId;
        private String activityStartTime;
        private String activityTypeCode;
        private String activityTypeName;
        private Object activityTypeWhite;
        private String beforehandFlag;
        /**
         * couponTypeWhite and activityTypeWhite are both Object, so neither has a fixed shape in
         * this class.
         */
        private Object couponTypeWhite;
        private String directSale;
        /**
         * A primitive int, so an unset limit reads as 0.
         */
        private int discountLimit;
        private String discountType;
        /**
         * endTime and startTime form one pair, and activityStartTime and activityEndTime form
         * another. The pairs are stored independently, and nothing checks one against the other.
         */
        private String endTime;
        private String goodId;
        private String groupCode;
        private String groupName;
        private String repeatTrigger;
        private String shopShowGroup;
        private String startTime;
        private String status;
        private String stockInsufficient;
        /**
         * tiggerCondition and tiggerType keep the spelling of their accessors, getTiggerCondition
         * and getTiggerType. Both are Object, so they may hold any type.
         */
        private Object tiggerCondition;
        private Object tiggerType;
        private Object weight;

        /**
         * The accessors follow a different order from the field declarations. Order has no effect
         * in Java, so new pairs can go anywhere in the class.
         */
        public String getActivityRuleGoodId() {
            return activityRuleGoodId;
        }

        public void setActivityRuleGoodId(String activityRuleGoodId) {
            this.activityRuleGoodId = activityRuleGoodId;
        }

        public String getActivityRuleId() {
            return activityRuleId;
        }

        public void setActivityRuleId(String activityRuleId) {
            this.activityRuleId = activityRuleId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getActivityTypeCode() {
            return activityTypeCode;
        }

        public void setActivityTypeCode(String activityTypeCode) {
            this.activityTypeCode = activityTypeCode;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public void setActivityTypeName(String activityTypeName) {
            this.activityTypeName = activityTypeName;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        /**
         * Returns whatever object was stored, or null if nothing was. Callers must cast it
         * themselves.
         */
        public Object getTiggerType() {
            return tiggerType;
        }

        public void setTiggerType(Object tiggerType) {
            this.tiggerType = tiggerType;
        }

        public Object getTiggerCondition() {
            return tiggerCondition;
        }

        public void setTiggerCondition(Object tiggerCondition) {
            this.tiggerCondition = tiggerCondition;
        }

        public String getDiscountType() {
            return discountType;
        }

        public void setDiscountType(String discountType) {
            this.discountType = discountType;
        }

        /**
         * Returns 0 both for an explicit zero and when the setter was never called.
         */
        public int getDiscountLimit() {
            return discountLimit;
        }

        public void setDiscountLimit(int discountLimit) {
            this.discountLimit = discountLimit;
        }

        public Object getWeight() {
            return weight;
        }

        public void setWeight(Object weight) {
            this.weight = weight;
        }

        public Object getActivityTypeWhite() {
            return activityTypeWhite;
        }

        public void setActivityTypeWhite(Object activityTypeWhite) {
            this.activityTypeWhite = activityTypeWhite;
        }

        public Object getCouponTypeWhite() {
            return couponTypeWhite;
        }

        public void setCouponTypeWhite(Object couponTypeWhite) {
            this.couponTypeWhite = couponTypeWhite;
        }

        public String getRepeatTrigger() {
            return repeatTrigger;
        }

        public void setRepeatTrigger(String repeatTrigger) {
            this.repeatTrigger = repeatTrigger;
        }

        /**
         * May return null, or any type the caller stored, since the field is Object.
         */
        public Object getActivityNumberLimit() {
            return activityNumberLimit;
        }

        public void setActivityNumberLimit(Object activityNumberLimit) {
            this.activityNumberLimit = activityNumberLimit;
        }

        /**
         * Reads the plain startTime, not activityStartTime; the two getters return different
         * fields.
         */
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
         * Reads activityStartTime only. It does not fall back to startTime when this one is null.
         */
        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getDirectSale() {
            return directSale;
        }

        public void setDirectSale(String directSale) {
            this.directSale = directSale;
        }

        public String getStockInsufficient() {
            return stockInsufficient;
        }

        public void setStockInsufficient(String stockInsufficient) {
            this.stockInsufficient = stockInsufficient;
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

        public String getShopShowGroup() {
            return shopShowGroup;
        }

        public void setShopShowGroup(String shopShowGroup) {
            this.shopShowGroup = shopShowGroup;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActivityDescribe() {
            return activityDescribe;
        }

        public void setActivityDescribe(String activityDescribe) {
            this.activityDescribe = activityDescribe;
        }

        public String getBeforehandFlag() {
            return beforehandFlag;
        }

        public void setBeforehandFlag(String beforehandFlag) {
            this.beforehandFlag = beforehandFlag;
        }

        /**
         * Returns Object, so comparing it with the int prices of a SKU needs a cast or conversion
         * done by the caller.
         */
        public Object getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(Object activityPrice) {
            this.activityPrice = activityPrice;
        }
    }

    /**
     * A static entry holding goodId and tuijianGoodId strings, some flags, and a full
     * ShopGoodsBean in shopGoods. Instances can exist without a ProductDetail.
     */
    public static class ShopGoodsMapListBean {
        private int id;
        private String goodId;
        /**
         * Object-typed, so its value carries no fixed type here.
         */
        private Object type;
        /**
         * Kept as a String beside goodId. No code compares it with the goodId inside shopGoods.
         */
        private String tuijianGoodId;
        private String createUserId;
        private String createUserName;
        private String createTime;
        private Object updateTime;
        /**
         * useFlag and deleteFlag are Strings stored as given, with no check on their values.
         */
        private String useFlag;
        private String deleteFlag;
        /**
         * A single nested goods record. It stays null unless setShopGoods is called.
         */
        private ShopGoodsBean shopGoods;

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

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public String getTuijianGoodId() {
            return tuijianGoodId;
        }

        public void setTuijianGoodId(String tuijianGoodId) {
            this.tuijianGoodId = tuijianGoodId;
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
         * Returns null until setShopGoods runs, so chained reads such as
         * getShopGoods().getGoodName() need a null check first.
         */
        public ShopGoodsBean getShopGoods() {
            return shopGoods;
        }

        public void setShopGoods(ShopGoodsBean shopGoods) {
            this.shopGoods = shopGoods;
        }

        /**
         * A static nested goods record with its own SKU list of ShopGoodsSkuListBeanX. Several
         * fields share names with ProductDetail but differ in type: label, remark and updateTime
         * differ, integral is an int, and commodityNumber is a String.
         */
        public static class ShopGoodsBean {
            private int id;

            private String goodId;
            private String motherGoodId;
            private String motherFlag;
            private String commodityNumber;
            private String goodName;
            private String goodTitle;
            private String spec;
            private String specUnit;
            private String specDesc;
            private int saleNumber;
            private int trueNumber;
            /**
             * Object here but a String on ProductDetail, so values do not move between the two
             * without conversion.
             */
            private Object label;
            private String createUserName;
            private String createTime;
            private String updateTime;
            private String groupCode;
            private String groupName;
            private Object remark;
            /**
             * An int defaulting to 0, where ProductDetail's integral is an Object that defaults to
             * null.
             */
            private int integral;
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
            private String deleteFlag;
            private String useFlag;
            /**
             * labelFlag, labelStartTime and labelEndTime are plain Strings. No code checks the
             * times against the flag or against each other.
             */
            private String labelFlag;
            private String labelStartTime;
            private String labelEndTime;

            /**
             * labelImg and labelText are independent Strings with ordinary accessors.
             */
            private String labelImg;
            private String labelText;

            public String getLabelImg() {
                return labelImg;
            }
            public void setLabelImg(String labelImg) {
                this.labelImg = labelImg;
            }

            public String getLabelFlag() {
                return labelFlag;
            }
            public void setLabelFlag(String labelFlag) {
                this.labelFlag = labelFlag;
            }

            /**
             * The accessor is spelled with Lable while the field is spelled labelStartTime. Code
             * that finds accessors by the field name would not match this pair, so renaming either
             * side changes which name callers must use.
             */
            public String getLableStartTime() {
                return labelStartTime;
            }
            /**
             * Stores into labelStartTime despite the Lable spelling in the method name.
             */
            public void setLableStartTime(String labelStartTime) {
                this.labelStartTime = labelStartTime;
            }

            /**
             * Uses the same Lable spelling as the start-time accessors and reads labelEndTime.
             */
            public String getLableEndTime() {
                return labelEndTime;
            }
            public void setLableEndTime(String labelEndTime) {
                this.labelEndTime = labelEndTime;
            }

            public String getLabelText() {
                return labelText;
            }
            public void setLabelText(String labelText) {
                this.labelText = labelText;
            }



            /**
             * An int that no code here increments or compares; it changes only through setVersion.
             */
            private int version;
            private String goodDescribe;
            private String scrollImageUrl;
            private String detailsImageUrl;
            /**
             * gameTimeAstrict, year, month and days are all Object, so none has a fixed numeric
             * type in this class.
             */
            private Object gameTimeAstrict;
            private Object year;
            private Object month;
            private Object days;
            /**
             * A String flag stored as given.
             */
            private String membershipFlag;
            /**
             * A primitive int, so it reads 0 when unset.
             */
            private int yuanlaiId;
            /**
             * Typed with ShopGoodsSkuListBeanX, unlike ProductDetail's top-level list of
             * ShopGoodsSkuListBean.
             */
            private List<ShopGoodsSkuListBeanX> shopGoodsSkuList;
            /**
             * Untyped List<?> here, whereas ProductDetail's shopGoodsMapList is a list of
             * ShopGoodsMapListBean. Elements read from this one come back as Object.
             */
            private List<?> shopGoodsMapList;
            private List<?> shopGroupServicesList;
            /**
             * Untyped here, while ProductDetail types its activityList with ActivityListBean.
             */
            private List<?> activityList;
            private List<SystemDeploy> systemDeployList;
            /**
             * Returns the stored list reference, or null until setSystemDeployList is called.
             */
            public List<SystemDeploy> getSystemDeployList() {
                return systemDeployList;
            }

            public void setSystemDeployList(List<SystemDeploy> systemDeployList) {
                this.systemDeployList = systemDeployList;
            }
            /**
             * Returns 0 when the id was never set.
             */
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

            public Object getLabel() {
                return label;
            }

            public void setLabel(Object label) {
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

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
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

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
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

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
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

            public Object getGameTimeAstrict() {
                return gameTimeAstrict;
            }

            public void setGameTimeAstrict(Object gameTimeAstrict) {
                this.gameTimeAstrict = gameTimeAstrict;
            }

            public Object getYear() {
                return year;
            }

            public void setYear(Object year) {
                this.year = year;
            }

            public Object getMonth() {
                return month;
            }

            public void setMonth(Object month) {
                this.month = month;
            }

            public Object getDays() {
                return days;
            }

            public void setDays(Object days) {
                this.days = days;
            }

            public String getMembershipFlag() {
                return membershipFlag;
            }

            public void setMembershipFlag(String membershipFlag) {
                this.membershipFlag = membershipFlag;
            }

            public int getYuanlaiId() {
                return yuanlaiId;
            }

            public void setYuanlaiId(int yuanlaiId) {
                this.yuanlaiId = yuanlaiId;
            }

            public List<ShopGoodsSkuListBeanX> getShopGoodsSkuList() {
                return shopGoodsSkuList;
            }

            public void setShopGoodsSkuList(List<ShopGoodsSkuListBeanX> shopGoodsSkuList) {
                this.shopGoodsSkuList = shopGoodsSkuList;
            }

            /**
             * Returns List<?>, so callers get Object elements and must cast each one.
             */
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

            /**
             * Returns the untyped list as stored, with no conversion to ActivityListBean.
             */
            public List<?> getActivityList() {
                return activityList;
            }

            public void setActivityList(List<?> activityList) {
                this.activityList = activityList;
            }

            /**
             * A static SKU row nested under ShopGoodsBean. It has the same field names as
             * ShopGoodsSkuListBean in most places, but several types differ: marketPrice,
             * groupPrice, limitNumber, createUserId, startTime and endTime are Object here,
             * updateTime and commodityBarCode are String, and there is no terminalPriceColumn.
             */
            public static class ShopGoodsSkuListBeanX {
                private int id;
                private String goodSkuId;
                private String spec;
                private String goodId;
                private String goodName;
                private String goodArea;
                /**
                 * The int prices read 0 when unset, so a zero price cannot be told apart from a
                 * missing one.
                 */
                private int costPrice;
                /**
                 * Object, while the other prices are int, so it may be null or any type.
                 */
                private Object marketPrice;
                private int lineationPrice;//划线价
                private int salePrice;
                private int promotionPrice;
                private int terminalPrice;
                /**
                 * Object, unlike groupPrice in ShopGoodsSkuListBean, which is an int.
                 */
                private Object groupPrice;
                private int vipPrice;
                /**
                 * lineSaleNumber and offlineNumber are independent ints; neither is derived from
                 * the other or from the stock fields.
                 */
                private int lineSaleNumber;
                private int offlineNumber;
                private String groupCode;
                private String groupName;
                private Object remark;
                private String goodStatus;
                /**
                 * An int stored as given, with no check of its range or sign.
                 */
                private int elseCosting;
                private String activityFlag;
                private String inventoryCountWay;
                /**
                 * onLineStock and offlineStock are separate ints. Nothing adds them or checks them
                 * against the sale numbers.
                 */
                private int onLineStock;
                private int offlineStock;
                /**
                 * Object here, with limitSwitch a String beside it. No code makes the limit depend
                 * on the switch.
                 */
                private Object limitNumber;
                private String limitSwitch;
                private String changeSwitch;
                /**
                 * Object-typed, while ShopGoodsSkuListBean types createUserId as a String.
                 */
                private Object createUserId;
                private String createUserName;
                private String updateTime;
                private String createTime;
                private String deleteFlag;
                private String shopShowGroup;
                /**
                 * startTime and endTime are Object in this class, but Strings in
                 * ShopGoodsSkuListBean.
                 */
                private Object startTime;
                private Object endTime;
                private String aloneGood;
                private String groupGood;
                private String integralGood;
                private String supplyGood;
                /**
                 * Object-typed, so any value or null may be stored.
                 */
                private Object minimumSales;
                /**
                 * A String here, but an Object in ShopGoodsSkuListBean.
                 */
                private String commodityBarCode;
                /**
                 * An int that changes only through setVersion.
                 */
                private int version;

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


                /**
                 * Placed out of declaration order, which has no effect. It returns the String
                 * barcode as stored.
                 */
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

                /**
                 * Returns Object, so callers must cast it before any arithmetic.
                 */
                public Object getMarketPrice() {
                    return marketPrice;
                }

                public void setMarketPrice(Object marketPrice) {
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

                public int getTerminalPrice() {
                    return terminalPrice;
                }

                public void setTerminalPrice(int terminalPrice) {
                    this.terminalPrice = terminalPrice;
                }

                /**
                 * May return null, unlike the int price getters, which return 0 when unset.
                 */
                public Object getGroupPrice() {
                    return groupPrice;
                }

                public void setGroupPrice(Object groupPrice) {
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

                /**
                 * Returns Object and may be null; the related limitSwitch is read separately.
                 */
                public Object getLimitNumber() {
                    return limitNumber;
                }

                public void setLimitNumber(Object limitNumber) {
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

                public Object getCreateUserId() {
                    return createUserId;
                }

                public void setCreateUserId(Object createUserId) {
                    this.createUserId = createUserId;
                }

                public String getCreateUserName() {
                    return createUserName;
                }

                public void setCreateUserName(String createUserName) {
                    this.createUserName = createUserName;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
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

                /**
                 * Returns Object, so a caller expecting a time string has to check the type.
                 */
                public Object getStartTime() {
                    return startTime;
                }

                public void setStartTime(Object startTime) {
                    this.startTime = startTime;
                }

                public Object getEndTime() {
                    return endTime;
                }

                public void setEndTime(Object endTime) {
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

                public Object getMinimumSales() {
                    return minimumSales;
                }

                public void setMinimumSales(Object minimumSales) {
                    this.minimumSales = minimumSales;
                }


                /**
                 * Declared near the end of the class. It returns the int lineationPrice, which
                 * reads 0 when unset.
                 */
                public int getLineationPrice() {
                    return lineationPrice;
                }

                public void setLineationPrice(int lineationPrice) {
                    this.lineationPrice = lineationPrice;
                }

                public int getVersion() {
                    return version;
                }

                public void setVersion(int version) {
                    this.version = version;
                }
            }
        }
    }

    /**
     * A static holder of an int id, a labelName, content text and an imgUrl. ProductDetail and
     * ShopGoodsBean both use it for their systemDeployList.
     */
    public static class SystemDeploy {
        private int id;
        private String labelName;
        private String content;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }


    /**
     * A static SKU row used for ProductDetail's top-level list. Compared with
     * ShopGoodsSkuListBeanX, its prices and limitNumber are all int, commodityBarCode and
     * updateTime are Object, and it adds terminalPriceColumn.
     */
    public static class ShopGoodsSkuListBean {
        private int id;
        private String goodSkuId;
        private String spec;
        private String goodId;
        private String goodName;
        private String goodArea;
        /**
         * Object here, but a String in ShopGoodsSkuListBeanX, so copying between the two SKU
         * classes needs conversion.
         */
        private Object commodityBarCode;
        private int costPrice;
        /**
         * An int here, so an unset value reads 0, whereas in ShopGoodsSkuListBeanX it would read
         * null.
         */
        private int marketPrice;
        private int lineationPrice;
        private int salePrice;
        private int promotionPrice;
        /**
         * terminalPrice and terminalPriceColumn below are two separate ints; setting one leaves
         * the other unchanged.
         */
        private int terminalPrice;
        /**
         * An int in this class, but an Object in ShopGoodsSkuListBeanX.
         */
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
        private int onLineStock;
        private int offlineStock;
        /**
         * An int defaulting to 0, so an unset limit looks the same as a limit of zero.
         */
        private int limitNumber;
        private String limitSwitch;
        private String changeSwitch;
        /**
         * A String here, but an Object in ShopGoodsSkuListBeanX.
         */
        private String createUserId;
        private String createUserName;
        /**
         * Object here, but a String in ShopGoodsSkuListBeanX.
         */
        private Object updateTime;
        private String createTime;
        private String deleteFlag;
        private String shopShowGroup;
        private String startTime;
        private String endTime;
        private String aloneGood;
        private String groupGood;
        private String integralGood;
        private String supplyGood;
        private Object minimumSales;
        private int terminalPriceColumn;

        /**
         * The first two accessor pairs come before getId, out of field order, which has no effect.
         */
        public int getLineationPrice() {
            return lineationPrice;
        }

        public void setLineationPrice(int lineationPrice) {
            this.lineationPrice = lineationPrice;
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

        public Object getCommodityBarCode() {
            return commodityBarCode;
        }

        public void setCommodityBarCode(Object commodityBarCode) {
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

        /**
         * Reads terminalPriceColumn only, never terminalPrice.
         */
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

        /**
         * Returns 0 when no limit was set.
         */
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

        public Object getMinimumSales() {
            return minimumSales;
        }

        public void setMinimumSales(Object minimumSales) {
            this.minimumSales = minimumSales;
        }
    }

    /**
     * The only constructor, so it leaves all fields at their defaults apart from
     * commoDityShowRemark.
     */
    public ProductDetail() {
    }


    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing ProductDetail
     * and must be created as outer.new LableListBean(). It has public fields and no accessors.
     */
    public class LableListBean {
        public int commodity_lable_corresponding_id;
        public String commodity_lable_name;
    }

    /**
     * Also a non-static inner class, created only through an existing ProductDetail. Its
     * commodity_id is independent of the outer goodId and commodity_id.
     */
    public class Proertys {
        public String commodity_property_corresponding_id;
        public String commodity_id;
        public String commodity_property_name;
        public String commodity_property_choose_value;
    }




    /**
     * The four sale-mode getters each return their own String flag without looking at the others.
     */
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

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    /**
     * Returns the stored flag; it does not look at motherGoodId.
     */
    public String getMotherFlag() {
        return motherFlag;
    }

    public void setMotherFlag(String motherFlag) {
        this.motherFlag = motherFlag;
    }

    public String getMotherGoodId() {
        return motherGoodId;
    }

    public void setMotherGoodId(String motherGoodId) {
        this.motherGoodId = motherGoodId;
    }

    /**
     * Returns the stored list itself, or null, with no copy taken.
     */
    public List<SystemDeploy> getSystemDeployList() {
        return systemDeployList;
    }

    public void setSystemDeployList(List<SystemDeploy> systemDeployList) {
        this.systemDeployList = systemDeployList;
    }

    /**
     * Returns the list of ShopGoodsMapListBean entries as stored. Each entry's shopGoods may still
     * be null.
     */
    public List<ShopGoodsMapListBean> getShopGoodsMapList() {
        return shopGoodsMapList;
    }

    public void setShopGoodsMapList(List<ShopGoodsMapListBean> shopGoodsMapList) {
        this.shopGoodsMapList = shopGoodsMapList;
    }


    /**
     * Returns the private id, not commodity_info_id.
     */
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

    /**
     * Returns Object, so a caller needing a String must check or convert it.
     */
    public Object getCommodityNumber() {
        return commodityNumber;
    }

    public void setCommodityNumber(Object commodityNumber) {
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

    /**
     * Returns a String, unlike ShopGoodsBean's getLabel, which returns Object.
     */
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

    /**
     * Returns a String here, while the nested beans return remark as Object.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * May return null or any type. The nested ShopGoodsBean's int integral returns 0 instead.
     */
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

    /**
     * Returns the raw String code as stored, so callers compare against text such as "5" rather
     * than numbers. A code outside the documented set comes back unchanged.
     */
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

    /**
     * Returns the stored String code without checking it against any fixed set.
     */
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

    /**
     * Returns the stored String as given; no date parsing takes place.
     */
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

    public String getGoodDescribe() {
        return goodDescribe;
    }

    public void setGoodDescribe(String goodDescribe) {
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
     * Returns the ShopGoodsSkuListBean list as stored, not the ShopGoodsSkuListBeanX rows of any
     * nested goods.
     */
    public List<ShopGoodsSkuListBean> getShopGoodsSkuList() {
        return shopGoodsSkuList;
    }

    public void setShopGoodsSkuList(List<ShopGoodsSkuListBean> shopGoodsSkuList) {
        this.shopGoodsSkuList = shopGoodsSkuList;
    }

    /**
     * Returns List<?>, so elements arrive as Object.
     */
    public List<?> getShopGroupServicesList() {
        return shopGroupServicesList;
    }

    /**
     * Accepts a list of any element type and stores its reference unchanged.
     */
    public void setShopGroupServicesList(List<?> shopGroupServicesList) {
        this.shopGroupServicesList = shopGroupServicesList;
    }

}
