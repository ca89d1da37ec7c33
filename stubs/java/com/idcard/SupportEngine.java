// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// the kind of card to read. TengineID and h are its other names.
package com.idcard;

public enum SupportEngine implements TengineID, h {
    TIDCARD2, TIDBANK, TIDLPR, TIDJSZCARD, TIDEEPHK, TIDXSZCARD, TIDTICKET, TIDSSCCARD, TIDPASSPORT,
    TIDHOSPITALLIST, TIDBIZLIC
}
