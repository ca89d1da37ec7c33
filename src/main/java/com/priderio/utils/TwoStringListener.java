package com.priderio.utils;

/** Answer of a request as two strings. */
public interface TwoStringListener {
    void onResult(String first, String second);
}
