/*
 * Holds a response made of a success flag, a message and one data object. The data object carries
 * a code, a pay path, a price, an out time, a risk-check result and a reason. Every data field is
 * a string stored as given, with no parsing here.
 */
package com.priderio.usecase.subdirectory.bean;

public class FinancingResultResponse {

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

        private String code;
        private String payPath;
        /**
         * A String, so it must be parsed before any arithmetic.
         */
        private String price;
        /**
         * Kept as text; no date handling happens in this class.
         */
        private String outTime;
        /**
         * A String result, compared by content; reason below is a separate field and is not tied
         * to it here.
         */
        private String riskCheckResult;
        private String reason;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPayPath() {
            return payPath;
        }

        public void setPayPath(String payPath) {
            this.payPath = payPath;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getRiskCheckResult() {
            return riskCheckResult;
        }

        public void setRiskCheckResult(String riskCheckResult) {
            this.riskCheckResult = riskCheckResult;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
