package com.quanolix.pojo;

import java.util.List;

/**
 * Fields are public and filled directly. The int ids default to 0 when absent and the lists to
 * null.
 */
public class HomePage {
    public int template_id ;//模板ID
    public String template_type;//模板类型
    public String commodity_types;//分类ID
    public int business_company_id;//集团ID
    public String scrol_areas;//滚动区域
    public String channels;//频道
    public List<NoticeBean> notice;//消息通知
    public List<ChannelBean> channel;//频道
    public List<ScrolAareasBean> scrolAareas;//滚动区域
    public List<ComomDityTypesBean> commoDityTypes;//商品类别

    /**
     * These are non-static inner classes, so each instance keeps a reference to an enclosing
     * HomePage and needs one to be created.
     */
    public class NoticeBean{
        /*公告正文*/
        public String noticeValue;

        /*公告ID*/
        public String noticeId;

    }

    public class ChannelBean{
        /*频道广告图片路径*/
        public String channelImageUrl;

        /*频道ID*/
        public String id;

        /*频道图片路径*/
        public String channelUrl;

        /*频道名称*/
        public String channelName;

    }

    public class ScrolAareasBean{

        /*滚动条ID*/
        public String id;

        /*滚动条值，如值为链接时需拼接域名*/
        public String scrolAreaValue;

        /*滚动区域图片所属类型 如图片、视频、链接等*/
        public String scrolAreaValueType;

        /*当valueType类型为 链接 时，是否以图片方式展示 */
        public String valueIsShowImage;

        /*当valueType类型为 链接 时，是否以图片方式展示 说明*/
        public String valueIsShowImageDesc;

        /*scrolAreaValueType 说明*/
        public String scrolAreaValueTypeDesc;

        /*滚动区域图片路径*/
        public String scrolAreaImageUrl;

        /*当类型为图片时*/
        public String scrolAreaLableDesc;
        /*滚动条名称*/
        public String scrolAreaName;

        /**
         * Joins a fixed host prefix to scrolAreaImageUrl, so printing the bean yields a full image
         * address. An unset path appears as the text null after the prefix.
         */
        @Override
        public String toString() {
            return "https://erp.shop.example/"+scrolAreaImageUrl;
        }
    }


    public class ComomDityTypesBean{
        /*后台分类名称*/
        public String templateCommodityTypeName;

        /*分类ID*/
        public String id;

        /*频道类型ID*/
        public String commodityTypeId;

        /*频道类型图片路径*/
        public String templateCommodityTypeImageUrl;

        /*频道类型对应商品ID列表*/
        public String commodityTypeCommodityInfoId;

    }

}
