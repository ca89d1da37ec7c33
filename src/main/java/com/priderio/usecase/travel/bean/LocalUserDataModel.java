/*
 * Keeps the signed-in user's details and the seat and order state in public static fields, so
 * every part of the app reads and writes one shared copy, directly or through the static setters
 * and getters, which only assign and return. Nothing here saves the values, so they last only as
 * long as the loaded class. The empty-slot ids -1, -10 and -8 differ per slot, so checks must use
 * the exact number of the slot they test.
 */
package com.priderio.usecase.travel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's state, held statically for the whole app.
 */
public class LocalUserDataModel {

    /**
     * Null until setUid runs, like every String field here that has no starting value.
     */
    public static String uid;
    public static String accesstoken;
    public static String userName;
    public static String passWord;
    public static String cashPassword;
    public static String imei;
    public static String exChangeCode;
    public static String isNewUser;
    public static String nick;
    public static String gender;
    public static String image_url;
    /** Account balance as text; screens parse it with Float/Double.valueOf. */
    public static String balance = "0";
    /**
     * One shared ArrayList that getCarNumber returns as is, so adding or clearing through any
     * caller changes the list every reader sees.
     */
    public static List<String> carNumber = new ArrayList<>();
    /** Days until a monthly rent ends; -1 when there is none to remind of. */
    public static int propertyDay = -1;
    /**
     * An int defaulting to 0 with no setter here, so it changes only by direct assignment.
     */
    public static int insider;
    /** The order whose parked seat was marked (seatNumber, seatId, seatFloor); -10 when none. */
    public static int orderId = -10;
    /**
     * seatNumber and seatId start as empty strings rather than null, so string calls on them do
     * not throw before a seat is set; seatFloor starts at 1 and is an int, while tempSeatFloor and
     * ingSeatFloor are strings.
     */
    public static String seatNumber = "";
    public static String seatId = "";
    public static int seatFloor = 1;
    /** The parking whose seat was marked without an order (tempSeat*); -1 when none. */
    public static int tempParkId = -1;
    /**
     * These three stay null until their setters run, so they are only meaningful while tempParkId
     * is not -1.
     */
    public static String tempSeatNumber;
    public static String tempSeatFloor;
    public static String tempSeatId;
    /** The order in progress (ing*); -8 when there is none. */
    public static int ingOrderId = -8;
    /**
     * Starts as "0" and, like balance, is kept as text rather than a number.
     */
    public static String ingUsed = "0";
    /**
     * The remaining ing* values have no starting value, so the strings are null and ingParkId is 0
     * until set; ingOrderId is what tells whether an order is in progress.
     */
    public static String ingCarNumber;
    public static String ingSeatNumber;
    public static String ingSeatId;
    public static String ingSeatFloor;
    public static String ingGoodsName;
    public static int ingParkId;
    public static String ingParkName;
    public static String ingStructureType;
    public static String ingindoorNavigation;
    /**
     * isHint, isEnd, the start coordinates, isNewUser and exChangeCode are strings, not booleans
     * or numbers, so callers compare or parse them as text.
     */
    public static String isHint;
    public static String isEnd;
    public static String startLongitude;
    public static String startLatitude;

    public static void setUid(String uid) {
        LocalUserDataModel.uid = uid;
    }

    public static void setAccesstoken(String accesstoken) {
        LocalUserDataModel.accesstoken = accesstoken;
    }

    public static void setUserName(String userName) {
        LocalUserDataModel.userName = userName;
    }

    public static void setPassWord(String passWord) {
        LocalUserDataModel.passWord = passWord;
    }

    public static void setCashPassword(String cashPassword) {
        LocalUserDataModel.cashPassword = cashPassword;
    }

    /**
     * The getters return the stored field directly, with no copy and no default substituted.
     */
    public static String getImei() {
        return imei;
    }

    public static void setImei(String imei) {
        LocalUserDataModel.imei = imei;
    }

    public static String getExChangeCode() {
        return exChangeCode;
    }

    public static String getIsNewUser() {
        return isNewUser;
    }

    public static void setBalance(String balance) {
        LocalUserDataModel.balance = balance;
    }

    public static List<String> getCarNumber() {
        return carNumber;
    }

    /**
     * Setters only assign and none touches the matching seat fields, so emptying a slot means
     * setting its id back to the sentinel and clearing its seat fields separately.
     */
    public static void setOrderId(int orderId) {
        LocalUserDataModel.orderId = orderId;
    }

    public static String getSeatNumber() {
        return seatNumber;
    }

    public static void setSeatNumber(String seatNumber) {
        LocalUserDataModel.seatNumber = seatNumber;
    }

    public static void setSeatId(String seatId) {
        LocalUserDataModel.seatId = seatId;
    }

    public static int getSeatFloor() {
        return seatFloor;
    }

    public static void setSeatFloor(int seatFloor) {
        LocalUserDataModel.seatFloor = seatFloor;
    }

    public static void setTempParkId(int tempParkId) {
        LocalUserDataModel.tempParkId = tempParkId;
    }

    public static String getTempSeatNumber() {
        return tempSeatNumber;
    }

    public static void setTempSeatNumber(String tempSeatNumber) {
        LocalUserDataModel.tempSeatNumber = tempSeatNumber;
    }

    public static String getTempSeatFloor() {
        return tempSeatFloor;
    }

    public static void setTempSeatFloor(String tempSeatFloor) {
        LocalUserDataModel.tempSeatFloor = tempSeatFloor;
    }

    public static void setTempSeatId(String tempSeatId) {
        LocalUserDataModel.tempSeatId = tempSeatId;
    }

    public static int getIngOrderId() {
        return ingOrderId;
    }

    public static void setIngOrderId(int ingOrderId) {
        LocalUserDataModel.ingOrderId = ingOrderId;
    }

    public static String getIngUsed() {
        return ingUsed;
    }

    public static void setIngUsed(String ingUsed) {
        LocalUserDataModel.ingUsed = ingUsed;
    }

    public static void setIngCarNumber(String ingCarNumber) {
        LocalUserDataModel.ingCarNumber = ingCarNumber;
    }

    public static void setIngSeatNumber(String ingSeatNumber) {
        LocalUserDataModel.ingSeatNumber = ingSeatNumber;
    }

    public static void setIngSeatId(String ingSeatId) {
        LocalUserDataModel.ingSeatId = ingSeatId;
    }

    public static void setIngSeatFloor(String ingSeatFloor) {
        LocalUserDataModel.ingSeatFloor = ingSeatFloor;
    }

    public static void setIngGoodsName(String ingGoodsName) {
        LocalUserDataModel.ingGoodsName = ingGoodsName;
    }

    public static void setIngParkId(int ingParkId) {
        LocalUserDataModel.ingParkId = ingParkId;
    }

    public static void setIngParkName(String ingParkName) {
        LocalUserDataModel.ingParkName = ingParkName;
    }

    public static void setIngStructureType(String ingStructureType) {
        LocalUserDataModel.ingStructureType = ingStructureType;
    }

    public static void setIngindoorNavigation(String ingindoorNavigation) {
        LocalUserDataModel.ingindoorNavigation = ingindoorNavigation;
    }

    public static void setIsHint(String isHint) {
        LocalUserDataModel.isHint = isHint;
    }

    public static void setIsEnd(String isEnd) {
        LocalUserDataModel.isEnd = isEnd;
    }

    public static void setStartLongitude(String startLongitude) {
        LocalUserDataModel.startLongitude = startLongitude;
    }

    public static void setStartLatitude(String startLatitude) {
        LocalUserDataModel.startLatitude = startLatitude;
    }
}
