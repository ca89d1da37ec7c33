// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// SupportEngine under its obfuscated name.
package com.idcard;

public interface h {
    SupportEngine TIDCARD2 = SupportEngine.TIDCARD2;
}
