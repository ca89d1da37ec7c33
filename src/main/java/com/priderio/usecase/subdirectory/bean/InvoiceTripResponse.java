/*
 * Wraps a success flag, a message and a list of Serializable trip rows. Each row holds a name, a
 * car number, a start value as text, a duration as text and a total amount. The rows carry no id
 * and no selection flag, unlike InvoiceListTripResponse.DataBean.
 */
package com.priderio.usecase.subdirectory.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceTripResponse {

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
     * Has no serialVersionUID, so the Java-computed one changes whenever the fields change.
     * Previously serialized rows then fail to deserialize.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String carNumber;
        /**
         * A String here but an int in InvoiceListTripResponse.DataBean. Copying a value between
         * the two needs parsing or formatting.
         */
        private String fromTime;
        private String totalTime;
        /**
         * A double. Sums such as 0.1 + 0.2 come out as 0.30000000000000004, so round before
         * showing.
         */
        private double totalPrice;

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

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
