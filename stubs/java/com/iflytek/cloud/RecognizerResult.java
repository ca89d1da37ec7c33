// Plain stand-in for iFlytek speech recognition (iFlytek MSC): a recognition result, the
// recogniser's JSON text; the stand-in recognises nothing, so there is never one.
package com.iflytek.cloud;

public class RecognizerResult {

    public String getResultString() {
        return null;
    }
}
