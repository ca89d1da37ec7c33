package com.priderio.usecase.travel.utils;

import com.flyco.dialog.d.a_2;

/** Action sheets in the app's look. */
public class DialogHelper {

    public static void setUp(a_2 sheet) {
        ActionSheetHelper.setup(sheet);
    }
}
