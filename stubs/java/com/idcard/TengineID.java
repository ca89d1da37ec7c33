// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// SupportEngine under its vendor name.
package com.idcard;

public interface TengineID {
    SupportEngine TIDBANK = SupportEngine.TIDBANK;
}
