/*
 * Splits the raw string on semicolons and keeps the resultStatus and result values; other parts,
 * such as memo, are dropped, and an empty input leaves both null.
 */
package com.priderio.supports.alipay;

import android.text.TextUtils;

/**
 * The pay result string Alipay hands back, in the form resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order, its part would overwrite result with empty text.
            if (param.startsWith("resultStatus")) {
                resultStatus = getValue(param, "resultStatus");
            } else if (param.startsWith("result")) {
                result = getValue(param, "result");
            }
        }
    }

    private static String getValue(String param, String key) {
        String prefix = key + "={";
        int end = param.lastIndexOf("}");
        // A part missing "key={" or a closing brace gives an empty string.
        if (!param.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        return param.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
