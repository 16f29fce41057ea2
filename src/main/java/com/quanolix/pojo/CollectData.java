/*
 * Flat holder of product listing fields with no logic. Prices, flags, dates and counts such as
 * restrictCount are strings, while ids, stock and sales figures are ints.
 */
package com.quanolix.pojo;

public class CollectData {

    public String commodityShowRemark;
    public String endDate;
    public String isLimited;
    /**
     * Price fields are strings, so any arithmetic or comparison needs parsing first, and an unset
     * price reads null.
     */
    public String terminalPrice;
    public String scrollImageUrl;
    public String unit;
    public String promotionPrice;
    public String commodityDescribe;
    public String recommendCommodityIds;
    public String companyNumber;
    /**
     * Flags such as isRestrict are strings, not booleans, so compare them with equals.
     */
    public String isRestrict;
    public String costPrice;
    public String shopSpec;
    public String isRecommend;
    public String effectiveDateType;
    public String commodityBarCode;
    public String days;
    public String useDayType;
    /**
     * Int fields read 0 when never set, so an unset value looks the same as a real zero.
     */
    public int salesVolume;
    public int commodityId;
    public int businessCompanyId;
    public int commodityInfoId;
    public String upStorageState;
    public String sellingPrice;
    public String startSalseMultiple;
    public String volume;
    public int splitSingleCount;
    public String createTime;
    public String terminalPriceColumn;
    public String commodityGroupId;
    public String isPublicUse;
    public int inventory;
    public String spec;
    public int stallid;
    public String restrictCount;
    public String updateTime;
    public int totalSales;
    public String marketPrice;
    public String salseMultiple;
    public String inventoryCountWay;
    public String specDesc;
    public String commodityDistinction;
    public String startDate;
    public String commodityName;
    public String thumBnailImageUrl;
    public String commodityVideo;
    public String isPriceDifferencesCommodity;
    public String byflag;
    public String describeImageUrl;
    public String commodityOtherType;
    public String commodityTypeId;
    public String commodityTypeOrderNo;
    public String commodityNumber;
    public int id;
    public String vipPrice;

}
