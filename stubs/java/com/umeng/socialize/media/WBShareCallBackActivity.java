// Plain stand-in for the Umeng share service (Umeng Share SDK): the screen the Weibo client
// answers a share to. No Weibo client exists here, so it has nothing to hand on and closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
