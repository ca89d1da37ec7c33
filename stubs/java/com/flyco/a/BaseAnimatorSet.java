// Replacement of FlycoAnimation (no served artifact): the base of its animator sets, which the
// Flyco dialogs take as their show and dismiss animations. The dialogs here show and close with
// the plain dialog window animation, so a set carries nothing.
package com.flyco.a;

public abstract class BaseAnimatorSet {
}
