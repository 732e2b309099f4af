/*
 * Runs the splash screen against a local IPTV server and checks activation, the automatic load for
 * a stored account, a failed load and the update check. Tests that expect the login form start the
 * server with false, and those that expect a stored account with true; each test starts its own
 * server, and tearDown stops it. Every screen built is recorded so tearDown can destroy it. signIn
 * fills the form and presses activate, and awaitNextActivity waits on the Robolectric shadow for
 * the intent the screen starts.
 */
package com.quarovel.clientetvplay.activities;

import static com.quarovel.clientetvplay.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quarovel.clientetvplay.TestSupport;
import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.seven.sevenxapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import iptvserver.IptvServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private IptvServer server;
    /**
     * Each controller start builds, in order; the last one holds the screen under test.
     */
    private final List<ActivityController<SplashScreen>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // A splash screen left alive would store its packages again whenever later tests change
        // the stored states.
        started.forEach(ActivityController::destroy);
        // The server stops only after every screen has been destroyed.
        server.stop();
    }

    private SplashScreen start() {
        // setup() takes the new screen through create, start and resume before it is returned.
        started.add(Robolectric.buildActivity(SplashScreen.class).setup());
        return started.get(started.size() - 1).get();
    }

    private SplashScreen signIn(String password) {
        // Requires the login form to be visible, which holds only when no account is stored; it
        // returns right after the click without waiting for the answer.
        SplashScreen splash = start();
        assertEquals(View.VISIBLE, splash.loginLayout.getVisibility());
        splash.usernameEditText.setText("demo");
        splash.passwordEditText.setText(password);
        splash.findViewById(R.id.activate_btn).performClick();
        return splash;
    }

    private static Intent awaitNextActivity(SplashScreen splash) {
        // Peeking leaves the intent queued until it exists; taking it afterwards removes it, so a
        // later check sees only newer intents.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void acceptedActivationStoresTheAccountAndDataThenOpensTheMenu() throws Exception {
        server = TestSupport.startServer(false);
        SplashScreen splash = signIn("demo123");

        // After acceptance the password and trial flag are stored, and the server's 7 channels and
        // 3 categories reach the database; those reads fill asynchronously and are awaited.
        Intent next = awaitNextActivity(splash);
        assertEquals(StreamsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo123", AppUtils.preferences.getString("password", ""));
        assertEquals("0", AppUtils.preferences.getString("is_trial", ""));
        assertEquals(7, TestSupport.await(AppDatabase.getInstance(splash).channelDao().getAllChannels(),
                l -> !l.isEmpty()).size());
        assertEquals(3, TestSupport.await(AppDatabase.getInstance(splash).categoryDao().getCategories(),
                l -> !l.isEmpty()).size());

        // The menu is built from the exact intent the splash screen sent.
        StreamsActivity menu = Robolectric.buildActivity(StreamsActivity.class, next).setup().get();
        assertEquals("Account valid until 2028-01-01", menu.menu.accountValid.getText().toString());
        // Live starts the live screen, and Exit finishes the menu.
        menu.menu.lilLive.performClick();
        assertEquals(LiveActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.menu.lilExit.performClick();
        assertEquals(true, menu.isFinishing());
    }

    @Test
    public void refusedActivationShowsAMessageAndStays() throws Exception {
        server = TestSupport.startServer(false);
        SplashScreen splash = signIn("wrong");

        String message = RuntimeEnvironment.getApplication().getString(R.string.activation_failed);
        // The expected text comes from the app's own string resource, so the check does not depend
        // on its wording.
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A refused sign-in stores no username, leaves the screen open and starts nothing.
        assertEquals("", AppUtils.preferences.getString("username", ""));
    }

    @Test
    public void storedAccountLoadsStraightAway() throws Exception {
        server = TestSupport.startServer(true);
        SplashScreen splash = start();

        assertEquals(View.GONE, splash.loginLayout.getVisibility());
        assertEquals(StreamsActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
    }

    @Test
    public void failedDataLoadSaysSoAndOffersTheActivationAgain() throws Exception {
        server = TestSupport.startServer(true);
        // The stored password no longer matches the account the server serves, so the automatic
        // load is refused.
        AppUtils.editor.putString("password", "changed").commit();
        SplashScreen splash = start();

        String message = RuntimeEnvironment.getApplication().getString(R.string.data_load_failed);
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // On failure the loading view hides and the login form returns, so the user can activate
        // again.
        assertEquals(View.GONE, splash.loading.getVisibility());
        assertEquals(View.VISIBLE, splash.loginLayout.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsOfferedWithItsLink() throws Exception {
        server = TestSupport.startServer(false);
        SplashScreen splash = start();

        splash.findViewById(R.id.update_btn).performClick();
        // The dialog appears only after the version check answers, so it is awaited.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Yes starts a VIEW intent for the download link and closes the dialog.
        dialog.findViewById(R.id.yes_button).performClick();
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://localhost:8089/download/apx2-3.2.apk", link.getDataString());
        assertFalse(dialog.isShowing());

        // The shadow's record of dialogs is cleared, so the wait below can only be met by the
        // dialog the second click opens; a second of looper time passes before that click.
        ShadowAlertDialog.reset();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        splash.findViewById(R.id.update_btn).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void sameVersionGetsTheServersMessage() throws Exception {
        Path data = Files.createTempFile("iptv-data", ".json");
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/iptv-data.json")), StandardCharsets.UTF_8);
        // The replace needs this exact text in the data file; if the file's spacing differed,
        // nothing would change and version 3.2 would still be served.
        Files.write(data, text.replace("\"version\": \"3.2\"", "\"version\": \"3.1\"").getBytes(StandardCharsets.UTF_8));
        server = TestSupport.startServer(false, data);
        SplashScreen splash = start();

        splash.findViewById(R.id.update_btn).performClick();
        waitUntil(() -> "No update available".equals(ShadowToast.getTextOfLatestToast()));
        // With version 3.1 served, the check shows only a toast and no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
