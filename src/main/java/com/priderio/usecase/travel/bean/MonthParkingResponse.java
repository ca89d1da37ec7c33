/*
 * Carries a reply of a boolean result, a message string and a list of DataBean records, each with
 * a car number, a parking name, a dateline and a totalTime, all held as strings and returned
 * exactly as set.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class MonthParkingResponse {

    private boolean result;
    private String message;
    /**
     * getData returns the stored list itself, and null before setData, never a copy or an empty
     * list.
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

        private String carNumber;
        private String parkingName;
        /**
         * dateline and totalTime are text, not numbers, so any sorting or summing by them first
         * needs parsing, and a null value makes that parse fail.
         */
        private String dateline;
        private String totalTime;

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }
    }
}
