/*
 * Wraps only the list of level-three children; each child holds a catalogId, name, parentCatalogId
 * and icon URL, all as strings.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * The level-three children of a category.
 */
public class ProductGroupLevelThreeBean {

    /**
     * Null until filled from outside, since nothing here assigns it; callers check before
     * iterating.
     */
    private List<SmallSysClassifyList3Bean> smallSysClassifyList3;

    public List<SmallSysClassifyList3Bean> getSmallSysClassifyList3() {
        return smallSysClassifyList3;
    }

    public static class SmallSysClassifyList3Bean {

        private String catalogId;
        private String catalogName;
        private String parentCatalogId;
        private String iconUrl;

        public String getCatalogId() {
            return catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getParentCatalogId() {
            return parentCatalogId;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
