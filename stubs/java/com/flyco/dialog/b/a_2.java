// Replacement of FlycoDialog (no served artifact): the click listener of a dialog button
// (OnBtnClickL, obfuscated).
package com.flyco.dialog.b;

public interface a_2 {
    void a();
}
