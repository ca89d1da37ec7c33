/*
 * Wraps a success flag, a message and a list of rows. Each row pairs an order id and a car number
 * with a village name, a dateline string, a count and a price. The class has only accessors and no
 * logic, so every value comes back exactly as it was set.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class InvoicePropertyResponse {

    private boolean result;
    private String message;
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
        /**
         * Defaults to 0 when never set, so a real id of 0 cannot be told apart from a missing one.
         * The same holds for number.
         */
        private int orderid;

        private String carNumber;
        private String villageName;
        /**
         * Kept as plain text. Nothing here parses or checks it as a date.
         */
        private String dateline;
        private int number;
        /**
         * A double, so decimal amounts are approximate. Adding three prices of 0.1 gives
         * 0.30000000000000004, so round before display or comparison.
         */
        private double price;

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
