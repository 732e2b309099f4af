/*
 * Reuses the movie details layout for a series, but hides its play button. It reads the series
 * from the local database through SeriesViewModel rather than from the server. The observer fills
 * the name, plot and cover each time the stored row changes.
 */
package com.quarovel.clientetvplay.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.quarovel.clientetvplay.database.series.SeriesViewModel;
import com.seven.sevenxapp.R;

/**
 * The stored name, cover and plot of the series whose id is the "id" extra.
 */
public class SeriesDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        findViewById(R.id.btn_play).setVisibility(View.GONE);
        ViewModelProviders.of(this).get(SeriesViewModel.class).getSeries(getIntent().getStringExtra("id")).observe(this, series -> {
            // A null arrives while no row has that id, which leaves the layout empty rather than
            // failing.
            if (series != null) {
                ((TextView) findViewById(R.id.tv_name)).setText(series.getName());
                ((TextView) findViewById(R.id.tv_details)).setText(series.getPlot());
                Glide.with(this).load(series.getCover()).placeholder(R.drawable.app_logo).into((ImageView) findViewById(R.id.iv_poster));
            }
        });
    }
}
