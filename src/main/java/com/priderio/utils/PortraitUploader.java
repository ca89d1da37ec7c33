package com.priderio.utils;

import android.util.Log;

import com.priderio.travel.FWApplication;

import java.util.List;

/** Uploads image files to the app's server, one request each; only the log learns their URLs. */
public class PortraitUploader {

    public static void uploadImages(List<String> paths) {
        for (final String path : paths) {
            CommonUtils.uploadImage(FWApplication.getInstance(), path, new OnStringResultListener() {
                @Override
                public void onResult(String result) {
                    Log.i("PortraitUploader", path + " -> " + result);
                }
            });
        }
    }
}
