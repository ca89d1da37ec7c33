// Plain stand-in for the device's picked media (ucrop/PictureSelector 1.x LocalMedia): a picked file and what was done
// to it; the stand-in's picker picks nothing, so there is never one.
package com.yalantis.ucrop.b;

public class LocalMedia {

    public String getPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }

    /** 1 image, 2 video */
    public int getType() {
        return 0;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean isCut() {
        return false;
    }
}
