/*
 * Opens the settings screen of StreamsActivity against a loopback IptvServer and checks five
 * things: the account details, the password-change rules, the run-on-start-up flag with a boot
 * broadcast, the update offer and the reset flow. The shared state lives in AppUtils preferences
 * and the Room AppDatabase, so tests seed them before clicking and read them afterwards. Toasts
 * and dialogs are read from Robolectric shadows. Where a result is posted later, the main looper
 * is idled or waitUntil polls.
 */
package com.quarovel.clientetvplay.fragment;

import static com.quarovel.clientetvplay.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quarovel.clientetvplay.TestSupport;
import com.quarovel.clientetvplay.activities.SplashScreen;
import com.quarovel.clientetvplay.activities.StreamsActivity;
import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.seven.sevenxapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import iptvserver.IptvServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private IptvServer server;
    private StreamsActivity activity;

    /**
     * Every test calls open, which sets server; a test that skipped it would fail here with
     * NullPointerException.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    private void open() throws Exception {
        server = TestSupport.startServer(true);
        // Expiry and trial are stored before the activity starts so the account panel shows them;
        // the assertions expect the raw stored strings back. commit writes synchronously, so the
        // values are in place before setup.
        AppUtils.editor.putString("exp_date", "1830297600").putString("is_trial", "0").commit();
        activity = Robolectric.buildActivity(StreamsActivity.class).setup().get();
        activity.findViewById(R.id.lil_settings).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fills the three fields, saves, and drains the main looper so any toast has been posted. It
     * returns the latest toast of the whole test, so a click that shows no toast returns the
     * previous one.
     */
    private String save(String old, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.old_password)).setText(old);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        ((EditText) activity.findViewById(R.id.confirm_password)).setText(confirm);
        activity.findViewById(R.id.save_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The dialog appears only after work that completes later, so it is polled before being read.
     */
    private AlertDialog awaitDialog() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void accountInfoShowsTheStoredAccount() throws Exception {
        open();
        assertEquals("demo", text(R.id.tv_userCode));
        assertEquals("1830297600", text(R.id.tv_expireDate));
        assertEquals("0", text(R.id.tv_isTrial));
        assertEquals(AppUtils.macAddress, text(R.id.tv_macAddress));
        assertEquals("3.1", text(R.id.tv_version));
    }

    @Test
    public void passwordChangeStoresTheNewPassword() throws Exception {
        open();
        // An empty old password is accepted in this state, and the password fields are cleared
        // after a successful save.
        assertEquals(app.getString(R.string.password_saved), save("", "12345", "12345"));
        assertEquals("12345", AppUtils.preferences.getString("user_password", ""));
        assertEquals("", text(R.id.password));
    }

    @Test
    public void passwordRulesEachHaveTheirMessage() throws Exception {
        open();
        AppUtils.editor.putString("user_password", "11111").commit();
        // Each call breaks a different rule, and the stored password must still be 11111 after all
        // four refusals.
        assertEquals(app.getString(R.string.wrong_old_password), save("22222", "12345", "12345"));
        assertEquals(app.getString(R.string.pass_not_empty), save("11111", "12345", ""));
        // "1234" is both too short and different from the confirmation; the length message is
        // expected, so length is judged before sameness.
        assertEquals(app.getString(R.string.pass_only_5_digits), save("11111", "1234", "12345"));
        assertEquals(app.getString(R.string.pass_must_be_same), save("11111", "12345", "12346"));
        assertEquals("11111", AppUtils.preferences.getString("user_password", ""));
    }

    @Test
    public void runOnStartUpIsStoredAndOpensTheAppOnBoot() throws Exception {
        open();
        CheckBox box = activity.findViewById(R.id.runOnStart);
        // The box starts checked, so the first click stores false. The read defaults to true, so a
        // missing key also fails the assertion.
        box.performClick();
        assertFalse(AppUtils.preferences.getBoolean("runOnStartUp", true));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the boot broadcast; with the flag off, no activity may
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        box.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and the
        // mask checks that bit alone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void updateCheckOffersTheLink() throws Exception {
        open();
        activity.findViewById(R.id.update_btn).performClick();
        // The update check reaches the server asynchronously, so the offer dialog is awaited.
        // Accepting it must close the dialog and open the offered link.
        AlertDialog dialog = awaitDialog();
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://localhost:8089/download/apx2-3.2.apk", link.getDataString());
    }

    @Test
    public void resetAsksForThePasswordThenClearsEverything() throws Exception {
        open();
        // A known password and one stored category let the reset's effects be observed afterwards.
        AppUtils.editor.putString("user_password", "12345").commit();
        ChannelCategory category = new ChannelCategory();
        category.setId("1");
        AppDatabase.getInstance(app).categoryDao().insert(Collections.singletonList(category));
        activity.findViewById(R.id.reset_btn).performClick();
        AlertDialog prompt = awaitDialog();
        EditText password = prompt.findViewById(R.id.password);
        // A wrong password shows wrong_password and keeps the prompt open for another try; the
        // right one closes it.
        password.setText("11111");
        prompt.findViewById(R.id.enter_password).performClick();
        assertEquals(app.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        password.setText("12345");
        prompt.findViewById(R.id.enter_password).performClick();
        assertFalse(prompt.isShowing());

        // The confirmation dialog shown after the prompt performs the reset when accepted.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_button).performClick();
        assertEquals("", AppUtils.preferences.getString("username", ""));
        assertEquals("", AppUtils.preferences.getString("user_password", ""));
        // Reset must empty the categories table as well as the username and password, then start
        // SplashScreen.
        assertEquals(0, TestSupport.await(AppDatabase.getInstance(app).categoryDao().getCategories(), l -> true).size());
        assertEquals(SplashScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
