package com.evrozo.ocr.scanner.framing;

import android.graphics.Rect;

/** The scan frame of {@link com.evrozo.ocr.scanner.camera.FramingRect}, under the name some recognizers use. */
public class FramingRect {

    public static Rect getRect() {
        return com.evrozo.ocr.scanner.camera.FramingRect.getRect();
    }
}
