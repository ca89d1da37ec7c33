// Plain stand-in for the card OCR engine (native TR OCR SDK; readable, vendor and obfuscated names):
// the engine. Its start-up is a licence check that no key passes here, so it never starts and
// every call answers failure (TR_FAIL, null, 0).
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

public interface CardEngine extends Serializable {
    EngineStatus TR_StartUP(Context context, String key);

    String TR_GetEngineTimeKey();

    EngineStatus TR_SetSupportEngine(SupportEngine engine);

    EngineStatus TR_SetParam(EngineParams param, int value);

    EngineStatus TR_LoadMemBitMap(Bitmap bitmap);

    int TR_BankJudgeExist4Margin(int left, int top, int right, int bottom);

    EngineStatus TR_RECOCR();

    EngineStatus TR_GetCardNumState();

    String TR_GetOCRFieldStringBuf(CardFieldKeys field);

    String TR_GetOCRStringBuf();

    byte[] TR_GetHeadImgBuf();

    int TR_GetHeadImgBufSize();

    int TR_GetLineRect(int index);

    EngineStatus TR_FreeImage();

    EngineStatus TR_ClearUP();
}
