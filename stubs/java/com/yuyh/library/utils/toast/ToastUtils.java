// Replacement of the yuyh library (no served artifact): toast helper; showSingleToast shows the
// text in the one toast of the app, so toasts never queue up.
package com.yuyh.library.utils.toast;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;

    public static void showSingleToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
