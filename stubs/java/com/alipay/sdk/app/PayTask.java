// Plain stand-in for the Alipay payment app (Alipay SDK): no payment is made; pay() answers
// unpaid (a result with no status) unless a test set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String UNPAID = "resultStatus={};memo={};result={}";
    private static volatile String resultForTest;

    public PayTask(Activity activity) {
    }

    /** The result string in Alipay's format: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        String answer = resultForTest;
        return answer != null ? answer : UNPAID;
    }

    /** For tests only: the string every later pay() returns; null restores the unpaid answer. */
    public static void setResultForTest(String payResult) {
        resultForTest = payResult;
    }
}
