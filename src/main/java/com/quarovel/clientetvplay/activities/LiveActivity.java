/*
 * Runs a live-TV player screen: it lists channel categories and their channels, plays the chosen
 * channel's stream with ExoPlayer and shows an overlay with the channel's logo, number, group and
 * programme guide. The user switches channels with D-pad up and down, typed digits, list clicks or
 * a search popup. Every route ends in selectChannel, which reads the shared selectedChannel and
 * selectedPackage indexes; savePosition stores these in preferences and onCreate reads them back.
 * One Handler and the hideTask slot time both the overlay auto-hide and the digit entry. The
 * player is released when the activity stops, or pauses on older platforms, and rebuilt in
 * onStart.
 */
package com.quarovel.clientetvplay.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import com.quarovel.clientetvplay.QuickPlayerApp;
import com.quarovel.clientetvplay.adapter.LiveAdapter;
import com.quarovel.clientetvplay.adapter.LiveCatAdapter;
import com.quarovel.clientetvplay.api.ApiClient;
import com.quarovel.clientetvplay.api.ApiService;
import com.quarovel.clientetvplay.database.category.CategoryViewModel;
import com.quarovel.clientetvplay.database.channel.ChannelViewModel;
import com.quarovel.clientetvplay.database.state.ChannelStateViewModel;
import com.quarovel.clientetvplay.model.Channel;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.model.ChannelState;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.quarovel.clientetvplay.utils.PlaybackUtils;
import com.quarovel.clientetvplay.utils.StreamUrls;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;

import com.seven.sevenxapp.R;

