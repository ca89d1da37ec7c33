package com.priderio.supports.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.evrozo.ocr.scanner.a.ScanCallback;
import com.idcard.CardEngine;
import com.idcard.CardFieldKeys;
import com.idcard.EngineStatus;
import com.idcard.SupportEngine;

/**
 * Reads an ID card from a picture file through the card engine, on a worker thread. On the main
 * thread the callback gets the front side, or the back side when no name was read; a picture the
 * engine can't read gives the front side with nothing in it.
 */
public class IdCardRecognizer {

    private static final CardFieldKeys[] FIELDS = {CardFieldKeys.NAME, CardFieldKeys.SEX, CardFieldKeys.FOLK,
            CardFieldKeys.BIRTHDAY, CardFieldKeys.ADDRESS, CardFieldKeys.NUM, CardFieldKeys.ISSUE, CardFieldKeys.PERIOD};

    private final Handler mainHandler;

    public IdCardRecognizer(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void recognize(final String path, final CardEngine engine, final ScanCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapFactory.decodeFile(path);
                String[] read = null;
                engine.TR_SetSupportEngine(SupportEngine.TIDCARD2);
                if (bitmap != null && engine.TR_LoadMemBitMap(bitmap) != EngineStatus.TR_FAIL) {
                    if (engine.TR_RECOCR() == EngineStatus.TR_OK) {
                        read = new String[FIELDS.length];
                        for (int i = 0; i < FIELDS.length; i++) {
                            read[i] = engine.TR_GetOCRFieldStringBuf(FIELDS[i]);
                        }
                    }
                    engine.TR_FreeImage();
                }
                final String[] f = read;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (f == null) {
                            callback.onIdCardFrontRecognized(null, null, null, null, null, null, bitmap);
                        } else if (TextUtils.isEmpty(f[0])) {
                            callback.onIdCardBackRecognized(f[6], f[7], bitmap);
                        } else {
                            callback.onIdCardFrontRecognized(f[0], f[1], f[2], f[3], f[4], f[5], bitmap);
                        }
                    }
                });
            }
        }).start();
    }
}
