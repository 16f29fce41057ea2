/*
 * Holds payment and refund details for one order: private fields behind get/set pairs, plus public
 * fields and a nested RefunfMapBean. It implements Serializable and computes nothing; every value
 * is stored as given.
 */
package com.quanolix.pojo;

import java.io.Serializable;

public class Refunds implements Serializable{
    /**
     * payMoney and freightMoney are int while goodPrice is a String, so combining them needs a
     * parse by the caller.
     */
    private int payMoney;
    private int freightMoney;
    private String orderListSn;
    private String payCallbackNumber;
    private String payMode;
    /**
     * int field with a get/set pair; reads 0 until setPayTrue is called.
     */
    private int payTrue;
    private String goodPrice;
    /**
     * Declared after goodPrice but its accessors come first; field order has no effect on
     * behaviour.
     */
    private String orderPaySn;

    public String getOrderPaySn() {
        return orderPaySn;
    }

    public void setOrderPaySn(String orderPaySn) {
        this.orderPaySn = orderPaySn;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(int freightMoney) {
        this.freightMoney = freightMoney;
    }

    public String getOrderListSn() {
        return orderListSn;
    }

    public void setOrderListSn(String orderListSn) {
        this.orderListSn = orderListSn;
    }

    public String getPayCallbackNumber() {
        return payCallbackNumber;
    }

    public void setPayCallbackNumber(String payCallbackNumber) {
        this.payCallbackNumber = payCallbackNumber;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public int getPayTrue() {
        return payTrue;
    }

    public void setPayTrue(int payTrue) {
        this.payTrue = payTrue;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    /**
     * RefunfMapBean is a non-static inner class. Each instance needs an enclosing Refunds
     * (outer.new RefunfMapBean()). It implements Serializable, so a Refunds
     * with a non-null refunfMap can be serialized.
     */
    public RefunfMapBean refunfMap;
    public class RefunfMapBean implements Serializable {

        /**
         * Public fields of the nested bean, each null until assigned; refund_amount below is a
         * double, unlike the String fields around it.
         */
        public String out_trade_no;
        public String trade_no;
        public String operator_id;
        public String refund_reason;
        public String terminal_id;
        public String store_id;
        public double refund_amount;
        public String out_request_no;
    }
    /**
     * These public int fields read 0 until assigned, while refundAmount stays null; refundAmount
     * is a String, unlike payMoney.
     */
    public int businessId;
    public int commoDityId;
    public int countNumber;
    public String refundAmount;
    /**
     * 退货的唯一代码
     */
    public String code;

    /**
     * 退货的时工作人员审核状态
     */
    public String protectDroitProcessStatus;
    /**
     * 退货的时候 处理流转状态
     */
    public String protectDroitStatus;
    /**
     * 退货类型
     */
    public String protectDroitType;

}
