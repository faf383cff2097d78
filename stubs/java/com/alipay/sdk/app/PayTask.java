package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK: not the real SDK, and no payment is made. pay answers
 * "user cancelled" (status 6001) unless a test has set the next answer with setNextResult.
 */
public class PayTask {
    private static volatile String nextResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer the next pay call returns, once.
     */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    /**
     * Ignores orderInfo, unlike the real pay, which runs the Alipay payment.
     */
    public String pay(String orderInfo) {
        String result = nextResult;
        nextResult = null;
        return result != null ? result : "resultStatus={6001};memo={用户取消};result={}";
    }
}
