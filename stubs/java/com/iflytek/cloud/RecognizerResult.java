// Plain stand-in for iFlytek speech recognition (iFlytek MSC): a recognition result, the
// recogniser's JSON text.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
