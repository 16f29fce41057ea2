/*
 * Holds one page of game goods for the Paradise tab, with a flag that tells whether a further page
 * exists. Each good carries a time window and its SKUs with their stock and price.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * A page of game goods of the Paradise tab.
 */
public class HeavenListBean {

    private List<ListBean> list;
    /**
     * Defaults to false when absent, which stops further page loads.
     */
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public static class ListBean {

        private String goodId;
        private String groupCode;
        private String goodTitle;
        private String goodDescribe;
        private String thumImageUrl;
        /**
         * Start and end times stay strings, so comparing them needs parsing first.
         */
        private String startTime;
        private String endTime;
        private String remark;
        /**
         * A good may list several SKUs, each with its own stock and price.
         */
        private List<ShopGoodsSkuListBean> shopGoodsSkuList;

        public String getGoodId() {
            return goodId;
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

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getRemark() {
            return remark;
        }

        public List<ShopGoodsSkuListBean> getShopGoodsSkuList() {
            return shopGoodsSkuList;
        }

        public static class ShopGoodsSkuListBean {

            private String goodSkuId;
            private int onLineStock;
            /**
             * Prices and stock are whole ints and default to 0 when absent.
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
