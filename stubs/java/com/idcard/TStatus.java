// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// EngineStatus under its vendor name.
package com.idcard;

public interface TStatus {
    EngineStatus TR_FAIL = EngineStatus.TR_FAIL;
    EngineStatus TR_TIME_OUT = EngineStatus.TR_TIME_OUT;
}
