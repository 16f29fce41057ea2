/*
 * Holds the fields of an order submission as public strings, plus a list of PayProduct entries for
 * the ordered items; it extends BaseRequest.
 */
package com.quanolix.order;

import com.quanolix.pojo.BaseRequest;

import java.util.List;

public class PayOrderRequest extends BaseRequest {

    public String couponId;             // 优惠券id
    public String activitytype;
    public String addressRange;
    public String businessId;               // 商家id
    public String deviceId;
    public String carRecommendUser;         //推荐人id
    public String carRecommendBusinessName;
    public String sign;                 // 签名
    public String carType;
    public String commoDityId;            // 下单商品ID
    public String process;
    public String commoDityCount;             // 下单商品数量
    public String submitType;
    public String shopId;
    /**
     * shopCartChecked starts as an empty string, while every other field stays null until it is
     * assigned.
     */
    public String shopCartChecked = "";
    public String receivemoneystartTime;      // 提货开始时间
    public String receivemoneyendTime;        // 送货结束时间
    public String count;
    public String userPhone;               // 用户手机号
    public String buynowFlag;
    public String buynow_count;
    public String coupon_id;           // 优惠券id
    public String takeAddressId;            // 地址id
    /**
     * One PayProduct per ordered item, each carrying its own id and count.
     */
    public List<PayProduct> commoDityIds;

}
