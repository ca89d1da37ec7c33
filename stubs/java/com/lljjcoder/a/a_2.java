// Replacement of citypickerview 3 (no served artifact): CityConfig (obfuscated), how the picker looks and what it starts on.
package com.lljjcoder.a;

import android.content.Context;

public class a_2 {
    final Context context;
    int titleTextSize = 18;
    int visibleItems = 5;
    int buttonTextSize = 16;
    String title;
    String titleBackgroundColor;
    String titleTextColor;
    String confirmTextColor;
    String confirmText;
    String cancelTextColor;
    String cancelText;
    String province;
    String city;
    boolean showBackground = true;
    boolean drawShadows = true;

    a_2(Context context) {
        this.context = context;
    }

    /** CityInfoType: the built-in list has the base information (names) only. */
    public enum b_2 {
        BASE
    }

    /** WheelType: the picker shows province, city and district. */
    public enum c_2 {
        PRO_CITY_DIS
    }

    /** CityConfig.Builder */
    public static class a_3 {
        private final a_2 config;

        public a_3(Context context) {
            config = new a_2(context);
        }

        /** titleTextSize (sp) */
        public a_3 a(int size) {
            config.titleTextSize = size;
            return this;
        }

        /** visibleItemsCount */
        public a_3 b(int count) {
            config.visibleItems = count;
            return this;
        }

        /** confirmTextSize and cancelTextSize (sp) */
        public a_3 c(int size) {
            config.buttonTextSize = size;
            return this;
        }

        /** title */
        public a_3 a(String title) {
            config.title = title;
            return this;
        }

        /** titleBackgroundColor ("#rrggbb") */
        public a_3 b(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        /** titleTextColor */
        public a_3 c(String color) {
            config.titleTextColor = color;
            return this;
        }

        /** confirTextColor */
        public a_3 d(String color) {
            config.confirmTextColor = color;
            return this;
        }

        /** confirmText */
        public a_3 e(String text) {
            config.confirmText = text;
            return this;
        }

        /** cancelTextColor */
        public a_3 f(String color) {
            config.cancelTextColor = color;
            return this;
        }

        /** cancelText */
        public a_3 g(String text) {
            config.cancelText = text;
            return this;
        }

        /** province shown first */
        public a_3 h(String name) {
            config.province = name;
            return this;
        }

        /** city shown first */
        public a_3 i(String name) {
            config.city = name;
            return this;
        }

        /** showBackground: dims what is behind the picker. */
        public a_3 a(boolean show) {
            config.showBackground = show;
            return this;
        }

        /** drawShadows: fades the lists' edges. */
        public a_3 b(boolean draw) {
            config.drawShadows = draw;
            return this;
        }

        /** setCityInfoType */
        public a_3 a(b_2 type) {
            return this;
        }

        /** setCityWheelType */
        public a_3 a(c_2 type) {
            return this;
        }

        /** build */
        public a_2 a() {
            return config;
        }
    }
}
