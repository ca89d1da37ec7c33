package com.priderio.usecase.travel.utils;

import android.os.SystemClock;

/** Busy for two seconds after startBusy, e.g. to ask for a second back press before exit. */
public class BusyTimer {

    private static final long BUSY_MS = 2000;
    private long busyUntil;

    public boolean isBusy() {
        return SystemClock.uptimeMillis() < busyUntil;
    }

    public void startBusy() {
        busyUntil = SystemClock.uptimeMillis() + BUSY_MS;
    }
}
