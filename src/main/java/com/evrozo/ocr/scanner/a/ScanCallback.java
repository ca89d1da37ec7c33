package com.evrozo.ocr.scanner.a;

import android.graphics.Bitmap;

/** Receives what was read from an ID card: its front side, or its back side. */
public interface ScanCallback {

    void onIdCardFrontRecognized(String name, String sex, String nation, String birthday, String address, String idNumber, Bitmap source);

    void onIdCardBackRecognized(String issue, String period, Bitmap source);
}
