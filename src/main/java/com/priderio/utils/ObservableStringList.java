package com.priderio.utils;

import java.util.Observable;

/** An observable its observers register with. */
public class ObservableStringList extends Observable {
}
