// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// EngineParams under its obfuscated name.
package com.idcard;

public interface d_2 {
    EngineParams T_SET_RECMODE = EngineParams.T_SET_RECMODE;
}
