package com.priderio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.DateUtil;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ScreenUtil;
import com.umeng.socialize.UMShareListener;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Small helpers of the screens: click guard, times, sizes, images, customer service, bank app, share. */
public class CommonUtils {

    /** Package of the bank app that pays one-net-pay orders. */
    private static final String BANK_APP_PACKAGE = "cmb.pb";
    private static final String UPLOAD_URL = "https://server.example/api/opo/V2/user/uploadImage";
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /** Whether this tap follows the last accepted one within a second; such taps are to be ignored. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isRapidClick() {
        return isFastClick();
    }

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static long getCurrentTime() {
        return currentTimeSeconds();
    }

    /** A time in seconds since 1970 in the given pattern. */
    public static String formatTime(long seconds, String pattern) {
        return DateUtil.formatTimestamp(seconds, pattern);
    }

    /** A time in seconds since 1970 relative to now: just now, minutes or hours ago, else the date. */
    public static String formatRelativeTime(long seconds) {
        long elapsed = currentTimeSeconds() - seconds;
        if (elapsed < 60) {
            return "刚刚";
        } else if (elapsed < 3600) {
            return elapsed / 60 + "分钟前";
        } else if (elapsed < 24 * 3600) {
            return elapsed / 3600 + "小时前";
        }
        return formatTime(seconds, "yyyy-MM-dd");
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtil.dip2px(context, dp);
    }

    /** The whole screen in pixels, system bars included. */
    public static Point getScreenRealSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    /** Screen position for a popup of contentView centred over anchor (under it when there is no room above). */
    public static int[] getPopupLocation(View contentView, View anchor) {
        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int x = anchorLocation[0] + (anchor.getWidth() - width) / 2;
        int y = anchorLocation[1] - height;
        if (y < 0) {
            y = anchorLocation[1] + anchor.getHeight();
        }
        return new int[]{x, y};
    }

    /**
     * Sets the window manager the old WebView's (before Android 4.4) static config callback
     * holds, so that it does not keep an activity: the application's on create, null on destroy.
     */
    public static void injectWindowManager(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (configCallback == null) {
                return;
            }
            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // a newer WebView holds no such callback
        }
    }

    /** The bitmap as JPEG, Base64 without line breaks. */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The bitmap shrunk, keeping its proportions, to fit within maxWidth × maxHeight. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxWidth, float maxHeight) {
        float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The text of a speech-recognition result: the recogniser's result string as it is. */
    public static String parseSpeechResult(String result) {
        return result;
    }

    /** Uploads the image file to the app's server; the listener gets the image's URL there. */
    public static void uploadImage(final Context context, final String path, final OnStringResultListener listener) {
        JsonRequest<ResultResponse> request = new JsonRequest<ResultResponse>(UPLOAD_URL, ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.getResult()) {
                            listener.onResult(response.getData());
                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", String.valueOf(LocalUserDataModel.accesstoken));
                params.put("image", encodeBitmapToBase64(BitmapFactory.decodeFile(path)));
                return params;
            }
        };
        request.setTag("uploadImage");
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    public static void uploadImageToOss(Context context, String path, OnStringResultListener listener) {
        uploadImage(context, path, listener);
    }

    /** Offers to call customer service. */
    public static void showCustomerServiceDialog(final Context context) {
        final b_2 dialog = new b_2(context);
        dialog.b("拨打客服电话").a("联系客服").a(new String[]{"取消", "呼叫"}).show();
        dialog.a(new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                dialog.dismiss();
            }
        }, new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                dialog.dismiss();
                context.startActivity(new Intent(Intent.ACTION_DIAL));
            }
        });
    }

    public static boolean isBankAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(BANK_APP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the bank app (when installed) with the payment of the order the server signed (jsonData). */
    public static void payInBankApp(Activity activity, String jsonData) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(BANK_APP_PACKAGE);
        if (intent != null) {
            activity.startActivity(intent.putExtra("jsonRequestData", jsonData));
        }
    }

    /** Shares a web page; no share platform exists here, so the listener gets an error. */
    public static void shareToPlatforms(Activity activity, String url, String title, String text, String picture,
                                        UMShareListener listener) {
        listener.onError(null, new UnsupportedOperationException("no share platform"));
    }
}
