/*
 * Carries one product entry as five string fields with plain get/set pairs and no validation.
 */
package com.quanolix.bean;

public class TuiJianTestBean {

    private String goodTitle;
    private String thumImageUrl;
    private String specDesc;
    /**
     * The price is a string, so formatting or arithmetic needs parsing by the reader, and a
     * non-numeric value is stored as is.
     */
    private String terminalPrice;
    /**
     * Also a string, so ids compare with equals, not numerically.
     */
    private String goodId;

    public String getGoodTitle() {
        return goodTitle;
    }

    public void setGoodTitle(String goodTitle) {
        this.goodTitle = goodTitle;
    }

    public String getThumImageUrl() {
        return thumImageUrl;
    }

    public void setThumImageUrl(String thumImageUrl) {
        this.thumImageUrl = thumImageUrl;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public String getTerminalPrice() {
        return terminalPrice;
    }

    public void setTerminalPrice(String terminalPrice) {
        this.terminalPrice = terminalPrice;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }
}
