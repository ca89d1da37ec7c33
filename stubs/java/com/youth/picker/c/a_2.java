// Replacement of the youth PickerView (no served artifact): OnPickerClickListener (obfuscated).
package com.youth.picker.c;

public interface a_2 {

    /** completed: the confirm button was pressed. */
    void a(com.youth.picker.b.a_2 data);

    /** OnPickerClick: the choice on a level changed. */
    void b(com.youth.picker.b.a_2 data);
}
