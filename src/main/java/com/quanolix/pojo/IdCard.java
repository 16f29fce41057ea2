package com.quanolix.pojo;

/**
 * Public string fields are set directly. All default to null except bank_desc, which starts empty
 * so it can be shown or joined without a null check.
 */
public class IdCard {
    /// <summary>
    /// 版本号
    /// </summary>
    public String version;
    /// <summary>
    /// 签名公钥证书
    /// </summary>
    public String signPubKeyCert;
    /// <summary>
    /// 字符集编码
    /// </summary>
    public String encoding;
    /// <summary>
    /// 签名
    /// </summary>
    public String signature;
    /// <summary>
    /// 商户代码
    /// </summary>
    public String merId;
    /// <summary>
    /// 签名方法
    /// </summary>
    public String signMethod;
    /// <summary>
    /// 二维码数据
    /// </summary>
    public String tokenPayData;
    /// <summary>
    /// 请求方保留域
    /// </summary>
    public String reqReserved;
    /// <summary>
    /// 发卡机构代码
    /// </summary>
    public String issInsCode;
    /// <summary>
    /// 交易子类
    /// </summary>
    public String txnSubType;
    /// <summary>
    /// 业务类型
    /// </summary>
    public String bizType;
    /// <summary>
    /// 临时支付信息
    /// </summary>
    public String temporaryPayInfo;
    /// <summary>
    /// 预留域
    /// </summary>
    public String reserved;
    /// <summary>
    /// 脱卡状态
    /// </summary>
    public String activateStatus;
    /// <summary>
    /// 客户信息
    /// </summary>
    public String customerInfo;
    /// <summary>
    /// 账号
    /// </summary>
    public String accNo;
    /// <summary>
    /// 支付卡类型
    /// </summary>
    public String payCardType;
    /// <summary>
    /// 手机号
    /// </summary>
    public String userPhone;
    /// <summary>
    /// 应答码
    /// </summary>
    public String respCode;
    /// <summary>
    /// 交易类型
    /// </summary>
    public String txnType;
    /// <summary>
    /// 收单机构代码
    /// </summary>
    public String acqInsCode;
    /// <summary>
    /// 交易时间
    /// </summary>
    public String txnTime;
    /// <summary>
    /// 应答信息
    /// </summary>
    public String respMsg;
    /// <summary>
    /// 接入类型
    /// </summary>
    public String accessType;
    /// <summary>
    /// 订单号
    /// </summary>
    public String orderId;
    /// <summary>
    /// 当前用户id
    /// </summary>
    public String userId;
    /// <summary>
    /// 当前用户 银行描述
    /// </summary>
    public String bank_desc = "";

    /**
     * Returns tokenPayData alone, so logging or concatenating the object shows only that value and
     * none of the other fields. It returns null when tokenPayData is unset.
     */
    @Override
    public String toString() {
        return tokenPayData;
    }

}
