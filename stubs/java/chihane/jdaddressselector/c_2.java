// Replacement of JDAddressSelector (no served artifact): ISelectAble (obfuscated), one item of a level.
package chihane.jdaddressselector;

public interface c_2 {

    /** getName */
    String a();

    /** getId, passed on when the next level is asked for */
    int b();

    /** getArg */
    Object c();
}
