/*
 * Carries an order request's parameters as public String fields, added to what BaseRequest
 * provides, with no logic of its own.
 */
package com.quanolix.order;

import com.quanolix.pojo.BaseRequest;

public class OrderRequest extends BaseRequest {

    public String indentId;
    public String remark;
    public String payWay;
    public String takeAddressId;
    /**
     * Java names are case-sensitive, so this field and the next one are two separate fields that
     * can hold different values.
     */
    public String indentOddnumbers;
    public String indentoddnumbers;
    /**
     * 子订单层级对应的id
     */
    public String indentChildrenId;

    public String logisticsstatus;
    public String paystatus;
    public String refundState;
    public String refundCause;
    public String businessId;
    /**
     * 开具发票标识
     */
    public String isVoucher;
    /**
     * 发票抬头
     */
    public String voucherTilte;

    /**
     * 税号
     */
    public String taxNumber;

    public String indentKey;



    public String refundId;

    /**
     * 收款开始时间
     */
    public String receiveMoneyStartTime;
    /**
     * 收款结束时间
     */
    public String receiveMoneyEndTime;
}
