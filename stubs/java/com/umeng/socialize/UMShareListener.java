// Plain stand-in for the Umeng share service (Umeng Share SDK): the share callbacks. Some callers
// override the obfuscated twins a (start) and b (result), so those are what the real names run
// unless overridden.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    default void onStart(SHARE_MEDIA platform) {
        a(platform);
    }

    default void onResult(SHARE_MEDIA platform) {
        b(platform);
    }

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);

    default void a(SHARE_MEDIA platform) {
    }

    default void b(SHARE_MEDIA platform) {
    }
}