import dagger.android.AndroidInjection;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LiveActivity extends BaseActivity {

    /**
     * Static, so every instance of this activity shares one manager; onCreate installs it as the
     * process-wide default only when a different handler is installed, so recreating the activity
     * keeps the cookies already stored.
     */
    private static final CookieManager cookieManager = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Index into channelAdapter of the playing or highlighted channel; the D-pad code wraps it at
     * both ends, and savePosition stores it under "selectedChannelPosition".
     */
    int selectedChannel = 0;
    /**
     * Index into categoryAdapter of the open category; showChannelDetails reads it for the group
     * name, and onCreate restores it with a default of 1.
     */
    int selectedPackage = 0;
    /**
     * Digits typed so far, kept as text so each key appends one character; it is emptied when a
     * channel is selected, when the number is out of range, or when the submitted index is
     * invalid.
     */
    String channelNumberInput = "";
    /**
     * Number of one-second ticks since the last digit; submitChannelNumber resets it, and the tick
     * submits once it passes 3.
     */
    private int tickCount;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * every posted task runs on that thread and can touch views.
     */
    private Handler handler = new Handler();
    /**
     * One slot shared by the overlay auto-hide and the digit-entry tick. Removing its callbacks
     * cancels whichever of the two is pending; a new digit cancels only a pending tick.
     */
    private Runnable hideTask;
    /**
     * Token of the posted digit-entry ticks.
     */
    private final Object numberTick = new Object();
    boolean autoPlay = true;
    SearchView searchView;
    private ListView searchList;
    LiveAdapter searchAdapter;
    TextView search_key;

    LiveAdapter channelAdapter;
    LiveCatAdapter categoryAdapter;

    private ChannelViewModel channelViewModel;
    private CategoryViewModel categoryViewModel;
    private ChannelStateViewModel channelStateViewModel;

    private ApiService apiService;

    @Inject
    AppViewModelFactory viewModelFactory;

    @BindView(R.id.menu)
    ConstraintLayout menuLayout;
    @BindView(R.id.menu2)
    ConstraintLayout menuLayout2;

    @BindView(R.id.packages_rv)
    ListView packagesRV;
    @BindView(R.id.channels_rv)
    ListView channelsRV;
    @BindView(R.id.channel_image)
    ImageView mChannelImage;
    @BindView(R.id.channel_number)
    TextView mChannelNumber;
    @BindView(R.id.channel_name)
    TextView mChannelName;
    @BindView(R.id.channel_group)
    TextView mChannelGroup;
    @BindView(R.id.channel_details_layout)
    ConstraintLayout channelDetailsLayout;

    @BindView(R.id.epg_start)
    TextView epgStart;
    @BindView(R.id.epg_end)
    TextView epgEnd;
    @BindView(R.id.epg_title)
    TextView epgTitle;
    @BindView(R.id.epg_description)
    TextView epgDescription;

    /**
     * Each popup is built once in its setup method and shown again each time; the click listeners
     * of its buttons are replaced on each show so they act on the current item.
     */
    PopupWindow categorySettingsPopup, channelSettingsPopup, searchPopup;
    Button favoriteButton, lockButton, selectTracksButton;
    Button categoryLockButton, upButton, downButton;

    /**
     * Blocks a second track dialog while one is open; the dialog's dismiss callback clears it.
     */
    private boolean tracksDialogShowing;

    PlayerView playerView;
    private SimpleExoPlayer player;

    /**
     * Rebuilt on each playChannel before buildMediaSource reads it, so both the download path and
     * the streaming path use the current factory.
     */
    DataSource.Factory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private MediaSource mediaSource;
    /**
     * Outlives each player: releasePlayer captures the selector's parameters here and playChannel
     * applies them to the next selector, so a track choice carries over channel changes and
     * restarts.
     */
    private DefaultTrackSelector.Parameters trackSelectionParameters;

    private GestureDetector gestureDetector;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                // An open menu absorbs Back. Otherwise the player is released and the activity
                // finishes, and the event then continues through the checks below to super.
                if (isMenuVisible()) {
                    hideMenu();
                    return true;
                } else {
                    if (playerView != null) {
                        releasePlayer();
                    }
                    //Exit app
                    finish();
                }
            }

            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) {
                // With the menu open, Enter is not handled here, so the list under focus gets the
                // key and its item click runs.
                if (!isMenuVisible()) {
                    showMenu();
                    return true;
                }
            }

            if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                // Left and right show the overlay for 8 seconds when it is hidden and are not
                // consumed, so super still dispatches them; a visible overlay keeps its current
                // timer.
                if (!isMenuVisible()) {
                    if (channelDetailsLayout.getVisibility() == View.GONE) {
                        channelDetailsLayout.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(hideTask);
                        hideTask = () -> {
                            channelDetailsLayout.setVisibility(View.GONE);
                        };
                        handler.postDelayed(hideTask, 8000);
                    }
                }
            }

            if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Moving down goes to a lower index and wraps to the last: with 40 channels,
                    // index 0 becomes 40 and the decrement gives 39.
                    if (selectedChannel == 0) {
                        selectedChannel = channelAdapter.getCount();
                    }
                    selectedChannel--;
                    selectChannel(selectedChannel);
                    // Runs even when the channel is locked and a password prompt opened instead,
                    // so the stored position moves to the locked channel.
                    savePosition();
                    return true;
                }
            }

            if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Moving up goes to a higher index and wraps to the first: with 40 channels,
                    // 39 becomes 0.
                    if (selectedChannel == channelAdapter.getCount() - 1) {
                        selectedChannel = 0;
                    } else {
                        selectedChannel++;
                    }
                    selectChannel(selectedChannel);
                    savePosition();
                    return true;
                }
            }
            //number 0
            if (KeyEvent.KEYCODE_0 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }

                    // Adding an int to a String appends its digit, so "4" becomes "40". A leading
                    // "0" parses to 0, and 0 - 1 is not above the limit, so it is submitted and
                    // later rejected as index -1.
                    channelNumberInput += 0;
                    search_key.setText(channelNumberInput);
                    // A typed number above the channel count shows the message instead of starting
                    // the timer. With 40 channels, "41" gives 40 > 39.
                    // Its digits are dropped, so the next digit starts a new number.
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        // A tick still pending from earlier digits now finds the input empty and
                        // stops without rescheduling, so this message stays until the next digit
                        // replaces it.
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        // Each accepted digit restarts the settle timer, so a multi-digit number
                        // is submitted only after the user pauses.
                        submitChannelNumber();
                    }
                    return true;
                }
            }
            //number 1
            if (KeyEvent.KEYCODE_1 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }

                    channelNumberInput += 1;
                    search_key.setText(channelNumberInput);
                    // The range check runs before submitting, so an out-of-range number never
                    // starts the timer; the branches for digits 1 to 9 repeat the digit-0 logic
                    // with their own digit.
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 2
            if (KeyEvent.KEYCODE_2 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 2;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 3
            if (KeyEvent.KEYCODE_3 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 3;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 4
            if (KeyEvent.KEYCODE_4 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 4;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 5
            if (KeyEvent.KEYCODE_5 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 5;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 6
            if (KeyEvent.KEYCODE_6 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 6;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 7
            if (KeyEvent.KEYCODE_7 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 7;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 8
            if (KeyEvent.KEYCODE_8 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 8;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }

            //number 9
            if (KeyEvent.KEYCODE_9 == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += 9;
                    search_key.setText(channelNumberInput);
                    if (Integer.parseInt(channelNumberInput) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }
                    return true;
                }
            }
        }

        // Keys not handled above, and number and arrow keys while the menu is open, go through the
        // normal dispatch.
        return super.dispatchKeyEvent(event);
    }

    private void submitChannelNumber() {
        // Running the new task directly at count 0 schedules tick 1 one second later; ticks at 1,
        // 2 and 3 seconds raise the count to 4, so the number is submitted about four seconds
        // after the last digit.
        tickCount = 0;
        // Removes only ticks posted with the numberTick token, which leaves an overlay hide posted
        // without a token in place.
        handler.removeCallbacksAndMessages(numberTick);
        // Storing the tick in the shared slot lets a later removeCallbacks(hideTask) from the
        // overlay code cancel it.
        hideTask = () -> {
            if (tickCount > 3 && !channelNumberInput.isEmpty()) {
                //submit and close
                int newIndex = Integer.parseInt(channelNumberInput) - 1;
                // A parsed "0" gives -1 and lands in the else branch, which clears the digits and
                // hides the entry field.
                if (newIndex >= 0 && newIndex < channelAdapter.getCount()) {
                    search_key.setVisibility(View.GONE);
                    // The position is stored before selectChannel; for a locked channel
                    // selectChannel only prompts and keeps the digits, so the next digit appends
                    // to them.
                    selectedChannel = newIndex;
                    savePosition();
                    selectChannel(selectedChannel);
                } else {
                    channelNumberInput = "";
                    search_key.setVisibility(View.GONE);
                }
            } else if (!channelNumberInput.isEmpty()) {
                // input not settled yet: tick again in a second
                scheduleNumberTick();
            }
        };
        hideTask.run();
    }

    /**
     * Turns touch gestures on the player screen into swipe callbacks and a tap that toggles the
     * menu.
     */
    private final class ChannelGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            // Returning true for the down event lets onTouchEvent report the gesture as handled
            // from its start.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                // The longer axis decides the direction, and both distance and speed must exceed
                // 100: a move of 150 horizontally and 40 vertically at 300 per second is a right
                // swipe.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }

            } catch (Exception exception) {
                // Any exception while reading the events is logged and the fling counts as
                // unhandled.
                Log.e("TAG", exception.getMessage());
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // A tap opens the menu when it is hidden and closes it when it is shown.
            if (!isMenuVisible()) {
                showMenu();
            } else {
                hideMenu();
            }
            return true;
        }
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view handled go to the detector first; only gestures it rejects
        // reach the default handling.
        if (gestureDetector.onTouchEvent(event))
            return true;
        return super.onTouchEvent(event);
    }

    /**
     * Each tick raises the count and posts the current hideTask one second ahead with the
     * numberTick token, so submitChannelNumber can cancel all pending ticks by that token.
     */
    private void scheduleNumberTick() {
        tickCount++;
        // postAtTime counts in uptime milliseconds, so the target time must come from uptimeMillis
        // rather than wall-clock time.
        long next = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(hideTask, numberTick, next);
    }

    final void savePosition() {
        // onCreate reads back these same keys to restore the channel and category.
        AppUtils.editor.putInt("selectedChannelPosition", selectedChannel);
        AppUtils.editor.putInt("selectedPackagePosition", selectedPackage);
        AppUtils.editor.commit();
    }

    private void observeCategories() {
        // Starts the load before observing; the observer is bound to this activity's lifecycle and
        // receives the category list.
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new PackagesObserver(this));
    }

    void loadCategoryChannels(String packageId) {
        // The id "-1" takes the all-channels route, which clears the current channels and observes
        // the full list; an exception there is dropped and the list is left as it is.
        if (packageId.equals("-1")) {
            try {
                channelViewModel.clearChannels();
                channelViewModel.getAllChannels().observe(this, new ChannelsUpdateObserver(this));
            } catch (Exception e) {
            }
        } else {
            // Any other id loads that category's channels, and a separate observer gets the
            // result.
            channelViewModel.loadChannels(packageId);
            channelViewModel.getChannels().observe(this, new ChannelsRefreshObserver(this));
        }
    }

    private void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout2.setVisibility(View.VISIBLE);
        // Focus and scroll go to the current channel, so D-pad navigation in the menu starts at
        // the channel that is playing.
        channelsRV.requestFocus();
        channelsRV.setSelection(selectedChannel);
        channelsRV.smoothScrollToPosition(selectedChannel);
    }

    public void onSelectTracksButtonClick(View view) {
        // Proceeds only for the tracks button, with no dialog open and a selector that offers
        // choices.
        if (view != selectTracksButton || tracksDialogShowing || !PlaybackUtils.canSelectTracks(trackSelector)) {
            return;
        }
        tracksDialogShowing = true;
        PlaybackUtils.createTrackSelectionDialog(trackSelector, isDismissed -> tracksDialogShowing = false)
                .show(getSupportFragmentManager(), null);
    }

    private void updateTracksButton() {
        // Enabled only while a player exists and its selector offers track choices, so
        // releasePlayer, which nulls both, leaves it disabled.
        selectTracksButton.setEnabled(player != null && PlaybackUtils.canSelectTracks(trackSelector));
    }

    /**
     * Stores the current adapter order of the categories as their positions: each category gets a
     * state record whose position is its list index, so the order [A, B, C] saves positions 0, 1
     * and 2.
     */
    final void syncCategoryOrder() {
        List<ChannelState> channelStates = new ArrayList<>();
        List<ChannelCategory> newList = categoryAdapter.getCategories();
        for (int i = 0; i < newList.size(); i++)
            channelStates.add(new ChannelState(newList.get(i).getId(), i, true, newList.get(i).isLocked(), 2));
        channelStateViewModel.saveStates(channelStates);

        // The states were built from this same list in order, so each category gets back its own
        // index and lock flag before the list is saved.
        for (int i = 0; i < channelStates.size(); i++) {
            for (int j = 0; j < newList.size(); j++) {
                if (channelStates.get(i).getId().equals(newList.get(j).getId())) {
                    newList.get(j).setPosition(channelStates.get(i).getPosition());
                    newList.get(j).setLocked(channelStates.get(i).isLocked());
                }
            }
        }

        categoryViewModel.saveCategories(newList);
    }

    private void releasePlayer() {
        if (player != null) {
            // Parameters are captured before release so the next playChannel can restore the
            // user's track choice.
            captureTrackSelection();
            player.release();
            // Nulling the player, source and selector is what lets playChannel build a new player
            // and disables the tracks button.
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void captureTrackSelection() {
        if (trackSelector != null) {
            trackSelectionParameters = trackSelector.getParameters();
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // A downloaded copy of the URI takes priority and is played from the download request.
        DownloadRequest downloadRequest = ((QuickPlayerApp) getApplication()).getDownloadTracker().getDownloadRequest(uri);
        if (downloadRequest != null) {
            return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
        }
        // The type comes from the URI's extension: a path ending in .m3u8 gives HLS, .mpd gives
        // DASH, and an unrecognised one goes to the progressive source.
        int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    void showKeyboard(View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input service can come back null, in which case nothing is shown.
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(view, 0);
    }

    private boolean isMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    private boolean hasNoPassword() {
        // A missing key reads as the default, so an unset password and an empty one both count as
        // no password.
        return AppUtils.preferences.getString("user_password", "").length() == 0;
    }

    /**
     * Asks for the password before a category's lock is removed from the settings popup; the click
     * listener gets the field, the category and the dialog and decides what follows.
     */
    private void promptCategoryPassword(final ChannelCategory category) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(customLayout);

        EditText passwordField = customLayout.findViewById(R.id.password);
        Button passwordButton = customLayout.findViewById(R.id.enter_password);

        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        // The button belongs to the inflated layout, so its listener can be set after the dialog
        // is shown.
        dialog.show();

        passwordButton.setOnClickListener(new CategoryLockPasswordClickListener(this, passwordField, category, dialog));
    }

    /**
     * Same dialog for a locked category clicked in the list; the listener also gets its list
     * position.
     */
    private void promptCategoryPasswordAt(final ChannelCategory category, int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(customLayout);

        EditText passwordField = customLayout.findViewById(R.id.password);
        Button passwordButton = customLayout.findViewById(R.id.enter_password);

        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

        passwordButton.setOnClickListener(new CategoryUnlockClickListener(this, passwordField, position, category, dialog));
    }

    /**
     * Asks for the password before a channel's lock is removed from the channel settings popup.
     */
    private void promptChannelPassword(final Channel channel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(customLayout);

        EditText passwordField = customLayout.findViewById(R.id.password);
        Button passwordButton = customLayout.findViewById(R.id.enter_password);

        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

        passwordButton.setOnClickListener(new ChannelLockPasswordClickListener(this, passwordField, channel, dialog));
    }

    /**
     * Same dialog for a locked channel reached by selectChannel; the listener also gets the
     * position that was to be played.
     */
    private void promptChannelPasswordAt(final Channel channel, int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        builder.setView(customLayout);

        EditText passwordField = customLayout.findViewById(R.id.password);
        Button passwordButton = customLayout.findViewById(R.id.enter_password);

        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

        passwordButton.setOnClickListener(new PasswordConfirmListener(this, passwordField, channel, position, dialog));
    }

    void saveCategory(ChannelCategory category) {
        // The category is saved, then a state record with the same id, position and lock is saved,
        // and the adapter is refreshed so the list shows the change.
        categoryViewModel.saveCategory(category);
        ChannelState channelState = new ChannelState(category.getId(), category.getPosition(), true, category.isLocked(), 2);
        channelStateViewModel.saveState(channelState);
        categoryAdapter.notifyDataSetChanged();
    }

    void playChannel(Channel channel) {
        // releasePlayer always leaves the player null, so the block below runs on every call and
        // each channel change builds a new player.
        releasePlayer();
        if (player == null) {
            boolean isLive = true;
            // The stream's URI text gets ".ts" appended and is passed through StreamUrls to form
            // the URL that is played.
            Uri uri = Uri.parse(StreamUrls.buildUrl("live", channel.getStreamUri().toString() + ".ts"));

            dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "apx2"));

            RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication())
                    .createRenderersFactory(isLive);
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Applies the parameters kept from the last player, or the default ones from onCreate
            // on the first play.
            trackSelector.setParameters(trackSelectionParameters);
            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
            player.addListener(new PlayerEventListener());
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            playerView.setUseController(false);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // With REPEAT_MODE_ONE the stream restarts when it ends; PlayerEventListener retries
            // after errors.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            // buildMediaSource reads dataSourceFactory, so the factory must be assigned above
            // first.
            mediaSource = buildMediaSource(uri);
            player.prepare(mediaSource);
            updateTracksButton();
        }
    }

    private void loadEpg(String streamId) {
        // The four guide fields are cleared first, so the previous channel's programme is not left
        // on screen while EpgCallback waits for the new data.
        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");
        apiService.getEpg(StreamUrls.buildEpgUrl(streamId))
                .enqueue(new EpgCallback(this));
    }

    void selectChannel(int position) {
        // A null channel changes nothing; a locked one opens the password dialog instead of
        // playing.
        Channel channel = channelAdapter.getChannel(position);
        if (channel != null) {
            if (!channel.isLocked()) {
                playChannel(channel);
                showChannelDetails(position);
                hideMenu();
                // Clearing the digits here ends any number entry once a channel actually plays.
                channelNumberInput = "";
            } else {
                promptChannelPasswordAt(channel, position);
            }
        }
    }

    private void showChannelSettings(Channel channel) {
        // The labels and listeners are set on each show, so they reflect and act on this channel.
        channelSettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);
        if (channel.isFavorite()) {
            favoriteButton.setText(getResources().getString(R.string.remove_fav));
        } else {
            favoriteButton.setText(getResources().getString(R.string.add_fav));
        }
        if (channel.isLocked()) {
            lockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            lockButton.setText(getResources().getString(R.string.add_lock));
        }
        favoriteButton.setOnClickListener(view -> {
            channel.setFavorite(!channel.isFavorite());
            saveChannel(channel);
            channelSettingsPopup.dismiss();
        });
        // With no password stored a new one is requested first; a locked channel asks for the
        // password, while an unlocked one is locked at once without a password.
        lockButton.setOnClickListener(view -> {
            if (hasNoPassword()) {
                showCreatePasswordDialog();
            } else if (channel.isLocked()) {
                promptChannelPassword(channel);
            } else {
                channel.setLocked(true);
                saveChannel(channel);
                channelSettingsPopup.dismiss();
            }
        });
    }

    private void showCategorySettings(int position) {
        // shared with the move listeners, which update it as the category moves
        int[] positionHolder = {position};
        categorySettingsPopup.showAtLocation(playerView, Gravity.CENTER, 0, 0);
        upButton.setOnClickListener(new PackagesPreviousListener(this, positionHolder));
        downButton.setOnClickListener(new PackagesNextListener(this, positionHolder));
        // The label follows the lock state at the opening position, while the lock button reads
        // the position current when it is clicked.
        if (categoryAdapter.getCategory(position).isLocked()) {
            categoryLockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            categoryLockButton.setText(getResources().getString(R.string.add_lock));
        }
        categoryLockButton.setOnClickListener(view -> {
            // Same three cases as the channel lock: create a password, ask for it before
            // unlocking, or lock at once.
            if (hasNoPassword()) {
                showCreatePasswordDialog();
            } else if (categoryAdapter.getCategory(positionHolder[0]).isLocked()) {
                promptCategoryPassword(categoryAdapter.getCategory(positionHolder[0]));
            } else {
                categoryAdapter.getCategory(positionHolder[0]).setLocked(true);
                saveCategory(categoryAdapter.getCategory(positionHolder[0]));
                categorySettingsPopup.dismiss();
            }
        });
    }

    void saveChannel(Channel channel) {
        channelViewModel.saveChannel(channel);
        // Channel states are keyed by the stream URI text and use 1 as the last argument, where
        // categories use their id and 2.
        ChannelState channelState = new ChannelState(channel.getStreamUri().toString(), channel.getPosition(),
                channel.isFavorite(), channel.isLocked(), 1);
        channelStateViewModel.saveState(channelState);
        channelAdapter.notifyDataSetChanged();
    }

    final void hideMenu() {
        menuLayout.setVisibility(View.GONE);
        menuLayout2.setVisibility(View.GONE);
    }

    final void showChannelDetails(int position) {
        // Hiding and cancelling the pending hide first makes the 8-second timer start again for
        // this channel; the removal also cancels a digit tick if that is in the slot.
        channelDetailsLayout.setVisibility(View.GONE);
        handler.removeCallbacks(hideTask);
        // Numbers are 1-based and padded to three digits: position 4 shows "005", while position
        // 1233 shows "1234", since padding never truncates.
        mChannelNumber.setText(String.format(Locale.ENGLISH, "%03d", position + 1));
        mChannelName.setText(channelAdapter.getChannel(position).getName());
        // The group name comes from the category at selectedPackage, so that index must be valid
        // for categoryAdapter.
        mChannelGroup.setText(categoryAdapter.getCategory(selectedPackage).getName());
        String url = channelAdapter.getChannel(position).getLogo();
        // The app logo is shown while the channel logo loads and in its place when loading fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.app_logo)
                .error(R.drawable.app_logo)
                .centerCrop();
        RequestBuilder<Drawable> thumbnail = Glide.with(getApplicationContext()).load(url);
        thumbnail.apply(options);
        thumbnail.into(mChannelImage);
        channelDetailsLayout.setVisibility(View.VISIBLE);
        loadEpg(channelAdapter.getChannel(position).getStreamUri().toString());
        // The new task replaces the slot so the next removeCallbacks(hideTask) cancels this hide.
        hideTask = () -> channelDetailsLayout.setVisibility(View.GONE);
        handler.postDelayed(hideTask, 8000);
    }

    public void showCreatePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View customLayout = getLayoutInflater().inflate(R.layout.dialog_new_password, null);
        builder.setView(customLayout);

        TextView dialogTitle = customLayout.findViewById(R.id.dialog_title);
        dialogTitle.setText(getResources().getString(R.string.create_pass));

        EditText passwordField = customLayout.findViewById(R.id.password);
        EditText confirmPasswordField = customLayout.findViewById(R.id.confirm_password);
        Button passwordButton = customLayout.findViewById(R.id.save_password);

        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
        // Focus goes to the first field so a remote can type at once; the listener gets both
        // fields and the dialog.
        passwordField.requestFocus();
        passwordButton.setOnClickListener(new CreatePasswordClickListener(this, passwordField, confirmPasswordField, dialog));
    }

    private void setupCategorySettings() {
        @SuppressLint({"InflateParams", "LocalSuppress"}) View popupView = getLayoutInflater().inflate(R.layout.category_settings, null, false);
        // The last argument makes the popup focusable, so it takes D-pad keys while shown.
        categorySettingsPopup = new PopupWindow(popupView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);
        // A background drawable is set so that touches outside the popup dismiss it on older
        // platform versions.
        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        categoryLockButton = popupView.findViewById(R.id.btn_lock);
        upButton = popupView.findViewById(R.id.button_up);
        downButton = popupView.findViewById(R.id.button_down);
    }

    private void setupChannelSettings() {
        @SuppressLint({"InflateParams", "LocalSuppress"}) View popupView = getLayoutInflater().inflate(R.layout.channel_settings, null, false);
        channelSettingsPopup = new PopupWindow(popupView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        favoriteButton = popupView.findViewById(R.id.btn_favorite);
        lockButton = popupView.findViewById(R.id.btn_lock);
    }

    private void setupSearchPopup() {
        @SuppressLint({"InflateParams", "LocalSuppress"}) View popupView = getLayoutInflater().inflate(R.layout.search_channels_dialog, null, false);
        searchPopup = new PopupWindow(popupView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true);
        searchPopup.setAnimationStyle(R.style.TopAnimationFade);
        searchPopup.setOutsideTouchable(true);
        searchPopup.setTouchable(true);
        searchPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Search results use their own LiveAdapter, so filtering never changes the main channel
        // list.
        searchAdapter = new LiveAdapter(this);
        searchView = popupView.findViewById(R.id.channel_search_view);
        searchList = popupView.findViewById(R.id.search_rv_channels);
        searchList.setAdapter(searchAdapter);

        // The SearchView's inner views are found by the androidx ids to recolour text and icons
        // for the dark screen.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white_color));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

        // Expanded at once but with focus cleared, so building the popup does not bring up the
        // keyboard.
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
        searchList.setOnItemClickListener(new SearchItemClickListener(this));
    }

    public void onSearchButtonClick() {
        // The menu is closed before the popup opens; any exception is dropped and no popup is
        // shown.
        try {
            hideMenu();
            searchView.setVisibility(View.VISIBLE);
            searchPopup.showAtLocation(playerView, Gravity.CENTER_HORIZONTAL, 0, 0);
            searchView.requestFocus();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and injection must run before the view
        // models are created, since both steps read what the one before supplies.
        setContentView(R.layout.activity_live);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        apiService = ApiClient.getClient().create(ApiService.class);

        // Compared by identity, so the manager is installed only when a different handler is the
        // default.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        try {
            selectedChannel = AppUtils.preferences.getInt("selectedChannelPosition", 0);
            // Without a stored value the channel index starts at 0 and the category index at 1.
            selectedPackage = AppUtils.preferences.getInt("selectedPackagePosition", 1);
        } catch (Exception e) {
        }

        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder().build();
        channelViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        channelStateViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelStateViewModel.class);

        // Adapters are attached before observeCategories, so its observer has lists to fill.
        channelAdapter = new LiveAdapter(this);
        categoryAdapter = new LiveCatAdapter(this);
        channelsRV.setAdapter(channelAdapter);
        packagesRV.setAdapter(categoryAdapter);

        gestureDetector = new GestureDetector(this, new ChannelGestureListener());

        observeCategories();
        setupChannelSettings();
        setupCategorySettings();
        setupSearchPopup();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When Util.SDK_INT is above 23 the player view is handled in onStart and onStop.
        // Otherwise it is handled in onPause, so the release runs in exactly one of the two.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
        // Back after a release, the current channel plays again. On the first start the list is
        // still empty and the channel observers start playback.
        if (player == null && channelAdapter.getCount() > 0) {
            // selectChannel plays only an unlocked channel; a locked one asks for the password
            // again.
            selectChannel(selectedChannel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            // releasePlayer captures the track choice, so the next onStart restores it along with
            // the channel.
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same steps as the Back branch in dispatchKeyEvent: close an open menu, otherwise release
        // the player and finish.
        if (isMenuVisible()) {
            hideMenu();
        } else {
            if (playerView != null) {
                releasePlayer();
            }
            //Exit app
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onChannelItemClick(AdapterView<?> adapterView, int position) {
        // The position is stored before playing, so it is kept even when the channel turns out to
        // be locked.
        selectedChannel = position;
        savePosition();
        selectChannel(position);
    }

    public boolean onLongChannelItemClick(AdapterView<?> adapterView, int position) {
        // A long press opens the settings popup for that channel.
        showChannelSettings(channelAdapter.getChannel(position));
        return true;
    }

    public void onPackageItemClick(AdapterView<?> adapterView, int position) {
        ChannelCategory category = categoryAdapter.getCategory(position);
        // An unlocked category becomes current, the channel index resets to 0 and its channels
        // load. A locked one asks for the password when one exists, otherwise asks the user to
        // create one.
        if (!category.isLocked()) {
            selectedPackage = position;
            selectedChannel = 0;
            loadCategoryChannels(category.getId());
            savePosition();
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        } else if (!hasNoPassword()) {
            promptCategoryPasswordAt(category, position);
        } else {
            showCreatePasswordDialog();
        }
    }

    public boolean onLongCategoryItemClick(AdapterView<?> adapterView, int position) {
        showCategorySettings(position);
        return true;
    }

    /**
     * Only an error with type equal to 1 and a decoder initialization cause gets a specific message.
     * Every other error shows error_generic.
     */
    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            // The generic message is returned unless the renderer error matches one of the decoder
            // cases below.
            String errorString = getString(R.string.error_generic);

            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // A null codecInfo gives one of the no-decoder messages; otherwise the message
                    // names the codec that failed to start.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder,
                                    decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString = getString(
                                R.string.error_instantiating_decoder,
                                decoderInitializationException.codecInfo.name);
                    }
                }
            }
            // The integer returned with the message is always 0.
            return Pair.create(0, errorString);
        }
    }

    /**
     * Refreshes the tracks button on each state change and retries playback after errors.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateTracksButton();
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            // A repeat-mode change while an error is set also triggers a retry.
            if (player.getPlayerError() != null) {
                player.retry();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Every error retries at once with no limit on the number of attempts.
            player.retry();
        }
    }

}
