// Plain stand-in for WeChat Pay (WeChat open SDK): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
