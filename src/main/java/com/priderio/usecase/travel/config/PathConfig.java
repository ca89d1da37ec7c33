package com.priderio.usecase.travel.config;

import android.os.Environment;

/** Where the app saves pictures for the user (one folder, under each name the screens use). */
public class PathConfig {

    public static final String SAVE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    public static final String savePath = SAVE_DIR;
    public static final String rootPath = SAVE_DIR;
}
