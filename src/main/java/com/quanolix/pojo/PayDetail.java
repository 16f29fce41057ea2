/*
 * Holds wallet data in two groups of fields that share no state: public Strings read directly, and
 * a paged list reached through getters. None of them is assigned here, so unfilled ones read null
 * or false.
 */
package com.quanolix.pojo;

import java.util.List;

/**
 * A page of wallet records (list, hasNextPage); a pay-code record comes in the public fields.
 */
public class PayDetail {

    public String amount;
    public String balanceSnapshot;
    public String channelDesc;
    public String operationTypeDesc;
    public String createDate;
    public String merName;
    public String origReqType;
    public String txnAmt;
    private List<ListBean> list;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    /**
     * All four values are strings, so summing or comparing money means parsing them first.
     */
    public static class ListBean {

        private String money;
        private String cause;
        private String nowMoney;
        private String createTime;

        public String getMoney() {
            return money;
        }

        public String getCause() {
            return cause;
        }

        public String getNowMoney() {
            return nowMoney;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
