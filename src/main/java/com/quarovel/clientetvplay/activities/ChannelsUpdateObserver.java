/*
 * Observes channel lists and puts each one into channelAdapter, resets the list selection to its
 * start, points left focus at selectedPackage and requests focus for the list.
 */
package com.quarovel.clientetvplay.activities;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Channel;

import java.util.List;

class ChannelsUpdateObserver implements Observer<List<Channel>> {
        final LiveActivity activity;

        ChannelsUpdateObserver(LiveActivity a) {
            activity = a;
        }

        @Override
        public void onChanged(List<Channel> channels) {
            activity.channelAdapter.setChannels(channels);
            activity.channelsRV.setSelectionAfterHeaderView();
            activity.channelsRV.setNextFocusLeftId(activity.selectedPackage);
            activity.channelsRV.requestFocus();
            // Plays selectedChannel only on the first emission after autoPlay is set; resetting
            // the flag stops repeats on later updates.
            if(activity.autoPlay) {
                activity.selectChannel(activity.selectedChannel);
                activity.autoPlay = false;
            }
        }
}
