/*
 * Feeds a list view with channels, one row per channel, inflated from item_channel or reused when
 * the list offers an old row. setChannels replaces the whole list and redraws it. Each row shows a
 * padded one-based number, the name, and favourite and lock icons that are taken out of the layout
 * when off.
 */
package com.quarovel.clientetvplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarovel.clientetvplay.model.Channel;
import com.seven.sevenxapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The channel list of the live screen: number, name, and the favourite and lock marks.
 */
public class LiveAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount and getView work before the first setChannels; the list passed in
     * later is kept as is, not copied.
     */
    private List<Channel> channels = new ArrayList<>();

    public LiveAdapter(Context context) {
        this.context = context;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    /**
     * Null when the list has no channel at position.
     */
    public Channel getChannel(int position) {
        // Bounds-checked, unlike getView, so a stale or negative selection index yields null
        // instead of throwing.
        return position >= 0 && position < channels.size() ? channels.get(position) : null;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        // The number is padded to three digits: position 0 shows 001, position 41 shows 042, and
        // position 999 shows 1000.
        Channel channel = channels.get(position);
        // One-based, as the overlay and the number keys count.
        ((TextView) view.findViewById(R.id.item_number)).setText(String.format(Locale.ENGLISH, "%03d", position + 1));
        ((TextView) view.findViewById(R.id.item_name)).setText(channel.getName());
        // GONE rather than INVISIBLE, so a reused row that showed a mark loses both the icon and
        // its space.
        view.findViewById(R.id.item_favorite).setVisibility(channel.isFavorite() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.item_lock).setVisibility(channel.isLocked() ? View.VISIBLE : View.GONE);
        return view;
    }
}
