package com.quanolix.pojo;

/**
 * 描述 推送消息Bean
 */

public class PushMes {
    /**
     * Every field is a string, including the time and both ids.
     */
    public String title;//标题
    public String content;//内容
    public String dateTime;//时间
    public String type;//类型
    public String avatar;//图片地址
    public String businessId;//订单id
    public String commoDityId;//商品id
}
