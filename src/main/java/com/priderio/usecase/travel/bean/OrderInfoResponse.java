/*
 * Carries a reply of a boolean result, a message string and one DataBean describing an order: its
 * name, car and seat numbers, an int status, a long ordertime, a datetime string, a double
 * currentmoney, and longitude and latitude as strings. Each field is filled by its setter and read
 * back by its getter with no conversion.
 */
package com.priderio.usecase.travel.bean;

public class OrderInfoResponse {

    private boolean result;
    private String message;
    private DataBean data;

    /**
     * The flag is read through getResult here, where the other replies use isResult, so code
     * written against those names must call this one instead.
     */
    public boolean getResult() {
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

        private String name;
        /**
         * car_number and seat_number keep their underscores in both the field and accessor names,
         * unlike the camelCase carNumber and seatNumber of OrderListResponse.
         */
        private String car_number;
        private String seat_number;
        private int status;
        /**
         * ordertime is a long while datetime is a string, and nothing here keeps the two in step.
         */
        private long ordertime;
        private String datetime;
        private double currentmoney;
        /**
         * Coordinates are strings, so numeric use needs Double.parseDouble or similar first, and a
         * null value makes that throw.
         */
        private String longitude;
        private String latitude;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getSeat_number() {
            return seat_number;
        }

        public void setSeat_number(String seat_number) {
            this.seat_number = seat_number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getOrdertime() {
            return ordertime;
        }

        public void setOrdertime(long ordertime) {
            this.ordertime = ordertime;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public double getCurrentmoney() {
            return currentmoney;
        }

        public void setCurrentmoney(double currentmoney) {
            this.currentmoney = currentmoney;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
