/*
 * A reply with a success flag and a message and no data; its flag getter is getResult, where the
 * other replies use isResult.
 */
package com.priderio.usecase.travel.bean;

public class SelfParkingResponse {

    private boolean result;
    private String message;

    public boolean getResult() {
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
