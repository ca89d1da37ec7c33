// Plain stand-in for iFlytek speech recognition (iFlytek MSC): an error of the recogniser.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public SpeechError(String description) {
        super(description);
    }
}
