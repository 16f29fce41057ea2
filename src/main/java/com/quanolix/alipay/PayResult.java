/*
 * Wraps the map returned by Alipay's PayTask.payV2, keeping its resultStatus and result entries;
 * an absent key leaves that field null.
 */
package com.quanolix.alipay;

import java.util.Map;

/**
 * Alipay's pay answer: the map PayTask.payV2 returns (resultStatus, result).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * The map must not be null; only these two keys are read and any others are ignored.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
