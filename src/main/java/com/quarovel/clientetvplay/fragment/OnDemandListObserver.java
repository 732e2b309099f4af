/*
 * Pushes every channel list emitted by the observed LiveData straight into the on-demand
 * fragment's adapter, with no null check or filtering.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Channel;

import java.util.List;

class OnDemandListObserver implements Observer<List<Channel>> {

    final OnDemandFragment fragment;

    OnDemandListObserver(OnDemandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Channel> channels) {
        fragment.adapter.setItems(channels);
    }
}
