/*
 * Holds a response made of a success flag, a message and one pricing block. The block holds a unit
 * price, a count, a total and a discount amount. Each value is stored exactly as given; nothing
 * here computes one from another.
 */
package com.priderio.usecase.subdirectory.bean;

public class DiscountsResponse {

    /**
     * A primitive boolean that reads false until set.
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
         * The amounts are binary doubles, so sums such as 0.1 + 0.2 may not print as exact
         * decimals.
         */
        private double price;
        private int number;
        /**
         * Stored as given and not derived; with price 2.5 and number 4 it holds whatever was set,
         * not necessarily 10.0.
         */
        private double totalPrice;
        /**
         * Held apart from totalPrice; no method here applies this discount to the total.
         */
        private double discountsPrice;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getDiscountsPrice() {
            return discountsPrice;
        }

        public void setDiscountsPrice(double discountsPrice) {
            this.discountsPrice = discountsPrice;
        }
    }
}
