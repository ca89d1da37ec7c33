/*
 * Carries a reply of a boolean result, a message string and a list of DataBean orders. Each order
 * row holds its ids, type and pay status as ints, car, parking, seat and goods details, structure
 * and indoor-navigation codes, a time range as two longs with a totalTime string, a double
 * totalPrice and string coordinates. Only the row is Serializable, so a single order can go
 * through Java serialization as one object while the outer response cannot.
 */
package com.priderio.usecase.travel.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse {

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
     * Every field is a primitive or a String, so serializing a row needs no extra work; no
     * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing a field changes it, which stops rows written before the change from being read
     * back.
     */
    public static class DataBean implements Serializable {

        /**
         * orderid and pid are plain ints that default to 0 when missing, so 0 cannot be told apart
         * from an absent id.
         */
        private int orderid;
        private int pid;
        /**
         * type and payStatus are int codes whose values are not named anywhere in this class.
         */
        private int type;
        private int payStatus;
        private String carNumber;
        private String parkingName;
        /**
         * seatId is an int here while seatNumber and seatFloor are strings, so putting all three
         * into strings needs String.valueOf on the id.
         */
        private int seatId;
        private String seatNumber;
        private String seatFloor;
        private String goodsName;
        /**
         * structureType and indoorNavigation are int codes too, each defaulting to 0 when absent.
         */
        private int structureType;
        private int indoorNavigation;
        /**
         * fromTime and toTime are longs; totalTime is separate text, and nothing here computes it
         * from them or checks that fromTime is not after toTime.
         */
        private long fromTime;
        private long toTime;
        private String totalTime;
        /**
         * Defaults to 0.0, so a missing price reads as zero.
         */
        private double totalPrice;
        /**
         * Both coordinates are strings and need parsing before numeric use; a null value makes
         * Double.parseDouble throw a NullPointerException.
         */
        private String longitude;
        private String latitude;

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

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

        public int getSeatId() {
            return seatId;
        }

        public void setSeatId(int seatId) {
            this.seatId = seatId;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getSeatFloor() {
            return seatFloor;
        }

        public void setSeatFloor(String seatFloor) {
            this.seatFloor = seatFloor;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getStructureType() {
            return structureType;
        }

        public void setStructureType(int structureType) {
            this.structureType = structureType;
        }

        public int getIndoorNavigation() {
            return indoorNavigation;
        }

        public void setIndoorNavigation(int indoorNavigation) {
            this.indoorNavigation = indoorNavigation;
        }

        public long getFromTime() {
            return fromTime;
        }

        public void setFromTime(long fromTime) {
            this.fromTime = fromTime;
        }

        public long getToTime() {
            return toTime;
        }

        public void setToTime(long toTime) {
            this.toTime = toTime;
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
