// Plain stand-in for the device's media picker (PictureSelector 1.x): PictureConfig (obfuscated), opens the picker with the options set.
package com.luck.picture.lib.b;

import android.app.Activity;

import java.util.List;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    /** OnSelectResultCallback */
    public interface a_2 {

        /** onSelectSuccess */
        void a(List<com.yalantis.ucrop.b.a_2> media);
    }

    /** init */
    public static void a(com.luck.picture.lib.b.a_2 config) {
    }

    /** getInstance */
    public static c_2 a() {
        return INSTANCE;
    }

    /**
     * openPhoto. Nothing here has a gallery, so the picker closes with nothing picked; as in the
     * library, a pick that is not completed does not call the callback.
     */
    public void a(Activity activity, a_2 callback) {
    }
}
