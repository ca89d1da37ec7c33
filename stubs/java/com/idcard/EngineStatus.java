// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// a call's status. TStatus and g are its other names.
package com.idcard;

public enum EngineStatus implements TStatus, g {
    TR_OK, TR_FAIL, TR_TIME_OUT
}
