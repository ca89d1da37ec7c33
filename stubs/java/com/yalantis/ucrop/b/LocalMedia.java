// Plain stand-in for the device's picked media (ucrop/PictureSelector 1.x LocalMedia): a picked file and what was done to it.
package com.yalantis.ucrop.b;

public class LocalMedia {
    private String path;
    private String compressPath;
    private String cutPath;
    private int type;
    private boolean compressed;
    private boolean cut;

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** 1 image, 2 video */
    public int getType() {
        return type;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }
}
