// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// EngineParams under its vendor name.
package com.idcard;

public interface TParam {
    EngineParams T_SET_RECMODE = EngineParams.T_SET_RECMODE;
}
