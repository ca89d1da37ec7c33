/*
 * Shows toasts: long ones through Toast directly, short ones through trinea's ToastUtils. show,
 * showTip and showToast are aliases of showShortToast.
 */
package com.priderio.usecase.travel.utils;

import android.content.Context;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

/** Toasts. */
public class ToastUtil {

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongToastRes(Context context, int resId) {
        // resId is a string resource, and Toast resolves it.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String message) {
        // Every short toast goes through this one call, so changing it changes each alias.
        ToastUtils.show(context, message);
    }

    public static void show(Context context, String message) {
        showShortToast(context, message);
    }

    public static void showTip(Context context, String message) {
        showShortToast(context, message);
    }

    public static void showToast(Context context, String message) {
        showShortToast(context, message);
    }
}
