// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// the engine under its vendor name.
package com.idcard;

public class TRECAPIImpl extends CardEngineImpl {
}
