package com.priderio.usecase.travel.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.iflytek.cloud.ui.RecognizerDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Phone numbers, sizes, app directories and saved objects, the location as text, keyboard and voice input. */
public class AppUtil {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isValidPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    public static int dp2px(Context context, int dp) {
        return ScreenUtil.dip2px(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, dp);
    }

    /** The directory of that name in the app's files directory (the files directory itself for ""), created if missing. */
    public static String getInternalDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The directory of that name in the app's cache (external when there is one), created if missing. */
    public static String getCachePath(Context context, String name) {
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(cache, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Creates the file, and its directories, unless it exists. */
    public static void prepareFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Writes the (serializable) object to fileName in dir, replacing the file. */
    public static void saveObject(Object object, String dir, String fileName) {
        try (FileOutputStream fileOut = new FileOutputStream(new File(dir, fileName));
             ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The object saveObject wrote to the file, or null when there is none or it cannot be read. */
    public static Object loadObject(File file) {
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            Object object = in.readObject();
            return object;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A location fix as text for the log: the position and place, or the error code. */
    public static String describeLocation(AMapLocation location) {
        StringBuilder text = new StringBuilder();
        if (location.getErrorCode() == 0) {
            text.append("定位成功\n");
            text.append("经度: ").append(location.getLongitude()).append('\n');
            text.append("纬度: ").append(location.getLatitude()).append('\n');
            text.append("精度: ").append(location.getAccuracy()).append("米\n");
            text.append("提供者: ").append(location.getProvider()).append('\n');
            text.append("城市: ").append(location.getCity()).append('\n');
            text.append("兴趣点: ").append(location.getPoiName()).append('\n');
            text.append("位置描述: ").append(location.getDescription());
        } else {
            text.append("定位失败\n");
            text.append("错误码: ").append(location.getErrorCode());
        }
        return text.toString();
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the listening dialog; its listener gets what was said. */
    public static void showVoiceRecognizer(RecognizerDialog dialog, String tag) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
