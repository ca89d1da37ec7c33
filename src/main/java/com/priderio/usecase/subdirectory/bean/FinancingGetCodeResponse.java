/*
 * Holds a response made of a success flag, a message and one data object with a single message
 * task id. There are only accessors.
 */
package com.priderio.usecase.subdirectory.bean;

public class FinancingGetCodeResponse {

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
         * The only value in data; it is null both when data is missing and when this field is
         * unset.
         */
        private String messageTaskId;

        public String getMessageTaskId() {
            return messageTaskId;
        }

        public void setMessageTaskId(String messageTaskId) {
            this.messageTaskId = messageTaskId;
        }
    }
}
