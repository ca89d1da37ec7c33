// Replacement (stubs/) of PictureSelector 1.x's picked media (ucrop LocalMedia): a picked file and what was
// done to it (cropped, compressed: the path of each), as the picker (com.luck.picture.lib.b.c_2) hands it back.
package com.yalantis.ucrop.b;

public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final String cutPath;
    private final int type;

    /** A picked file; a null compress or cut path: not compressed, not cropped. */
    public LocalMedia(String path, String compressPath, String cutPath, int type) {
        this.path = path;
        this.compressPath = compressPath;
        this.cutPath = cutPath;
        this.type = type;
    }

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
        return compressPath != null;
    }

    public boolean isCut() {
        return cutPath != null;
    }
}
