/*
 * Holds a response made of a success flag, a message and a data object. The data object wraps a
 * list of asset records, each with an int type, a price string, a long dateline and an int status.
 * The class only stores values; it does no filtering or sorting.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class FinancingAssetDetailResponse {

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

        /**
         * The list is null until set; an empty list and an absent one are distinct states.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A numeric code that defaults to 0 when unset; its meaning is not defined here.
             */
            private int type;
            /**
             * A String, unlike the int and long fields beside it, so any arithmetic on it requires
             * parsing first.
             */
            private String price;
            /**
             * A long, so values beyond int range fit; its unit is not set by this class.
             */
            private long dateline;
            private int status;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public long getDateline() {
                return dateline;
            }

            public void setDateline(long dateline) {
                this.dateline = dateline;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
