// Replacement of FlycoAnimation (no served artifact): an enter animation (obfuscated),
// given to the dialogs as their show animation.
package com.flyco.a.a;

import com.flyco.a.BaseAnimatorSet;

public class a_2 extends BaseAnimatorSet {
}
