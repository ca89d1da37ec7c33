/*
 * Holds flat card fields that are set one at a time: an id, a name and an address, two counts as
 * text, int codes, descriptive strings, a start and an end coordinate pair, route length and time
 * as text, and two type markers. No value is checked or derived here; each getter returns what its
 * setter stored.
 */
package com.priderio.usecase.travel.bean;

/**
 * One card of the parking / POI card list, built from a parking or an AMap POI.
 */
public class PoiListResponse {

    /**
     * parkingid is 0 until set, which is the same value as an id of 0.
     */
    private int parkingid;
    private String parkingName;
    private String parkingAddress;
    /**
     * total is a String here but an int in ParkingListResponse.DataBean, so copying it across
     * turns 12 into "12"; surplusParking is text as well.
     */
    private String surplusParking;
    private String total;
    /**
     * status, bank and functionType keep the same int type they have in
     * ParkingListResponse.DataBean, so they copy across unchanged.
     */
    private int status;
    private int bank;
    private int functionType;
    /**
     * dataType is an int and aMapDataType is a String; the two are set separately, and nothing
     * here keeps them consistent.
     */
    private int dataType;
    /**
     * structureType, groundType and indoorNavigation are Strings here, though
     * ParkingListResponse.DataBean holds them as ints.
     */
    private String structureType;
    private String groundType;
    private String indoorNavigation;
    private String goodsName;
    private String nightPrice;
    /**
     * Each coordinate reads 0.0 until set, so a card whose start or end was never filled points at
     * latitude 0, longitude 0.
     */
    private double startLongitude;
    private double startLatitude;
    private double endLongitude;
    private double endLatitude;
    /**
     * length and time are text, so sorting cards by them compares strings and puts "10" before
     * "9".
     */
    private String length;
    private String time;
    private String aMapDataType;

    public int getParkingid() {
        return parkingid;
    }

    public void setParkingid(int parkingid) {
        this.parkingid = parkingid;
    }

    public String getParkingName() {
        return parkingName;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public String getSurplusParking() {
        return surplusParking;
    }

    public void setSurplusParking(String surplusParking) {
        this.surplusParking = surplusParking;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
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

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getStructureType() {
        return structureType;
    }

    public void setStructureType(String structureType) {
        this.structureType = structureType;
    }

    public String getGroundType() {
        return groundType;
    }

    public void setGroundType(String groundType) {
        this.groundType = groundType;
    }

    public String getIndoorNavigation() {
        return indoorNavigation;
    }

    public void setIndoorNavigation(String indoorNavigation) {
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

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getaMapDataType() {
        return aMapDataType;
    }

    public void setaMapDataType(String aMapDataType) {
        this.aMapDataType = aMapDataType;
    }
}
