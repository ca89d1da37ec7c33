/*
 * Holds a reply with a success flag, a message and a list of DataBean records, each with an int
 * oid, a trade number, an int dateline, a double amount, int status and paytype codes, a car
 * number, a month text and two name strings. The records are Serializable but the reply around
 * them is not, so a record can be serialized on its own while the whole reply can't.
 */
package com.priderio.usecase.travel.bean;

import java.io.Serializable;
import java.util.List;

public class RechargeRecordResponse {

    private boolean result;
    private String message;
    /**
     * data is null until setData is called; an empty list is a reply with no records.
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

    /**
     * Default Java serialization covers every field here, since each one is a String, an int or a
     * double.
     */
    public static class DataBean implements Serializable {

        private int oid;
        private String tradeNo;
        /**
         * dateline is a 32-bit int, so it holds values up to 2147483647.
         */
        private int dateline;
        /**
         * amount is a binary double: adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double amount;
        private int status;
        private int paytype;
        private String carNumber;
        /**
         * month is text, not a date, so ordering records by month compares strings.
         */
        private String month;
        private String managerName;
        private String collectName;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public int getDateline() {
            return dateline;
        }

        public void setDateline(int dateline) {
            this.dateline = dateline;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getManagerName() {
            return managerName;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public String getCollectName() {
            return collectName;
        }

        public void setCollectName(String collectName) {
            this.collectName = collectName;
        }
    }
}
