/*
 * Carries a reply of a boolean result, a message string and a list of DataBean entries that each
 * wrap one carNumber string, with plain getters and setters and no checks.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class CarNumberResponse {

    private boolean result;
    private String message;
    /**
     * getData returns null until setData is called; it never substitutes an empty list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String carNumber;

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }
    }
}
