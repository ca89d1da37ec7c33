// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// EngineStatus under its obfuscated name.
package com.idcard;

public interface g {
    EngineStatus TR_FAIL = EngineStatus.TR_FAIL;
    EngineStatus TR_TIME_OUT = EngineStatus.TR_TIME_OUT;
}
