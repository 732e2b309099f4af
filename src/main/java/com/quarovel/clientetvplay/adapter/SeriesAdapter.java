/*
 * Shows series in the shared poster grid, captioned with the series name and pictured with its
 * cover address.
 */
package com.quarovel.clientetvplay.adapter;

import android.content.Context;

import com.quarovel.clientetvplay.model.Series;

/**
 * Series covers with their names.
 */
public class SeriesAdapter extends PosterAdapter<Series> {

    public SeriesAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    String nameOf(Series item) {
        return item.getName();
    }

    @Override
    String imageOf(Series item) {
        return item.getCover();
    }
}
