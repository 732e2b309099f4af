/*
 * Long-press handler for the channel list that forwards the list and position to
 * LiveActivity.onLongChannelItemClick. A true result consumes the press, so the AdapterView does
 * not also fire an item click.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;
import android.widget.AdapterView;

class ChannelLongClickListener implements AdapterView.OnItemLongClickListener {
        final LiveActivity activity;
        final LiveActivity_ViewBinding binding;

        ChannelLongClickListener(LiveActivity_ViewBinding v, LiveActivity a) {
            binding = v;
            activity = a;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            return activity.onLongChannelItemClick(parent, position);
        }
}
