/*
 * Holds the answer for one invoice's detail: a success flag and a message around a single data
 * object that names the invoice and its order and carries a list of log entries. The types nest as
 * response, then DataBean, then InvoiceLogListBean. Each has only bean-style getters and setters
 * and no logic, so a value goes in through a setter and comes back unchanged from its getter.
 * Anything never set keeps its Java default: false for result, 0 for the ints, and null for the
 * strings and the list.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class InvoiceDetailResponse {

    /**
     * Setting result does not touch data. A false result leaves data as it was, and a true one
     * does not fill it, so each of the two has to be checked on its own.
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

        private String invoiceNum;
        private String orderNum;
        /**
         * Stays null until setInvoiceLogList is called, which is not the same as an empty list.
         * Check it for null before iterating.
         */
        private List<InvoiceLogListBean> invoiceLogList;

        public String getInvoiceNum() {
            return invoiceNum;
        }

        public void setInvoiceNum(String invoiceNum) {
            this.invoiceNum = invoiceNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public List<InvoiceLogListBean> getInvoiceLogList() {
            return invoiceLogList;
        }

        public void setInvoiceLogList(List<InvoiceLogListBean> invoiceLogList) {
            this.invoiceLogList = invoiceLogList;
        }

        public static class InvoiceLogListBean {

            private int invoiceId;
            private int pid;
            /**
             * The accessors are named getCStatus and setCStatus. JavaBean introspection keeps both
             * capitals when the first two letters after get and set are upper case, so it names
             * the property "CStatus", while the field itself is "cStatus". A tool that binds by
             * field name and one that binds by accessor name will therefore look for different
             * keys.
             */
            private int cStatus;
            private String imgUrl;
            private String parkingName;
            private String invoiceLine;

            public int getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getCStatus() {
                return cStatus;
            }

            public void setCStatus(int cStatus) {
                this.cStatus = cStatus;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getParkingName() {
                return parkingName;
            }

            public void setParkingName(String parkingName) {
                this.parkingName = parkingName;
            }

            public String getInvoiceLine() {
                return invoiceLine;
            }

            public void setInvoiceLine(String invoiceLine) {
                this.invoiceLine = invoiceLine;
            }
        }
    }
}
