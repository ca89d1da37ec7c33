/*
 * Holds a success flag, a message and a data value that is a plain String rather than a nested
 * bean, so any structure inside it is left for the reader to parse.
 */
package com.priderio.usecase.travel.bean;

public class ResultResponse {

    private boolean result;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
