/*
 * Holds a response made of a success flag, a message and one data object with a single time
 * string. There is no logic beyond accessors.
 */
package com.priderio.usecase.subdirectory.bean;

public class FinancingInResponse {

    /**
     * A primitive boolean that stays false unless set.
     */
    private boolean result;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so any parsing into a date or time is up to the caller.
         */
        private String innerTime;

        public String getInnerTime() {
            return innerTime;
        }

        public void setInnerTime(String innerTime) {
            this.innerTime = innerTime;
        }
    }
}
