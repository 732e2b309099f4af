/*
 * Drives the live TV screen under Robolectric against a local IPTV server that setUp starts for
 * each test. Each test stores the fetched package data through the view models, writes the chosen
 * package and channel positions to preferences, builds the activity and waits for its channel list
 * to fill. Playback is judged by the stream paths the server has been asked for. Keys, taps and
 * dialog clicks are dispatched straight into the activity, and the main looper is stepped by hand
 * so that timed behaviour can be walked through second by second.
 */
package com.quarovel.clientetvplay.activities;

import static com.quarovel.clientetvplay.TestSupport.await;
import static com.quarovel.clientetvplay.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.quarovel.clientetvplay.TestSupport;
import com.quarovel.clientetvplay.api.ApiClient;
import com.quarovel.clientetvplay.api.ApiService;
import com.quarovel.clientetvplay.data.ServerResponse;
import com.quarovel.clientetvplay.database.category.CategoryViewModel;
import com.quarovel.clientetvplay.database.channel.ChannelViewModel;
import com.quarovel.clientetvplay.database.packages.PackageViewModel;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;
import com.seven.sevenxapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import iptvserver.IptvServer;

/**
 * The live screen as the app opens it, on the stored server data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class LiveActivityTest {

    /**
     * Local server the API client and the activity talk to; its record of stream requests is how
     * the tests see which channel played.
     */
    private IptvServer server;
    /**
     * Fetched once in setUp and stored only when open runs, so a test can change entries first, as
     * aWrongPasswordOpensNeitherChannelNorCategory locks some.
     */
    private ServerResponse data;
    private AppViewModelFactory factory;
    /**
     * Set only by open; tearDown drives this controller, so every test must call open.
     */
    private ActivityController<LiveActivity> controller;
    private LiveActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer(true);
        // blockingFirst waits for the first emission, so the data is complete before any test
        // starts.
        data = ApiClient.getClient().create(ApiService.class).getData("demo", "demo123").blockingFirst();
        // Built on the test application, so what is inserted through its view models is what the
        // activity reads when it starts.
        factory = new AppViewModelFactory(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The activity is walked back through pause, stop and destroy in lifecycle order, and only
        // then is the server stopped.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Seeds the database and the stored positions before the activity exists, because the activity
     * reads them on creation. Both arguments are zero-based list positions: open(0, 1) picks the
     * first package and its second channel, which plays stream 102.
     */
    private void open(int category, int channel) {
        factory.create(PackageViewModel.class).insert(data.getPackages());
        factory.create(ChannelViewModel.class).insert(data.getChannels());
        // commit writes synchronously, so the values are in place before setup() runs onCreate.
        AppUtils.editor.putInt("selectedPackagePosition", category).putInt("selectedChannelPosition", channel).commit();
        controller = Robolectric.buildActivity(LiveActivity.class).setup();
        activity = controller.get();
        // The adapter fills from the database after creation, so a test starts only once channels
        // are listed.
        waitUntil(() -> activity.channelAdapter.getCount() > 0);
    }

    private void played(int streamId) {
        // Passes as soon as any recorded request has the .ts path of that stream id under the demo
        // account.
        waitUntil(() -> server.streamRequests().contains("/live/demo/demo123/" + streamId + ".ts"));
    }

    private void key(int code) {
        // Only the key-down event is sent; no key-up follows it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private void tap() {
        // A down/up pair 50 ms apart at one point near the right edge of the 960-wide landscape
        // screen set in @Config, which the screen receives as one short tap.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 900, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 900, 300, 0));
    }

    private static void idle(int seconds) {
        // Runs every main-looper task due within the given seconds; idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly, with a null row view and an id equal to the
        // position, so the listener is reached without a touch gesture.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    private static AlertDialog type(int field, String text) {
        // Always the dialog most recently shown, so a test must call this while the dialog it
        // means is the newest one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        return dialog;
    }

    private void enterPassword(String password) {
        // Idles once after confirming, so that whatever the answer triggers, playback, a package
        // switch or a toast, is posted before the test checks it.
        type(R.id.password, password).findViewById(R.id.enter_password).performClick();
        idle(0);
    }

    @Test
    public void opensOnTheStoredChannelWithItsOverlay() {
        open(0, 1);
        played(102);
        // The server data has three packages, and all three are listed.
        assertEquals(3, activity.categoryAdapter.getCount());
        assertEquals(View.VISIBLE, activity.channelDetailsLayout.getVisibility());
        assertEquals("002 World Report News", activity.mChannelNumber.getText() + " "
                + activity.mChannelName.getText() + " " + activity.mChannelGroup.getText());
        assertTrue(activity.mChannelImage.getDrawable() != null);
        // The guide comes from its own request, so the title is awaited before the start time is
        // checked against the HH:mm pattern.
        waitUntil(() -> activity.epgTitle.length() > 0);
        assertTrue(activity.epgStart.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void remoteKeysAndATapDriveTheScreen() {
        open(1, 0);
        played(104);
        // UP moves to the next channel and DOWN to the previous one: from position 0 in the second
        // package, UP plays stream 105 at position 1, and DOWN returns to 0.
        key(KeyEvent.KEYCODE_DPAD_UP);
        played(105);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(0, activity.selectedChannel);
        // Digits build a channel number shown in search_key; 3 means the third channel, position
        // 2, which plays stream 106 and is stored as the selected position.
        key(KeyEvent.KEYCODE_3);
        assertEquals("3", activity.search_key.getText().toString());
        // Thirteen seconds cover both the number countdown and the time after which the channel
        // overlay hides, which the GONE check below relies on.
        idle(13);
        played(106);
        assertEquals(2, AppUtils.preferences.getInt("selectedChannelPosition", 0));
        assertEquals(View.GONE, activity.channelDetailsLayout.getVisibility());
        // RIGHT shows the overlay again; ENTER opens the menu and BACK closes it.
        key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(View.VISIBLE, activity.channelDetailsLayout.getVisibility());
        key(KeyEvent.KEYCODE_ENTER);
        assertEquals(View.VISIBLE, activity.menuLayout.getVisibility());
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, activity.menuLayout.getVisibility());
        // Each tap toggles the second menu layout; BACK with nothing open then finishes the
        // activity.
        tap();
        assertEquals(View.VISIBLE, activity.menuLayout2.getVisibility());
        tap();
        assertEquals(View.GONE, activity.menuLayout2.getVisibility());
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChannelIsMadeFavouriteAndLockedThenAsksThePassword() {
        open(0, 0);
        // Position 1 of the first package is World Report, stream 102; the long press opens the
        // channel options that the buttons below act on.
        longPress(activity.channelsRV, 1);
        activity.favoriteButton.performClick();
        longPress(activity.channelsRV, 1);
        activity.lockButton.performClick();
        // No password yet: locking creates one.
        type(R.id.password, "1234");
        type(R.id.confirm_password, "4321").findViewById(R.id.save_password).performClick();
        assertEquals("", AppUtils.preferences.getString("user_password", ""));
        // The confirmation now matches: saving stores the password and closes the dialog.
        AlertDialog dialog = type(R.id.confirm_password, "1234");
        dialog.findViewById(R.id.save_password).performClick();
        assertFalse(dialog.isShowing());
        // The first lock click only led to creating the password; this second click locks the
        // channel.
        activity.lockButton.performClick();
        await(factory.create(ChannelViewModel.class).getAllChannels(), l -> l.get(1).isFavorite() && l.get(1).isLocked());

        // UP from position 0 reaches the locked channel, so it plays only after the password is
        // entered.
        key(KeyEvent.KEYCODE_DPAD_UP);
        enterPassword("1234");
        played(102);
    }

    @Test
    public void aCategoryIsMovedAndLockedThenAsksThePassword() {
        // A stored password means locking a category asks for no new one.
        AppUtils.editor.putString("user_password", "1234").commit();
        open(0, 0);
        // Cinema starts at position 2; up, up, down moves it 2→1→0→1, so the saved order is News,
        // Cinema, Sports, with Cinema locked.
        longPress(activity.packagesRV, 2);
        activity.upButton.performClick();
        activity.upButton.performClick();
        activity.downButton.performClick();
        activity.categoryLockButton.performClick();
        CategoryViewModel categories = factory.create(CategoryViewModel.class);
        categories.loadCategories();
        await(categories.getCategories(), l -> l.get(0).getName().equals("News")
                && l.get(1).getName().equals("Cinema") && l.get(1).isLocked());

        // Clicking the locked Cinema at its new position 1 asks for the password before its
        // channels load and the package becomes selected.
        activity.packagesRV.performItemClick(null, 1, 1);
        enterPassword("1234");
        waitUntil(() -> "Classic Screen".equals(activity.channelAdapter.getChannel(0).getName()));
        assertEquals(1, activity.selectedPackage);
    }

    @Test
    public void searchFindsAChannelAndPlaysIt() {
        open(0, 0);
        activity.findViewById(R.id.btn_search).performClick();
        assertTrue(activity.searchPopup.isShowing());
        // A query in capitals still finds the one channel named Weather Now, so matching ignores
        // case.
        activity.searchView.setQuery("WEATHER", false);
        assertEquals(1, activity.searchAdapter.getCount());
        ((ListView) activity.searchPopup.getContentView().findViewById(R.id.search_rv_channels)).performItemClick(null, 0, 0);
        assertFalse(activity.searchPopup.isShowing());
        played(103);
        assertEquals(2, activity.selectedChannel);
    }

    @Test
    public void tracksButtonOpensOneDialogAtATime() {
        open(0, 0);
        played(101);
        // The stand-in's stream carries one audio track: the button enables once the player has
        // it. The player's clock is the looper's, so time passes while waiting.
        waitUntil(() -> {
            idle(1);
            return activity.selectTracksButton.isEnabled();
        });

        // A click while it is open adds no dialog; once it is closed, a click opens one.
        for (int click = 0; click < 3; click++) {
            activity.selectTracksButton.performClick();
            idle(0);
            // The dialog is counted through the fragment manager, so a second copy would show as a
            // second fragment.
            List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
            assertEquals(1, shown.size());
            DialogFragment dialog = (DialogFragment) shown.get(0);
            assertTrue(dialog.getDialog().isShowing());
            List<String> texts = TestSupport.texts(dialog.getDialog().getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Audio", "Auto", "Stereo")));
            // Pass 0 opens the dialog, pass 1 clicks while it is open and then closes it, and pass
            // 2 checks that a click opens a fresh one.
            if (click == 1) {
                dialog.dismiss();
                idle(0);
            }
        }
    }

    @Test
    public void upAndDownWrapAroundAtBothEnds() {
        open(0, 0);
        // The first package has three channels, so DOWN from position 0 wraps to the last, 2, and
        // UP from 2 wraps back to 0.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(2, activity.selectedChannel);
        played(103);
        key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, activity.selectedChannel);
    }

    @Test
    public void typedNumbersOutsideTheListSelectNothingAndTheNextNumberStartsAfresh() {
        open(0, 0);
        // Zero alone is no channel: the digits are dropped and the position stays.
        key(KeyEvent.KEYCODE_0);
        // Five seconds outlast the four-second countdown, so the typed number has been acted on.
        idle(5);
        assertEquals(0, activity.selectedChannel);
        assertEquals(0, AppUtils.preferences.getInt("selectedChannelPosition", 0));
        assertEquals(View.GONE, activity.search_key.getVisibility());
        // Two quick digits give one countdown of four seconds from the last.
        key(KeyEvent.KEYCODE_0);
        key(KeyEvent.KEYCODE_2);
        // After 3 s the countdown is still running; 2 s more passes the four-second mark, and 02
        // selects channel 2, position 1, stream 102.
        idle(3);
        assertEquals(0, activity.selectedChannel);
        idle(2);
        assertEquals(1, activity.selectedChannel);
        played(102);
        // A number beyond the list shows a message; the next digit starts a new number.
        key(KeyEvent.KEYCODE_4);
        assertEquals("No exist data", activity.search_key.getText().toString());
        // The message stays for the countdown and the selection stays at 1; the following 3 is
        // read on its own, not as 43, and selects position 2.
        idle(5);
        assertEquals(1, activity.selectedChannel);
        key(KeyEvent.KEYCODE_3);
        assertEquals("3", activity.search_key.getText().toString());
        idle(5);
        assertEquals(2, activity.selectedChannel);
    }

    @Test
    public void playbackStartsAgainWhenTheScreenComesBack() {
        open(0, 0);
        played(101);
        // Stopping the screen leaves the player idle; restart and resume must prepare it again, so
        // its state leaves IDLE.
        controller.pause().stop();
        assertEquals(Player.STATE_IDLE, activity.playerView.getPlayer().getPlaybackState());
        controller.restart().resume();
        assertNotEquals(Player.STATE_IDLE, activity.playerView.getPlayer().getPlaybackState());
    }

    @Test
    public void aWrongPasswordOpensNeitherChannelNorCategory() {
        AppUtils.editor.putString("user_password", "1234").commit();
        // Entries are locked in the fetched data before open stores them: the second channel of
        // the first package and the third package.
        data.getChannels().get(1).setLocked(true);
        data.getPackages().get(2).setLocked(true);
        open(0, 0);
        played(101);
        key(KeyEvent.KEYCODE_DPAD_UP);
        enterPassword("4321");
        // A click on the locked package followed by an empty password is refused the same way.
        activity.packagesRV.performItemClick(null, 2, 2);
        enterPassword("");
        // One toast per refusal; every stream requested was the first channel's stream 101, so
        // neither locked entry was opened.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Senha incorreta!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.selectedPackage);
        assertTrue(server.streamRequests().stream().allMatch(path -> path.endsWith("/101.ts")));
    }
}
