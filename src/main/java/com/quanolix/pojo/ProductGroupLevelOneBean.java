/*
 * Describes a category tree two levels deep. Both levels carry a catalogId and a name, and each
 * child also holds its own parentCatalogId plus display data such as url and flags. Every field is
 * read through a getter, and none is assigned here.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * A level-one category with its level-two children.
 */
public class ProductGroupLevelOneBean {

    private String catalogId;
    private String catalogName;
    private String iconUrl;
    /**
     * The getter hands back this list itself, so changes made through it show in the bean; it is
     * null when not filled.
     */
    private List<SmallSysClassifyList2Bean> smallSysClassifyList2;

    public String getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<SmallSysClassifyList2Bean> getSmallSysClassifyList2() {
        return smallSysClassifyList2;
    }

    /**
     * Even the flags sortFlag and allFlag are strings, so callers compare them as text.
     */
    public static class SmallSysClassifyList2Bean {

        private String catalogId;
        private String catalogName;
        private String parentCatalogId;
        private String dataValue;
        private String type;
        private String url;
        private String sortFlag;
        private String allFlag;

        public String getCatalogId() {
            return catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getParentCatalogId() {
            return parentCatalogId;
        }

        public String getDataValue() {
            return dataValue;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getSortFlag() {
            return sortFlag;
        }

        public String getAllFlag() {
            return allFlag;
        }
    }
}
