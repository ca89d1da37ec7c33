/*
 * Holds only a success flag and a message, with no data part; result reads false until
 * setResult(true) is called.
 */
package com.priderio.usecase.travel.bean;

public class RegisterResponse {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
