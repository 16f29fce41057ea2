package com.quanolix.pojo;

/**
 * A goods category of the older API.
 */
public class ProductGroup {

    public String commodityTypeId;
    public String commodityTypeName;
}
