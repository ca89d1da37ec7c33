/*
 * Wraps a success flag, a message and one data object holding a price, a long time value and a
 * list of pay entries. Each entry has an id, a name, a support string and a checked flag. The flag
 * belongs to the entry itself, so selection state travels with the list. There is no logic, only
 * accessors.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class PayMainResponse {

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
         * A double, so decimal amounts are approximate. For example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double price;
        /**
         * A long, 0 if never set. No conversion is done here.
         */
        private long toTime;
        /**
         * Null until set, which is different from an empty list. Check it before iterating.
         */
        private List<PayListBean> payList;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public long getToTime() {
            return toTime;
        }

        public void setToTime(long toTime) {
            this.toTime = toTime;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        public static class PayListBean {

            private int payId;
            private String payName;
            /**
             * Held as a String, not a boolean, so any test on it is a string comparison and a null
             * value must be handled.
             */
            private String support;
            /**
             * Starts false. Nothing here stops several entries from being checked at once, or
             * none.
             */
            private boolean checked;

            public int getPayId() {
                return payId;
            }

            public void setPayId(int payId) {
                this.payId = payId;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public String getSupport() {
                return support;
            }

            public void setSupport(String support) {
                this.support = support;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
