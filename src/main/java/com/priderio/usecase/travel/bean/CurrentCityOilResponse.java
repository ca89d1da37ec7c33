/*
 * Carries a reply of a boolean result, a message string and one DataBean holding four double
 * values named b92, b95, b98 and b0, each with its own getter and setter and no logic linking
 * them.
 */
package com.priderio.usecase.travel.bean;

public class CurrentCityOilResponse {

    private boolean result;
    private String message;
    /**
     * Null until setData runs, so reading any of the four values through getData needs a null
     * check first.
     */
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
         * Each value defaults to 0.0 when never set, so a zero here cannot be told apart from one
         * the reply left out.
         */
        private double b92;
        private double b95;
        private double b98;
        private double b0;

        public double getB92() {
            return b92;
        }

        public void setB92(double b92) {
            this.b92 = b92;
        }

        public double getB95() {
            return b95;
        }

        public void setB95(double b95) {
            this.b95 = b95;
        }

        public double getB98() {
            return b98;
        }

        public void setB98(double b98) {
            this.b98 = b98;
        }

        public double getB0() {
            return b0;
        }

        public void setB0(double b0) {
            this.b0 = b0;
        }
    }
}
