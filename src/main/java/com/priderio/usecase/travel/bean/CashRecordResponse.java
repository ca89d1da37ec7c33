/*
 * Carries a reply of a boolean result, a message string and a list of DataBean records, each with
 * a double money amount, an int dateline, an int result and a card string; everything is stored
 * and returned exactly as set.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class CashRecordResponse {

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

        private double money;
        /**
         * As an int, dateline holds values only up to 2147483647, unlike the long dateline of
         * MyNewsResponse.
         */
        private int dateline;
        /**
         * This int result belongs to one record and is separate from the outer boolean result of
         * the whole reply.
         */
        private int result;
        private String card;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getDateline() {
            return dateline;
        }

        public void setDateline(int dateline) {
            this.dateline = dateline;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }
    }
}
