// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// the engine under its obfuscated name.
package com.idcard;

public interface e extends TRECAPI {
}
