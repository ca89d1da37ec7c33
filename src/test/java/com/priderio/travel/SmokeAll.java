package com.priderio.travel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeAll {
    @Test
    public void all() throws Exception {
        ActivityInfo[] acts = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.priderio.travel", PackageManager.GET_ACTIVITIES).activities;
        int ok = 0;
        for (ActivityInfo a : acts) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(a.name);
                Robolectric.buildActivity(c, new Intent()).setup();
                ok++;
            } catch (Throwable t) {
                Throwable r = t;
                while (r.getCause() != null && r.getCause() != r) r = r.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : r.getStackTrace()) if (e.getClassName().startsWith("com.priderio") || e.getClassName().startsWith("com.evrozo")) { at = e; break; }
                System.out.println("[smoke] " + a.name + ": " + r + " at " + at);
            }
        }
        System.out.println("[smoke] ok " + ok + "/" + acts.length);
    }
}
