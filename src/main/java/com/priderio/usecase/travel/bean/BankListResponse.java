/*
 * Carries a reply of a boolean result, a message string and a list of DataBean rows, each row an
 * int id with bank and card strings; the class only stores and returns what its setters receive.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class BankListResponse {

    private boolean result;
    private String message;
    /**
     * Stays null until setData runs, and getData hands back the same list object, so edits a
     * caller makes to it show up in this response too.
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

        private int id;
        private String bank;
        private String card;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }
    }
}
