/*
 * Models a store's home page: a version number and a list of floors, where each floor holds
 * configured entries, each entry holds goods, and each good holds its SKUs and label pairs. The
 * classes have only getters, and nothing here assigns a field, so values can arrive only from
 * outside through field reflection. Until then, strings and lists read null and numbers read zero.
 * Any list may therefore be null, and callers walk the data as floor, then entry, then good, then
 * SKU.
 */
package com.quanolix.ui.home.bean;

import java.util.List;

/**
 * The home page layout of a store: floors (list) by type, each with its items and goods.
 */
public class HomeAllBean {

    /**
     * Read as a long; nothing here compares it, so any check of whether the layout changed lies
     * with the caller.
     */
    private long version;
    /**
     * Floors in the order received; stays null rather than empty when nothing was filled in.
     */
    private List<ListBean> list;

    public long getVersion() {
        return version;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String type;
        /**
         * Kept as text rather than a boolean, so callers compare the string value itself.
         */
        private String isSuspend;
        private List<HomeConfigDateListBean> homeConfigDateList;

        public String getType() {
            return type;
        }

        public String getIsSuspend() {
            return isSuspend;
        }

        public List<HomeConfigDateListBean> getHomeConfigDateList() {
            return homeConfigDateList;
        }

        /**
         * One configured entry of a floor; its own type field is separate from the floor's type.
         */
        public static class HomeConfigDateListBean {

            private String configDataId;
            private String type;
            private String name;
            private String dataValue;
            /**
             * Image size as ints; an absent value reads zero, so a caller computing an aspect
             * ratio from imgWide over imgHigh must guard a zero height.
             */
            private int imgWide;
            private int imgHigh;
            private String url;
            private List<GoodMapsListBean> goodMaps;

            public String getConfigDataId() {
                return configDataId;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getDataValue() {
                return dataValue;
            }

            public int getImgWide() {
                return imgWide;
            }

            public int getImgHigh() {
                return imgHigh;
            }

            public String getUrl() {
                return url;
            }

            public List<GoodMapsListBean> getGoodMaps() {
                return goodMaps;
            }

            /**
             * A good shown in an entry, with display text, thumbnail, spec and a label whose start
             * and end times are plain strings that are not parsed here.
             */
            public static class GoodMapsListBean {

                private String goodId;
                private String goodType;
                private String groupCode;
                private String goodTitle;
                private String goodDescribe;
                private String thumImageUrl;
                private String spec;
                private String specUnit;
                private String remark;
                private String labelFlag;
                private String labelText;
                private String labelImg;
                private String labelStartTime;
                private String labelEndTime;
                /**
                 * One good may carry several SKUs; stock and price live on each SKU, not on the
                 * good.
                 */
                private List<ShopGoodsSkuListBean> shopGoodsSkuList;
                /**
                 * Refers to the outer HomeAllBean.SystemDeploy, which sits beside ListBean rather
                 * than inside this class.
                 */
                private List<SystemDeploy> systemDeployList;

                public String getGoodId() {
                    return goodId;
                }

                public String getGoodType() {
                    return goodType;
                }

                public String getGroupCode() {
                    return groupCode;
                }

                public String getGoodTitle() {
                    return goodTitle;
                }

                public String getGoodDescribe() {
                    return goodDescribe;
                }

                public String getThumImageUrl() {
                    return thumImageUrl;
                }

                public String getSpec() {
                    return spec;
                }

                public String getSpecUnit() {
                    return specUnit;
                }

                public String getRemark() {
                    return remark;
                }

                public String getLabelFlag() {
                    return labelFlag;
                }

                public String getLabelText() {
                    return labelText;
                }

                public String getLabelImg() {
                    return labelImg;
                }

                public String getLabelStartTime() {
                    return labelStartTime;
                }

                public String getLabelEndTime() {
                    return labelEndTime;
                }

                public List<ShopGoodsSkuListBean> getShopGoodsSkuList() {
                    return shopGoodsSkuList;
                }

                public List<SystemDeploy> getSystemDeployList() {
                    return systemDeployList;
                }

                public static class ShopGoodsSkuListBean {

                    private String goodSkuId;
                    private int onLineStock;
                    /**
                     * Held as an int with no unit applied here; any formatting for display happens
                     * in the caller.
                     */
                    private int terminalPrice;

                    public String getGoodSkuId() {
                        return goodSkuId;
                    }

                    public int getOnLineStock() {
                        return onLineStock;
                    }

                    public int getTerminalPrice() {
                        return terminalPrice;
                    }
                }
            }
        }
    }

    /**
     * A label name and content pair, attached to goods through systemDeployList.
     */
    public static class SystemDeploy {

        private String labelName;
        private String content;

        public String getLabelName() {
            return labelName;
        }

        public String getContent() {
            return content;
        }
    }
}
