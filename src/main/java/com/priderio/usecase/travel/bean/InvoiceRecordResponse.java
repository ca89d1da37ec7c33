/*
 * Carries a reply of a boolean result, a message string and a list of DataBean records, each with
 * an int vid, a dateline string, an account string and an int part, all stored and returned
 * unchanged.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class InvoiceRecordResponse {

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

        private int vid;
        /**
         * Unlike the numeric dateline fields in CashRecordResponse and MyNewsResponse, this one is
         * a string, so any time arithmetic needs parsing first.
         */
        private String dateline;
        private String account;
        /**
         * An int that defaults to 0 when the reply leaves it out.
         */
        private int part;

        public int getVid() {
            return vid;
        }

        public void setVid(int vid) {
            this.vid = vid;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getPart() {
            return part;
        }

        public void setPart(int part) {
            this.part = part;
        }
    }
}
