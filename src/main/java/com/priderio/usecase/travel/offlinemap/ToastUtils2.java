package com.priderio.usecase.travel.offlinemap;

import android.content.Context;
import android.widget.Toast;

/** Toasts of the offline map screens. */
public class ToastUtils2 {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
