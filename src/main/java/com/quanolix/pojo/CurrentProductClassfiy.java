/*
 * Holds the category picked on the category tab: id, name, icon and a checked marker, all mutable
 * so the tab can update the current choice.
 */
package com.quanolix.pojo;

/**
 * The category picked on the category tab.
 */
public class CurrentProductClassfiy {

    private String catalogId;
    private String catalogName;
    private String iconUrl;
    /**
     * Stored as a string, not a boolean; the code here sets no particular values.
     */
    private String checkedl;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCheckedl() {
        return checkedl;
    }

    public void setCheckedl(String checkedl) {
        this.checkedl = checkedl;
    }
}
