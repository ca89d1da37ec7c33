/*
 * Carries a reply of a boolean result, a message string and a list of DataBean news items, each
 * with a title, a long dateline, a picture string and a url string, stored and returned unchanged.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class MyNewsResponse {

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

        private String title;
        /**
         * A long, so it holds far larger values than the int dateline of CashRecordResponse; it
         * defaults to 0 when unset.
         */
        private long dateline;
        /**
         * picture and url are kept as raw strings, and nothing here checks that they are
         * well-formed.
         */
        private String picture;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getDateline() {
            return dateline;
        }

        public void setDateline(long dateline) {
            this.dateline = dateline;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
