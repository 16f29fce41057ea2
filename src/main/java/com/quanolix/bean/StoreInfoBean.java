/*
 * Holds one store's details as plain get/set pairs with no validation and no derived values. Each
 * setter stores its argument as given and each getter returns it, so the bean only carries data
 * between whatever fills it and whatever reads it. Flags, times, phone numbers and coordinates
 * stay as strings. The int fields default to 0 and the Object fields to null until set. Fields are
 * split between the top and the end of the class, and declaration order has no effect on behavior.
 */
package com.quanolix.bean;

public class StoreInfoBean {

    /**
     * Flag fields such as useFlag, deleteFlag, openFlag, serviceFlag and virtualFlag are strings,
     * not booleans, so callers compare them against the codes the data uses; nothing here
     * interprets them.
     */
    private String useFlag;
    private String shopTypeName;
    /**
     * Object-typed, like type, rule, menuId, ruleId and warehouseId: any value is accepted and the
     * reader must cast it.
     */
    private Object groupId;
    private String createTime;
    private String name;
    private Object type;
    private Object rule;
    private String deleteFlag;
    private String dimensionality;
    /**
     * An int, so a store whose data never sets it reads back as 0, which cannot be told apart from
     * a real 0; the same holds for id and businessTypeId.
     */
    private int shopTypeId;
    private String shopShowGroup;
    private String businessTypeName;
    private Object menuId;
    private String tel;
    private int id;
    private String cmsType;
    private String address;
    private int businessTypeId;
    private String openFlag;

    public String getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    private String companyImageUrl;
    private String createUserId;
    private String companyName;
    private String serviceFlag;
    private String virtualFlag;
    private String createUserName;
    /**
     * Business hours are kept as text in businessBeginTime and businessEndTime, and openFlag is a
     * separately stored value that is not derived from them.
     */
    private String businessEndTime;
    private String updateTime;
    private String leaderPhone;
    private String abbreviation;
    private String addressShow;

    public String getCompanyImageUrl() {
        return companyImageUrl;
    }

    public void setCompanyImageUrl(String companyImageUrl) {
        this.companyImageUrl = companyImageUrl;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getDimensionality() {
        return dimensionality;
    }

    public void setDimensionality(String dimensionality) {
        this.dimensionality = dimensionality;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public Object getRule() {
        return rule;
    }

    public void setRule(Object rule) {
        this.rule = rule;
    }

    public String getServiceFlag() {
        return serviceFlag;
    }

    public void setServiceFlag(String serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    public String getVirtualFlag() {
        return virtualFlag;
    }

    public void setVirtualFlag(String virtualFlag) {
        this.virtualFlag = virtualFlag;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    /**
     * Returns the Object-typed field, unlike HomeMovableInfoBean.getType, which returns String, so
     * callers here must cast.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(int shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopShowGroup() {
        return shopShowGroup;
    }

    public void setShopShowGroup(String shopShowGroup) {
        this.shopShowGroup = shopShowGroup;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public Object getMenuId() {
        return menuId;
    }

    public void setMenuId(Object menuId) {
        this.menuId = menuId;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Returns 0 when setId was never called, because int fields start at zero.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getRuleId() {
        return ruleId;
    }

    public void setRuleId(Object ruleId) {
        this.ruleId = ruleId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    /**
     * Longitude is text, so converting it to a number for distance or map use falls to the caller,
     * and a non-numeric value passes through unchanged.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getBusinessBeginTime() {
        return businessBeginTime;
    }

    public void setBusinessBeginTime(String businessBeginTime) {
        this.businessBeginTime = businessBeginTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCmsType() {
        return cmsType;
    }

    public void setCmsType(String cmsType) {
        this.cmsType = cmsType;
    }

    public String getJiesuanGroup() {
        return jiesuanGroup;
    }

    public void setJiesuanGroup(String jiesuanGroup) {
        this.jiesuanGroup = jiesuanGroup;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getBusinessTypeId() {
        return businessTypeId;
    }

    public void setBusinessTypeId(int businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public String getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Object warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getAddressShow() {
        return addressShow;
    }

    public void setAddressShow(String addressShow) {
        this.addressShow = addressShow;
    }


    /**
     * name and abbreviation are independent fields; neither is derived from the other.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    /**
     * These six fields back accessors defined earlier in the class; Java resolves them wherever
     * they are declared.
     */
    private Object ruleId;
    private String groupCode;
    private String longitude;
    private String businessBeginTime;
    private String jiesuanGroup;
    private Object warehouseId;

}
