/*
 * Carries one reply made of a boolean result, a message string and a single DataBean holding two
 * double amounts, balance and shareBalance. Callers fill it through the setters and read it
 * through the getters, and no member checks or derives anything.
 */
package com.priderio.usecase.travel.bean;

public class AccountBalanceResponse {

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
         * Both amounts default to 0.0 when never set, so a zero cannot be told apart from a value
         * the reply left out.
         */
        private double balance;
        private double shareBalance;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getShareBalance() {
            return shareBalance;
        }

        public void setShareBalance(double shareBalance) {
            this.shareBalance = shareBalance;
        }
    }
}
