// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// CardFieldKeys under its vendor name.
package com.idcard;

public interface TFieldID {
    CardFieldKeys TBANK_NUM = CardFieldKeys.TBANK_NUM;
}
