/*
 * Robolectric tests of the application class; Robolectric creates QuickPlayerApp from the manifest
 * and runs its onCreate before each test reads it.
 */
package com.quarovel.clientetvplay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuickPlayerAppTest {

    @Test
    public void onCreateBuildsTheInjectionGraph() {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        assertNotNull(QuickPlayerApp.getInstance());
        // A non-null activity injector shows the Dagger graph was built in onCreate.
        assertNotNull(app.activityInjector());
    }

    @Test
    public void downloadServiceHasNoRequestForAUriNeverDownloaded() {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        // A uri never downloaded has no entry in the tracker's map, so it returns null.
        assertNull(app.getDownloadTracker().getDownloadRequest(Uri.parse("http://localhost/live/a/b/1.ts")));
    }
}
