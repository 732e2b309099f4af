/*
 * Backs the category list with the user's live-channel categories and lets the screen reorder them
 * in place by swapping neighbours. The list handed to setCategories is the very one swapped and
 * the one getCategories returns, so the caller can store the new order from it. Every swap redraws
 * the list.
 */
package com.quarovel.clientetvplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarovel.clientetvplay.model.ChannelCategory;
import com.seven.sevenxapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The category list of the live screen, in the user's order, with the lock mark.
 */
public class LiveCatAdapter extends BaseAdapter {

    private final Context context;
    private List<ChannelCategory> categories = new ArrayList<>();

    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(List<ChannelCategory> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public List<ChannelCategory> getCategories() {
        return categories;
    }

    public ChannelCategory getCategory(int position) {
        // No bounds check: an index outside the list throws.
        return categories.get(position);
    }

    /**
     * Swaps the category at position with the one above it.
     */
    public void moveUp(int position) {
        // position must be at least 1; at 0 the other index is -1 and Collections.swap throws.
        // Example: moveUp(3) swaps items 3 and 2, so the category shown fourth becomes third.
        Collections.swap(categories, position, position - 1);
        notifyDataSetChanged();
    }

    /**
     * Swaps the category at position with the one below it.
     */
    public void moveDown(int position) {
        // position must be below size minus 1; with 5 categories, moveDown(4) asks for index 5 and
        // throws.
        Collections.swap(categories, position, position + 1);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a move a category's id changes with its row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        ChannelCategory category = categories.get(position);
        ((TextView) view.findViewById(R.id.item_name)).setText(category.getName());
        // GONE drops the lock icon and its space from a reused row whose category is not locked.
        view.findViewById(R.id.item_lock).setVisibility(category.isLocked() ? View.VISIBLE : View.GONE);
        return view;
    }
}
