// Replacement (stubs/) of PictureSelector 1.x's picked media: LocalMedia under its obfuscated name.
package com.yalantis.ucrop.b;

public class a_2 extends LocalMedia {

    public a_2(String path, String compressPath, String cutPath, int type) {
        super(path, compressPath, cutPath, type);
    }
}
