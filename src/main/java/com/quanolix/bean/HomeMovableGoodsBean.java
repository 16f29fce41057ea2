/*
 * Holds one page of promotion goods, read only through getters. Each ListBean entry pairs
 * promotion data (activity price, original price, rule id, type code, status) with a GoodMapsBean
 * holding the product's display fields and its SKU list. hasNextPage tells a pager whether to ask
 * for another page.
 */
package com.quanolix.bean;

import java.util.List;

/**
 * A page of the goods of a promotion.
 */
public class HomeMovableGoodsBean {

    /**
     * Goods of this page, in the order received.
     */
    private List<ListBean> list;
    /**
     * When false, this page is the last, and a pager should stop asking for more.
     */
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One promoted product: the promotion's own fields plus goodId, which also appears inside
     * goodMaps.
     */
    public static class ListBean {

        /**
         * Promotion price and original price are whole numbers, in the same unit as each other, so
         * callers can compare them directly.
         */
        private int activityPrice;
        private int originalPrice;
        private String activityRuleId;
        private String activityTypeCode;
        private String goodId;
        private String status;
        /**
         * Product details for this entry; the promotion fields above do not repeat them.
         */
        private GoodMapsBean goodMaps;

        public int getActivityPrice() {
            return activityPrice;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public String getActivityRuleId() {
            return activityRuleId;
        }

        public String getActivityTypeCode() {
            return activityTypeCode;
        }

        public String getGoodId() {
            return goodId;
        }

        public String getStatus() {
            return status;
        }

        public GoodMapsBean getGoodMaps() {
            return goodMaps;
        }

        /**
         * Display fields of the product: title, description, thumbnail, spec and a label with its
         * text, image and start and end times, all kept as strings.
         */
        public static class GoodMapsBean {

            private String goodId;
            private String goodType;
            private String groupCode;
            private String goodTitle;
            private String goodDescribe;
            private String thumImageUrl;
            private String spec;
            private String specDesc;
            private String labelFlag;
            private String labelText;
            private String labelImg;
            /**
             * The label start and end times stay as unparsed text; any comparison against the
             * current time happens in the caller.
             */
            private String lableStartTime;
            private String lableEndTime;
            /**
             * One entry per SKU, each with its own id, stock and price.
             */
            private List<ShopGoodsSkuListBean> shopGoodsSkuList;
            /**
             * Extra name and content pairs shown with the product; their type is declared at the
             * outer level.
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

            public String getSpecDesc() {
                return specDesc;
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

            public String getLableStartTime() {
                return lableStartTime;
            }

            public String getLableEndTime() {
                return lableEndTime;
            }

            public List<ShopGoodsSkuListBean> getShopGoodsSkuList() {
                return shopGoodsSkuList;
            }

            public List<SystemDeploy> getSystemDeployList() {
                return systemDeployList;
            }

            /**
             * One purchasable variant. Stock and terminal price are ints; the integration
             * deduction is the only double.
             */
            public static class ShopGoodsSkuListBean {

                private String goodSkuId;
                private int onLineStock;
                private int terminalPrice;
                private double addPriceBuyDeductIntegration;
                private int addPriceBuyDeductPrice;

                public String getGoodSkuId() {
                    return goodSkuId;
                }

                public int getOnLineStock() {
                    return onLineStock;
                }

                public int getTerminalPrice() {
                    return terminalPrice;
                }

                public double getAddPriceBuyDeductIntegration() {
                    return addPriceBuyDeductIntegration;
                }

                public int getAddPriceBuyDeductPrice() {
                    return addPriceBuyDeductPrice;
                }
            }
        }
    }

    /**
     * A label name with its content text, used by GoodMapsBean.systemDeployList.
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
