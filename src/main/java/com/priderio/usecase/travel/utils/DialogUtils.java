package com.priderio.usecase.travel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.flyco.dialog.d.a_2;
import com.luck.picture.lib.b.c_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.utils.LoadingDialogUtils;

import java.io.File;
import java.io.FileNotFoundException;

/** Dialogs, pickers and text shown to the user: the loading spinner, the avatar picker, phone numbers, highlights. */
public class DialogUtils {
    private static Dialog loadingDialog;
    private static RequestQueue watched;

    /**
     * Shows a spinner over the activity while the app's requests are out; one at a time, until
     * hideLoadingDialog or the answer to the last request that is out.
     */
    public static void showLoadingDialog(final Activity activity) {
        final RequestQueue queue = FWApplication.getInstance().getRequestQueue();
        if (pending(queue) == 0) {
            hideLoadingDialog(activity);
            return;
        }
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != activity) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = LoadingDialogUtils.createLoadingDialog(activity, "");
            loadingDialog.setOwnerActivity(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (watched != queue) {
            watched = queue;
            queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    if (loadingDialog != null && pending(queue) == 0) {
                        hideLoadingDialog(loadingDialog.getOwnerActivity());
                    }
                }
            });
        }
    }

    /** The requests of the queue not yet answered (a filter that counts them and cancels none). */
    private static int pending(RequestQueue queue) {
        final int[] count = {0};
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                count[0]++;
                return false;
            }
        });
        return count[0];
    }

    public static void hideLoadingDialog(Activity activity) {
        if (loadingDialog != null && loadingDialog.getOwnerActivity() == activity) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void applyStyle(a_2 sheet) {
        ActionSheetHelper.setup(sheet);
    }

    /** Opens the picker for one image, from the gallery or the camera, cropped and compressed. */
    public static void openPictureSelector(Activity activity, c_2.a_2 callback) {
        com.luck.picture.lib.b.a_2 config = new com.luck.picture.lib.b.a_2();
        config.setType(1); // images
        config.setSelectMode(2); // single
        config.setMaxSelectNum(1);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(true);
        config.setCompress(true);
        c_2.a(config);
        c_2.a().a(activity, callback);
    }

    /** Adds the saved image to the gallery. */
    public static void notifyImageSaved(Context context, String path, String name, String description) {
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, description);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static String maskPhone(String phone) {
        return PhoneUtils.maskPhone(phone);
    }

    public static String formatPhone(String phone) {
        return PhoneUtils.formatPhone(phone);
    }

    /** The text with each occurrence of the keyword in the app's blue. */
    public static CharSequence highlightKeyword(String keyword, String text, Context context) {
        if (TextUtils.isEmpty(keyword) || text == null) {
            return text;
        }
        SpannableString result = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.blue);
        for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
            result.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }

    public static void copyAsset(Context context, String assetName, String targetPath) {
        ScreenUtil.copyAssetFile(context, assetName, targetPath);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtil.dip2px(context, dp);
    }
}
