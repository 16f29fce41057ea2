package com.quanolix.pojo;

/**
 * A goods label of a category (older API).
 */
public class GroupProducts {

    public String commodityTypeLableId;
    public String commodityTypeLableName;
    public String commodityTypeId;
    public boolean isGroup;
}
