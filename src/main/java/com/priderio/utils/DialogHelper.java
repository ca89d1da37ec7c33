/*
 * Forwards each call unchanged to DialogUtils, so both classes give the same two styled alerts,
 * built new on every call.
 */
package com.priderio.utils;

import android.content.Context;

import com.flyco.dialog.d.b_2;

/** The app's alerts, as {@link DialogUtils} makes them. */
public class DialogHelper {

    public static b_2 createStyledBottomDialog(Context context) {
        return DialogUtils.createStyledBottomDialog(context);
    }

    public static b_2 createStyledListDialog(Context context) {
        return DialogUtils.createStyledListDialog(context);
    }
}
