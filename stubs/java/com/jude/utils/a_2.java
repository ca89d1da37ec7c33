// Replacement of Jude Utils (no served artifact): the list of live activities (its obfuscated
// activity manager). It registers with the application on first use (c_2.a() is one) and from
// then on keeps each activity that is created, started or resumed until it is destroyed.
package com.jude.utils;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final List<Activity> activities = new ArrayList<>();
    private static boolean registered;

    static void a() {
        if (registered) {
            return;
        }
        registered = true;
        ActivityThread.currentApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                keep(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                keep(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                keep(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    private static void keep(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static List<Activity> b() {
        a();
        return new ArrayList<>(activities);
    }
}
