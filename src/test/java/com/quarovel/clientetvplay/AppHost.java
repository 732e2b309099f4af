/*
 * Drives a whole app start inside one Robolectric JUnit method, follows at most one activity start
 * after the launcher, and stops the server in a finally block whichever way the run ends.
 */
package com.quarovel.clientetvplay;

import static com.quarovel.clientetvplay.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.seven.sevenxapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import iptvserver.IptvServer;

/**
 * Starts the app as a device would, on this machine: the server stand-in up, QuickPlayerApp, then
 * the manifest's launcher; with -Dapp.user and -Dapp.password it activates that account. It prints
 * the screen reached. Not a test: `mvn -q test -Dtest=AppHost` runs it (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        // false stores no account, so the launcher starts signed out.
        IptvServer server = TestSupport.startServer(false);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup drives the activity through create, start and resume so its views exist before
            // the form is filled.
            Activity screen = open(launch);
            String user = System.getProperty("app.user");
            if (user != null) {
                ((EditText) screen.findViewById(R.id.et_username)).setText(user);
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("app.password", ""));
                screen.findViewById(R.id.activate_btn).performClick();
            }
            // A final copy of the first screen for the lambda, since screen is reassigned below.
            Activity from = screen;
            try {
                // waitUntil throws AssertionError after ten seconds if the screen started nothing;
                // that is caught below and the first screen is reported.
                waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
                // getNextStartedActivity takes the intent off the queue; only this one hop is
                // followed.
                screen = open(shadowOf(from).getNextStartedActivity());
            } catch (AssertionError stays) {
                // no further screen: the launcher is the one reached
            }
            System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " " + TestSupport.texts(screen.getWindow().getDecorView()));
        } finally {
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, and that class must be an Activity, or asSubclass
        // throws ClassCastException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }
}
