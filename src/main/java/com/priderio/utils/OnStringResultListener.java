package com.priderio.utils;

/** Answer of a request as one string. */
public interface OnStringResultListener {
    void onResult(String result);
}
