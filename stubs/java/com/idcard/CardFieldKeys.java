// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// a recognised field; nValue is its index, TMAX.nValue the number of fields. TFieldID and c_2 are
// its other names.
package com.idcard;

public enum CardFieldKeys implements TFieldID, c_2 {
    NAME, SEX, FOLK, BIRTHDAY, ADDRESS, NUM, ISSUE, PERIOD,
    TBANK_NUM, TBANK_NAME, TBANK_ORGCODE, TBANK_CLASS, TBANK_CARD_NAME,
    EEP_NUM, EEP_NAME, EEP_BIRTH, EEP_SEX, EEP_PERIOD, EEP_PLACE_ISSUE, EEP_MACHINE_RCODE,
    LPR_NUM, LPR_PLATECOLOR,
    DL_NUM, DL_NAME, DL_SEX, DL_COUNTRY, DL_ADDRESS, DL_BIRTHDAY, DL_ISSUE_DATE, DL_CLASS, DL_VALIDFROM,
    DL_VALIDFOR,
    DP_PLATENO, DP_TYPE, DP_OWNER, DP_ADDRESS, DP_USECHARACTER, DP_MODEL, DP_VIN, DP_ENGINENO,
    DP_REGISTER_DATE, DP_ISSUE_DATE,
    TMAX;

    public final int nValue = ordinal();
}
