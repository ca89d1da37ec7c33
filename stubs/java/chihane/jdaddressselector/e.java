// Replacement of JDAddressSelector (no served artifact): OnAddressSelectedListener (obfuscated).
package chihane.jdaddressselector;

import java.util.ArrayList;

public interface e {

    /** onAddressSelected: the item picked on each level, in order. */
    void a(ArrayList<c_2> selected);
}
