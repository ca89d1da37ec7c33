// Replacement of JDAddressSelector (no served artifact): BottomDialog (obfuscated), shows a selector at the bottom of the screen.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class a_2 extends Dialog {

    public a_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** init */
    public void a(Context context, f selector) {
        setContentView(selector.getView());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (256 * context.getResources().getDisplayMetrics().density);
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }
}
