// Replacement of FlycoDialog (no served artifact): the click listener of an action sheet item
// (OnOperItemClickL, obfuscated).
package com.flyco.dialog.b;

import android.view.View;
import android.widget.AdapterView;

public interface b_2 {
    void a(AdapterView<?> parent, View view, int position, long id);
}
