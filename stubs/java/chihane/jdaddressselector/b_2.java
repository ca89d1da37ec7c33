// Replacement of JDAddressSelector (no served artifact): AddressProvider (obfuscated), supplies the items of each level.
package chihane.jdaddressselector;

import java.util.List;

public interface b_2 {

    /** provideData: the items of level currentDeep under the item preId picked on the level before. */
    void a(int currentDeep, int preId, a_2 receiver);

    /** AddressReceiver */
    interface a_2 {

        /** send */
        void a(List<c_2> data);
    }
}
