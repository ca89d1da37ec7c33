/*
 * Carries a reply of a boolean result, a message string and a list of car numbers held as plain
 * strings, unlike CarNumberResponse, which wraps each one in a DataBean.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class FrozenCarNumberRespone {

    private boolean result;
    private String message;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
