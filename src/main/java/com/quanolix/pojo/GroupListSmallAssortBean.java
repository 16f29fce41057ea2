/*
 * Holds the child categories of one category as a flat list.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * The child categories of a category.
 */
public class GroupListSmallAssortBean {

    private List<SmallSysClassifyListBean> smallSysClassifyList;

    public List<SmallSysClassifyListBean> getSmallSysClassifyList() {
        return smallSysClassifyList;
    }

    /**
     * Each child is mutable, so a list can be built or edited locally as well as parsed.
     */
    public static class SmallSysClassifyListBean {

        private String catalogId;
        private String catalogName;
        /**
         * Links the child back to the catalogId of the category it was listed under.
         */
        private String parentCatalogId;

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

        public String getParentCatalogId() {
            return parentCatalogId;
        }

        public void setParentCatalogId(String parentCatalogId) {
            this.parentCatalogId = parentCatalogId;
        }
    }
}
