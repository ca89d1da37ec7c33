// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// the engine. TR_StartUP is its licence check: no key is made, so with any key it answers TR_FAIL
// and the engine never starts; every other call answers as on an engine that has not started.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

public class CardEngineImpl implements e {

    @Override
    public EngineStatus TR_StartUP(Context context, String key) {
        return EngineStatus.TR_FAIL;
    }

    @Override
    public String TR_GetEngineTimeKey() {
        return null;
    }

    @Override
    public EngineStatus TR_SetSupportEngine(SupportEngine engine) {
        return EngineStatus.TR_FAIL;
    }

    @Override
    public EngineStatus TR_SetParam(EngineParams param, int value) {
        return EngineStatus.TR_FAIL;
    }

    @Override
    public EngineStatus TR_LoadMemBitMap(Bitmap bitmap) {
        return EngineStatus.TR_FAIL;
    }

    /** Bit mask of the card edges found (none). */
    @Override
    public int TR_BankJudgeExist4Margin(int left, int top, int right, int bottom) {
        return 0;
    }

    @Override
    public EngineStatus TR_RECOCR() {
        return EngineStatus.TR_FAIL;
    }

    @Override
    public EngineStatus TR_GetCardNumState() {
        return EngineStatus.TR_FAIL;
    }

    @Override
    public String TR_GetOCRFieldStringBuf(CardFieldKeys field) {
        return null;
    }

    @Override
    public String TR_GetOCRStringBuf() {
        return null;
    }

    @Override
    public byte[] TR_GetHeadImgBuf() {
        return null;
    }

    @Override
    public int TR_GetHeadImgBufSize() {
        return 0;
    }

    @Override
    public int TR_GetLineRect(int index) {
        return 0;
    }

    @Override
    public EngineStatus TR_FreeImage() {
        return EngineStatus.TR_FAIL;
    }

    @Override
    public EngineStatus TR_ClearUP() {
        return EngineStatus.TR_FAIL;
    }
}
