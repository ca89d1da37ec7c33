/*
 * Holds a reply with a success flag, a message and a list of DataBean entries; each entry holds an
 * id, a name, an address, a coordinate pair, two counts, several int codes, some text fields and a
 * display distance. Values only pass through setters and getters, and nothing is checked or
 * derived here.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class ParkingListResponse {

    private boolean result;
    private String message;
    /**
     * data is null until setData is called; an empty list instead means the reply carried no
     * entries.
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

        /**
         * parkingId reads 0 until set, so an entry that was never given an id can't be told apart
         * from one whose id is 0.
         */
        private int parkingId;
        private String name;
        private String address;
        /**
         * latitude and longitude are doubles, which keep about 15 significant digits, far more
         * than a coordinate such as 31.2304 uses.
         */
        private double latitude;
        private double longitude;
        /**
         * count and total are independent ints; the setters accept any values, including
         * negatives, and neither value is checked against the other.
         */
        private int count;
        private int total;
        /**
         * status, bank, functionType, structureType, groundType and indoorNavigation are plain
         * ints that read 0 until set; PoiListResponse keeps status, bank and functionType as ints
         * too, but structureType, groundType and indoorNavigation as Strings, so copying those
         * three across needs a conversion.
         */
        private int status;
        private int bank;
        private int functionType;
        private int structureType;
        private int groundType;
        private int indoorNavigation;
        private String goodsName;
        /**
         * nightPrice is text, not a number, so any arithmetic on it first needs parsing.
         */
        private String nightPrice;
        /**
         * location is a String kept alongside the latitude and longitude doubles; nothing here
         * keeps the two in step.
         */
        private String location;
        /**
         * showDistance is a float with about 7 significant digits, so 1234567.89 is held as
         * 1234567.875.
         */
        private float showDistance;

        public int getParkingId() {
            return parkingId;
        }

        public void setParkingId(int parkingId) {
            this.parkingId = parkingId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBank() {
            return bank;
        }

        public void setBank(int bank) {
            this.bank = bank;
        }

        public int getFunctionType() {
            return functionType;
        }

        public void setFunctionType(int functionType) {
            this.functionType = functionType;
        }

        public int getStructureType() {
            return structureType;
        }

        public void setStructureType(int structureType) {
            this.structureType = structureType;
        }

        public int getGroundType() {
            return groundType;
        }

        public void setGroundType(int groundType) {
            this.groundType = groundType;
        }

        public int getIndoorNavigation() {
            return indoorNavigation;
        }

        public void setIndoorNavigation(int indoorNavigation) {
            this.indoorNavigation = indoorNavigation;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getNightPrice() {
            return nightPrice;
        }

        public void setNightPrice(String nightPrice) {
            this.nightPrice = nightPrice;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public float getShowDistance() {
            return showDistance;
        }

        public void setShowDistance(float showDistance) {
            this.showDistance = showDistance;
        }
    }
}
