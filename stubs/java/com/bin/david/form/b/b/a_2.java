// Replacement of SmartTable (no served artifact): IFormat (obfuscated), turns a cell's value into its text.
package com.bin.david.form.b.b;

public interface a_2<T> {

    String a(T t);
}
