package com.priderio.utils;

/** Answer of a request: a result flag ("true" on success) and its data or message. */
public interface OnResultCallback {
    void onResult(String result, Object data);
}
