package com.priderio.usecase.travel.utils;

/** Phone numbers as shown to the user: the middle four digits hidden, e.g. 138****5678. */
public class PhoneUtils {

    public static String maskPhone(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }
}
