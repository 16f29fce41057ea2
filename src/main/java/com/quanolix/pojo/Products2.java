/*
 * Models one response envelope: code and timestamp beside a data list of goods, each with SKU rows
 * and label entries. ClassifyGoodsListAdapter reads the title, thumbnail path, spec and the first
 * SKU's stock and price from each DataBean.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * The goods of one category, sorted into title catalogs.
 */
public class Products2 {

    private int code;
    private long timestamp;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goodId;
        private String goodTitle;
        private String thumImageUrl;
        private String spec;
        /**
         * indexs is an int and the title catalog fields are strings; nothing in the bean sorts by
         * them, so any ordering is up to the caller.
         */
        private int indexs;
        private String classifyShopGoodsVersion;
        private String titleCatalogId;
        private String titleCatalogName;
        /**
         * Null when absent; the adapter checks it for null and emptiness before taking the first
         * SKU.
         */
        private List<ShopGoodsSkuListBean> shopGoodsSkuList;
        private List<SystemDeploy> systemDeployList;

        public String getGoodId() {
            return goodId;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public String getThumImageUrl() {
            return thumImageUrl;
        }

        public String getSpec() {
            return spec;
        }

        public int getIndexs() {
            return indexs;
        }

        public String getClassifyShopGoodsVersion() {
            return classifyShopGoodsVersion;
        }

        public String getTitleCatalogId() {
            return titleCatalogId;
        }

        public String getTitleCatalogName() {
            return titleCatalogName;
        }

        public List<ShopGoodsSkuListBean> getShopGoodsSkuList() {
            return shopGoodsSkuList;
        }

        public List<SystemDeploy> getSystemDeployList() {
            return systemDeployList;
        }

        /**
         * Lighter than the SKU rows in Products: no spec or goodStatus, only the id plus int stock
         * and price.
         */
        public static class ShopGoodsSkuListBean {

            private String goodSkuId;
            private int onLineStock;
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

    /**
     * A separate type from Products.SystemDeploy, so lists of the two cannot be swapped even
     * though the fields match.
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
