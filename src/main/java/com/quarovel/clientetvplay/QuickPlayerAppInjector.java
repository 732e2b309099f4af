package com.quarovel.clientetvplay;

import android.app.Activity;

import d.a.c_2;

public final class QuickPlayerAppInjector implements d.b_2<QuickPlayerApp> {

    /**
     * Sets the field that QuickPlayerApp.a() returns. Until this runs, a() returns null.
     */
    public static void injectActivityInjector(
            QuickPlayerApp quickPlayerApp, c_2<Activity> activityInjector) {
        quickPlayerApp.activityInjector = activityInjector;
    }

}
