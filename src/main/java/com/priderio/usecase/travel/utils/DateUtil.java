package com.priderio.usecase.travel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of the backend, which counts time in seconds since 1970. */
public class DateUtil {

    /** A time in seconds as text in the given pattern. */
    public static String formatTimestamp(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** A date in the given pattern as seconds, or null if the text does not match it. */
    public static Long parseDateToSeconds(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return null;
        }
    }

    /** A duration in seconds as HH:mm:ss. */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
