/*
 * Reads two screen measurements: the status bar height, via a framework dimension resource whose
 * id is found by reflection, and the pixel size of the default display.
 */
package com.priderio.usecase.travel.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 显示屏工具
 */
public class DisplayUtils {
    /**
     * 获得状态栏高度
     * @param context 上下文
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if any reflective step or the resource lookup throws, so callers get 0 rather
        // than an exception.
        int result = 0;
        try {
            //其中后面这个"com.android.internal.R$dimen"为要反射的类 public class 类对象名  内部类
            Class<?> aClass = Class.forName("com.android.internal.R$dimen");
            //获取该类的对象
            Object o = aClass.newInstance();
            // 获取这个对象的 属性 类型为Field
            Field field = aClass.getField("status_bar_height");
            // 获取这个Field的值，是通过object也就是上面 的类R$dimen对象获取它的属性
            Object o1 = field.get(o);
            // 将对象转换为资源id
            int temp = Integer.parseInt(o1.toString());
            // 调用getDimensionPixelSize(id)方法通过资源id获取值
            result = context.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 获得屏幕大小
     * @param context 上下文
     * @return [屏幕宽，屏幕高]
     */
    public static int[] getScreenSize(Context context) {
        // The window service supplies the default display, and its metrics are copied into a fresh
        // DisplayMetrics.
        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // Width comes first: index 0 is widthPixels and index 1 is heightPixels, both in pixels.
        return new int[]{screenWidth, screenHeight};
    }
}
