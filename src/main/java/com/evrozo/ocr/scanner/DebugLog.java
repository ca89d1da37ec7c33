package com.evrozo.ocr.scanner;

import android.util.Log;

/** Debug log of the card scanner. */
public class DebugLog {

    public static void log(String message) {
        Log.d("CardScanner", message);
    }
}
