/*
 * Holds one product entry as public fields with no logic. commoDityShowRemark starts as "" rather
 * than null, unlike the other strings.
 */
package com.quanolix.pojo;

public class CommoDitysBean {

    public String thum_bnail_image_url;
    public String activity_lable_name;
    public String sale_price;
    public int business_company_id;
    public String commodity_name;
    public String spec;
    public String unit;
    public String id;
    public String activity_type_name;
    public int commodity_id;
    public String activity_type;
    public String commoDityShowRemark = "";
    public String commodityTypeCommodityInfoId;


}
