package com.quanolix.pojo.yl;

/**
 * Int fields read 0 when the value is absent. String fields keep null, as origTxnAmt and qrNo do
 * in the sample.
 */
public class PayStatus {

    /**
     * status : PAID
     * amount : 2000
     * termId : l91106
     * merCatCode : 5399
     * orderNo : 200001910271028510
     * settleKey : 20191027
     * settleDate : 2019-10-27
     * qrNo : null
     * respCode : 00
     * respMsg : 操作成功
     * origReqType : null
     * origTxnAmt : null
     * txnAmt : 2000
     * reqReserved : null
     * upReserved : null
     * currencyCode : 156
     * acqAddnData : {"terminalNoSign":"","data":""}
     * comInfo : {"terminalNoSign":"","data":""}
     * couponInfo : {"url":"","data":""}
     * voucherNum : T0020191027106289689400045753413
     * txnNo : T001RD001201910279702048768
     * id : 836
     */

    public String status;
    public int amount;
    public String merId;
    public String merName;
    public String termId;
    public String merCatCode;
    public String orderNo;
    public String settleKey;
    public String settleDate;
    public String qrNo;
    public String respCode;
    public String respMsg;
    public String origReqType;
    public String origTxnAmt;
    public int txnAmt;
    public String reqReserved;
    public String upReserved;
    public String currencyCode;
    /**
     * These three fields hold nested objects as raw strings and need separate parsing.
     */
    public String acqAddnData;
    public String comInfo;
    public String couponInfo;
    public String voucherNum;
    public String txnNo;
    public int id;
}
