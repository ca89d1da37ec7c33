// Plain stand-in for the Alipay payment app (Alipay SDK): no payment is made; pay() answers
// "cancelled by the user" (resultStatus 6001) unless a test set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";
    private static volatile String resultForTest;

    public PayTask(Activity activity) {
    }

    /** The result string in Alipay's format: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        String answer = resultForTest;
        return answer != null ? answer : CANCELLED;
    }

    /** For tests only: the string every later pay() returns; null restores the cancelled answer. */
    public static void setResultForTest(String payResult) {
        resultForTest = payResult;
    }
}
