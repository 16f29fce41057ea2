/*
 * Holds one product's listing, stock, price and cart data in public fields; it is Serializable and
 * defines no methods.
 */
package com.quanolix.pojo;

import java.io.Serializable;

/**
 * 商品类
 */
public class Product implements Serializable{
    public String unit;
    public String inventory_count_way;
    public String company_number;
    public String thum_bnail_image_url;
    /**
     * Same type as the enclosing class, so one Product can nest another; it is null until assigned
     * and is serialized along with its parent.
     */
    public Product donationMap;
    public String donationCount;
    public String commoDityShowRemark;
    public long commoditycount;
    public String up_storage_state;
    public String total_sales;
    public String specDesc;
    public String commodity_describe;
    public String commodity_id;
    /**
     * Separate from commodity_id above; nothing copies a value between the two.
     */
    public String commodityId;
    public String commodityName;
    public String commodity_info_id;
    public String commodityInfoId;
    public String volume;
    public String spec;
    public String describe_image_url;
    public String id;
    public String commodity_name;
    public String business_company_id;
    public String commodity_other_type;
    public String salse_multiple;
    /**
     * A double, unlike the String salse_multiple above.
     */
    public double start_salse_multiple;
    public String scroll_image_url;

    public String shopId;
    public String shopspec;

    public double terminalPrice;
    public int shopCartChecked;//是否选中


    public String thumBnailImageUrl;
    public String sales_volume;
    public String inventory;
    public String commodity_type_id;
    public String commodity_number;


}
