package com.priderio.usecase.travel.utils;

import android.graphics.Color;

import com.flyco.dialog.d.a_2;

/** The look the app's action sheets share. */
public class ActionSheetHelper {

    /** The cancel button in 18sp grey, as the sheets styled in place have it. */
    public static void setup(a_2 sheet) {
        sheet.b(18.0F).f(Color.parseColor("#999999"));
    }
}
