package com.priderio.usecase.travel.offlinemap;

import android.content.Context;

import com.priderio.usecase.travel.utils.ToastUtil;

/** Toasts of the offline map screens. */
public class ToastUtils2 {

    public static void show(Context context, String message) {
        ToastUtil.showShortToast(context, message);
    }
}
