/*
 * Maps a row of the search results back to the full channel list by comparing stream URIs, then
 * reuses LiveActivity.onChannelItemClick with that index.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;
import android.widget.AdapterView;

import com.quarovel.clientetvplay.model.Channel;

/**
 * Closes the search and selects the found channel in the channel list, as a click there does.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
        final LiveActivity activity;

        SearchItemClickListener(LiveActivity a) {
            activity = a;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions in the search list differ from those in the channel list, so the index is
            // found by stream URI, not reused.
            Channel found = activity.searchAdapter.getChannel(position);
            for (int i = 0; i < activity.channelAdapter.getCount(); i++) {
                // When no channel has a matching stream URI, the popup stays open and nothing
                // changes.
                if (activity.channelAdapter.getChannel(i).getStreamUri().equals(found.getStreamUri())) {
                    activity.searchPopup.dismiss();
                    activity.onChannelItemClick(activity.channelsRV, i);
                }
            }
        }
}
