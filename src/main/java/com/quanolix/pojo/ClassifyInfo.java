/*
 * Models a category tree response: an envelope with code, msg and timestamp, then level-one
 * entries in data, each with its level-two list, each of which has a level-three list. Url is a
 * separate picture with its size.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * The category tree of a store: level one (data), its level two and level three.
 */
public class ClassifyInfo {

    /**
     * Response envelope fields; a null data list is possible whenever the response omits it, so
     * callers should check it.
     */
    private String code;
    private String msg;
    private long timestamp;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Level-one entries hold only their id and their children; their names come from
         * elsewhere.
         */
        private String catalogId;
        private List<SmallSysClassifyList2Bean> smallSysClassifyList2;

        public String getCatalogId() {
            return catalogId;
        }

        public List<SmallSysClassifyList2Bean> getSmallSysClassifyList2() {
            return smallSysClassifyList2;
        }

        public static class SmallSysClassifyList2Bean {

            /**
             * A level-two entry keeps parentCatalogId pointing back to the level-one catalogId,
             * and it carries display fields the lower level lacks.
             */
            private String catalogId;
            private String catalogName;
            private String parentCatalogId;
            private String iconUrl;
            private String dataValue;
            private String type;
            private String url;
            private String urlBgColor;
            private List<SmallSysClassifyList3Bean> smallSysClassifyList3;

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

            public String getDataValue() {
                return dataValue;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlBgColor() {
                return urlBgColor;
            }

            public List<SmallSysClassifyList3Bean> getSmallSysClassifyList3() {
                return smallSysClassifyList3;
            }

            public static class SmallSysClassifyList3Bean {

                /**
                 * Leaf level: id, name and icon only, with no further children.
                 */
                private String catalogId;
                private String catalogName;
                private String iconUrl;

                public String getCatalogId() {
                    return catalogId;
                }

                public String getCatalogName() {
                    return catalogName;
                }

                public String getIconUrl() {
                    return iconUrl;
                }
            }
        }
    }

    public static class Url {

        /**
         * Width and height are strings here, unlike the int sizes in Images, so they need parsing
         * before any layout maths.
         */
        private String imageUrl;
        private String wide;
        private String high;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getWide() {
            return wide;
        }

        public String getHigh() {
            return high;
        }
    }
}
