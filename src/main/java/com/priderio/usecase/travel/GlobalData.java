package com.priderio.usecase.travel;

/**
 * Device identifiers read once at start (login and home screens).
 */
public class GlobalData {

    public static String deviceId;
    public static String imei;
}
