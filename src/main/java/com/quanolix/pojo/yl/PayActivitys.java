/*
 * Carries payment activity data as public fields: payer and risk details as raw strings, and
 * coupon details both as a raw string and as a CouponInfoBean list.
 */
package com.quanolix.pojo.yl;

import java.util.List;

public class PayActivitys {


    /**
     * couponInfoStr : {"type":"1","spnsrId":"sncwCoupon","offstAmt":2000}
     * couponInfo : [{"type":"1","spnsrId":"sncwCoupon","offstAmt":2000}]
     * riskInfoStr : {"geoLatLong":"","mercLatLong":""}
     */

    public String payerInfoStr;
    public String couponInfoStr;
    public String riskInfoStr;
    public List<CouponInfoBean> couponInfo;

    /**
     * Non-static inner class, so each instance needs an enclosing PayActivitys.
     */
    public class CouponInfoBean {
        /**
         * type : 1
         * spnsrId : sncwCoupon
         * offstAmt : 2000
         */

        public String type;
        public String spnsrId;
        public int offstAmt;
    }
}
