/*
 * Acts only on the boot-completed broadcast, and reads the start-up switch from the shared
 * preferences, where a key that was never stored counts as on.
 */
package com.quarovel.clientetvplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarovel.clientetvplay.activities.SplashScreen;
import com.quarovel.clientetvplay.utils.AppUtils;

/**
 * Opens the app once the device has booted, unless run on start-up is switched off.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A receiver can run before any activity has set up AppUtils, so init is called here; the
        // preferences read below relies on it.
        if (AppUtils.preferences == null) {
            AppUtils.init(context);
        }
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && AppUtils.preferences.getBoolean("runOnStartUp", true)) {
            // A receiver has no task of its own, so starting an activity from its context needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, SplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
