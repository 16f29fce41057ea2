package com.quanolix.pojo;

import java.io.Serializable;

/**
 * What the backend answers to a pay request: sign for Alipay, tn for UnionPay, the rest for WeChat (packageX is its package).
 */
public class PaySign implements Serializable {

    public String sign;
    public String tn;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String packageX;
}
