/*
 * Carries payment request fields as public members. Most are strings and txnAmt is an int. Payee
 * details exist both as the raw payeeInfoStr and as a structured PayeeInfoBean.
 */
package com.quanolix.pojo.yl;

public class PayInfo {


    /**
     * acqAddnData : {"bizTp":"0002","payType":"1","version":"1.0"}
     * txnNo : 32587657813823312
     * orderNo : 32587657
     * txnAmt : 1
     * paymentValidTime : 6000
     * currencyCode : 156
     * qrCodeType : GRAPHIC
     */

    public String payeeInfoStr;
    public String acqAddnData;
    public String txnNo;
    public String orderNo;
    public int txnAmt;
    public String paymentValidTime;
    public String currencyCode;
    public String payeeComments;
    public PayeeInfoBean payeeInfo;
    public String qrCodeType;

    /**
     * Non-static inner class, so creating one directly needs a PayInfo instance.
     */
    public class PayeeInfoBean {
        public String name;
        public String id;
        public String termId;
        public String merCatCode;
    }
}
