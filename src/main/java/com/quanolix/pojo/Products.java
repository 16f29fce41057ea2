/*
 * Models goods data in two shapes that share no state: the public fields are read directly and the
 * page fields go through getters. A page holds ListBean goods, each with its SKU rows and label
 * entries; total and hasNextPage let a pager decide whether to fetch more. Prices arrive as int in
 * SKU rows but as a String in terminalPrice above.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * A page of goods (list, total, hasNextPage); the older API sent one product in the public fields.
 */
public class Products {

    /**
     * Public fields need no getters and are assigned nowhere here; unfilled strings stay null and
     * inventory stays 0.
     */
    public String commodity_id;
    public String commodity_name;
    public String commodity_describe;
    public String commoDityShowRemark;
    public String terminalPrice;
    public int inventory;
    public String shopspec;
    public String spec;
    public String unit;
    public List<Images> scrollImageUrl;
    public List<ServiceWork> serviceList;
    public String thum_bnail_image_url;
    public String valid;
    private List<ListBean> list;
    /**
     * total comes separately from the list, so it need not equal list.size().
     */
    private int total;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * One good on the page; its label fields (labelFlag, labelText, labelImg and the lable start
     * and end times) are all strings, so any time window must be parsed by the caller.
     */
    public static class ListBean {

        private String goodId;
        private String goodName;
        private String goodTitle;
        private String goodDescribe;
        private String goodType;
        private String groupCode;
        private String thumImageUrl;
        private String spec;
        private String specUnit;
        private String specDesc;
        private String remark;
        private String labelFlag;
        private String labelText;
        private String labelImg;
        private String lableStartTime;
        private String lableEndTime;
        /**
         * Both lists are returned as held, so callers get null when absent and change the bean
         * when they change them.
         */
        private List<ShopGoodsSkuListBean> shopGoodsSkuList;
        private List<SystemDeploy> systemDeployList;

        public String getGoodId() {
            return goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public String getGoodDescribe() {
            return goodDescribe;
        }

        public String getGoodType() {
            return goodType;
        }

        public String getGroupCode() {
            return groupCode;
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

        public String getSpecDesc() {
            return specDesc;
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
         * One sellable variant: stock and terminalPrice are ints here, while goodStatus and spec
         * are strings.
         */
        public static class ShopGoodsSkuListBean {

            private String goodSkuId;
            private int onLineStock;
            private String spec;
            private int terminalPrice;
            private String goodStatus;

            public String getGoodSkuId() {
                return goodSkuId;
            }

            public int getOnLineStock() {
                return onLineStock;
            }

            public String getSpec() {
                return spec;
            }

            public int getTerminalPrice() {
                return terminalPrice;
            }

            public String getGoodStatus() {
                return goodStatus;
            }
        }
    }

    /**
     * Declared beside ListBean rather than inside it and used by every ListBean; it is a different
     * type from Products2.SystemDeploy even though both hold labelName and content.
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
