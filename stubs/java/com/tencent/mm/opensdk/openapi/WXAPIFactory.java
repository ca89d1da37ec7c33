// Plain stand-in for WeChat Pay (WeChat open SDK): there is no WeChat app; each request sent is
// answered "cancelled by the user" (errCode -2) unless a test set another errCode. The answer is
// delivered by the next handleIntent call.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WXAPIFactory {
    private static final int ERR_USER_CANCEL = -2;
    private static volatile int errCodeForTest = ERR_USER_CANCEL;
    private static BaseReq unanswered;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                unanswered = req;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (unanswered == null) {
                    return false;
                }
                unanswered = null;
                BaseResp resp = new BaseResp();
                resp.errCode = errCodeForTest;
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** For tests only: the errCode of every later answer (0 = paid); -2 restores "cancelled". */
    public static void setResultForTest(int errCode) {
        errCodeForTest = errCode;
    }
}
