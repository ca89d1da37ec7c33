// Plain stand-in for WeChat Pay (WeChat open SDK): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
