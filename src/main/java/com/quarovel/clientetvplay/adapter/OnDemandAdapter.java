/*
 * Shows catch-up channels in the shared poster layout, using each channel's name as the caption
 * and its logo address as the image to load.
 */
package com.quarovel.clientetvplay.adapter;

import android.content.Context;

import com.quarovel.clientetvplay.model.Channel;

/**
 * Catch-up channels with their logos.
 */
public class OnDemandAdapter extends PosterAdapter<Channel> {

    public OnDemandAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    String nameOf(Channel item) {
        return item.getName();
    }

    @Override
    String imageOf(Channel item) {
        return item.getLogo();
    }
}
