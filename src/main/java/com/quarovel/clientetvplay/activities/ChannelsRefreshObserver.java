/*
 * LiveData observer that loads each emitted channel list into the activity's adapter and moves the
 * selection to the top. It then sets selectedPackage as the list's left-focus target and gives the
 * list focus.
 */
package com.quarovel.clientetvplay.activities;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Channel;

import java.util.List;

class ChannelsRefreshObserver implements Observer<List<Channel>> {
        final LiveActivity activity;

        ChannelsRefreshObserver(LiveActivity a) {
            activity = a;
        }

        @Override
        public void onChanged(List<Channel> channels) {
            activity.channelAdapter.setChannels(channels);
            activity.channelsRV.setSelectionAfterHeaderView();
            activity.channelsRV.setNextFocusLeftId(activity.selectedPackage);
            activity.channelsRV.requestFocus();
            // autoPlay is one-shot: the first emission after it is set plays selectedChannel, and
            // clearing it keeps later emissions from replaying.
            if(activity.autoPlay) {
                activity.selectChannel(activity.selectedChannel);
                activity.autoPlay = false;
            }
        }
}
