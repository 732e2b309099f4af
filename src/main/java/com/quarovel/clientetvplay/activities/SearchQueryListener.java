/*
 * Filters only what channelAdapter holds, the open category's channels, into searchAdapter on
 * every keystroke and on submit.
 */
package com.quarovel.clientetvplay.activities;

import androidx.appcompat.widget.SearchView;

import com.quarovel.clientetvplay.model.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the channels of the open category whose name holds the typed text, in any case.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {
        final LiveActivity activity;

        SearchQueryListener(LiveActivity a) {
            activity = a;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submit runs the same filter, so pressing enter keeps the current results.
            return onQueryTextChange(query);
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Locale.ROOT keeps case folding the same on every device; Turkish rules, for example,
            // would map "I" to a dotless i.
            String text = newText.toLowerCase(Locale.ROOT);
            List<Channel> found = new ArrayList<>();
            for (int i = 0; i < activity.channelAdapter.getCount(); i++) {
                Channel channel = activity.channelAdapter.getChannel(i);
                // An empty query is contained in every name, so clearing the field lists all
                // channels.
                if (channel.getName().toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(channel);
                }
            }
            activity.searchAdapter.setChannels(found);
            // Returning true marks the event as handled, so SearchView takes no default action.
            return true;
        }
}
