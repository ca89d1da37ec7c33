package com.evrozo.ocr.scanner.camera;

import android.graphics.Rect;

/** The scan frame in the coordinates of the (rotated) camera picture the recognizers read. */
public class FramingRect {

    private static Rect rect;

    public static Rect getFramingRect() {
        return rect;
    }

    public static Rect getRect() {
        return rect;
    }

    public static void setFramingRect(Rect framingRect) {
        rect = framingRect;
    }
}
