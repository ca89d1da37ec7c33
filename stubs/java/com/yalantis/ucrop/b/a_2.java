// Plain stand-in for the device's picked media (ucrop/PictureSelector 1.x): LocalMedia under its obfuscated name.
package com.yalantis.ucrop.b;

public class a_2 extends LocalMedia {
}
