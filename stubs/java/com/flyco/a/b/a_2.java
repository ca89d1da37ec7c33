// Replacement of FlycoAnimation (no served artifact): an exit animation (obfuscated),
// given to the dialogs as their dismiss animation.
package com.flyco.a.b;

import com.flyco.a.BaseAnimatorSet;

public class a_2 extends BaseAnimatorSet {
}
