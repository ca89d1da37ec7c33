/*
 * Wraps a list of trip rows with a success flag and a message. Each DataBean row holds an id, a
 * name, a car number, a start value as an int, a duration as text, a paid amount and a checked
 * flag. The rows have no logic beyond their accessors. The data list is null until it is set.
 */
package com.priderio.usecase.subdirectory.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceListTripResponse {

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

    /**
     * Declares no serialVersionUID, so Java derives one from the class's shape. Adding, removing
     * or retyping a field changes that value, and rows serialized before the change can then no
     * longer be read.
     */
    public static class DataBean implements Serializable {

        private int oid;
        private String name;
        private String carNumber;
        /**
         * Stored as an int here, while InvoiceTripResponse.DataBean keeps a String under the same
         * name, so moving a value between the two needs a conversion. An int holds at most
         * 2,147,483,647.
         */
        private int fromTime;
        private String totalTime;
        /**
         * A binary double cannot hold most decimal fractions exactly. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so round before showing or totalling amounts.
         */
        private double payPrice;
        /**
         * Starts false, and nothing in this class sets it. A row stays unselected until
         * setChecked(true) is called.
         */
        private boolean checked;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public int getFromTime() {
            return fromTime;
        }

        public void setFromTime(int fromTime) {
            this.fromTime = fromTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
