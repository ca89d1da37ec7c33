// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// an engine setting. TParam and d_2 are its other names.
package com.idcard;

public enum EngineParams implements TParam, d_2 {
    T_SET_RECMODE
}
