/*
 * Holds a reply with a success flag, a message and a list of history entries, each one an
 * OtherBean from SearchMarkPointResponse with one more field, from.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class SearchHistoryResponse {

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

    /** A place found or searched before: a named place, and where it came from. */
    public static class DataBean extends SearchMarkPointResponse.DataBean.OtherBean {

        /**
         * Besides from, an entry has id, address, latitude, longitude and name through its
         * superclasses, and it is Serializable because HomeBean is.
         */
        private String from;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }
    }
}
