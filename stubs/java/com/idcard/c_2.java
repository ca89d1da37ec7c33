// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// CardFieldKeys under its obfuscated name.
package com.idcard;

public interface c_2 {
    CardFieldKeys NAME = CardFieldKeys.NAME;
    CardFieldKeys SEX = CardFieldKeys.SEX;
    CardFieldKeys FOLK = CardFieldKeys.FOLK;
    CardFieldKeys BIRTHDAY = CardFieldKeys.BIRTHDAY;
    CardFieldKeys ADDRESS = CardFieldKeys.ADDRESS;
    CardFieldKeys NUM = CardFieldKeys.NUM;
    CardFieldKeys ISSUE = CardFieldKeys.ISSUE;
    CardFieldKeys PERIOD = CardFieldKeys.PERIOD;
}
