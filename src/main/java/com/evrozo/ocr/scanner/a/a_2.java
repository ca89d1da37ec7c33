package com.evrozo.ocr.scanner.a;

/** {@link ScanCallback} under the name the ID-card image recognizer takes. */
public interface a_2 extends ScanCallback {
}
