/*
 * Holds one refund's id, text, amount and state as public Strings, each null until assigned.
 */
package com.quanolix.pojo;

/**
 * 描述 退款class
 */

public class Refund {
    public String refundId;
    public String refundTitle;
    public String refundTime;
    public String refundExplain;
    public String indentChildrenId;
    public String refundMoney;
    public String refundState;
    public String refundCause;
    public String refundReason;
}
