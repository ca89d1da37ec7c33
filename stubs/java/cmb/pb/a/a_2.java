// Plain stand-in for the CMB one-net pay keyboard (CMB pay SDK, obfuscated): there is no bank
// keyboard; it handles no URL.
package cmb.pb.a;

import android.app.Activity;
import android.webkit.WebView;

public class a_2 {

    public a_2(Activity activity) {
    }

    /** HandleUrlCall: whether the URL was taken over by the bank keyboard. */
    public boolean a(WebView view, String url) {
        return false;
    }
}
