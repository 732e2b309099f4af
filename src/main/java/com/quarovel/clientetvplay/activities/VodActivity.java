/*
 * Shows the title from the starting intent and, between onStart and onStop, plays the intent's
 * link through an ExoPlayer built from the application's renderer and data source factories. A new
 * player is made on each start and released on each stop, and no position is kept. Playback
 * therefore begins again from the start when the screen comes back.
 */
package com.quarovel.clientetvplay.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quarovel.clientetvplay.QuickPlayerApp;
import com.seven.sevenxapp.R;

/**
 * Plays the "link" extra while visible, under the "name" extra.
 */
public class VodActivity extends BaseActivity {

    SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        QuickPlayerApp app = (QuickPlayerApp) getApplication();
        player = new SimpleExoPlayer.Builder(this, app.createRenderersFactory(false)).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        // A progressive source reads the link as a single media file rather than as an adaptive
        // playlist; the app's data source factory does the network reads.
        player.setMediaSource(new ProgressiveMediaSource.Factory(app.createDataSourceFactory())
                .createMediaSource(MediaItem.fromUri(getIntent().getStringExtra("link"))));
        player.prepare();
        // Playback starts on its own as soon as enough is buffered.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.release();
        // Cleared so the released player is never used again; the next onStart builds a fresh one.
        player = null;
    }
}
