package com.quanolix.pojo;

public class OrderRequest extends BaseRequest {
    public String indentChildrenId;//子订单id
    public String indentId;//订单id
    public String remark;//备注
    public String taxNumber;//纳税人识别号
    public String voucherTilte;//发票抬头
    public String refundId;//退货Id
    /**
     * indentoddnumbers and indentOddnumbers are distinct fields that differ only in case. Setting
     * one leaves the other null, so fill the one the consumer reads.
     */
    public String indentoddnumbers;//订单编号
    public String indentOddnumbers;//订单编号
    public String indentKey;//订单状态key
    public String refundCause;//退货退款原因
    public String businessId;//商家ID
    public String logisticsstatus;//物流状态
    public String paystatus;//支付状态
    public String receiveMoneyStartTime;//查询退货退款开始时间
    public String receiveMoneyEndTime;//查询退货退款结束时间
    public String refundState;//退货退款类型
    public String isVoucher;//是否需要发票：1需要/0不需要
    public String takeAddressId;//收货地址id
    public String payWay;//支付方式
    public String handlemoney;//用户账户余额支付
    public String payPwd;//支付密码
    public String userName;//姓名
    public String type;
}
