/*
 * Base RecyclerView adapter for the poster screens; subclasses only say which text and image
 * address to take from an item. Each bind sets the caption, has Glide load the image with the app
 * logo as placeholder, and wires a click. The click hands the listener the holder's current
 * position, which the screen turns back into an item with getItem.
 */
package com.quarovel.clientetvplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seven.sevenxapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Posters with their names; a click reports the item's position.
 */
public abstract class PosterAdapter<T> extends RecyclerView.Adapter<PosterAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Starts empty; setItems keeps the given list by reference and redraws every tile.
     */
    private List<T> items = new ArrayList<>();

    PosterAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.poster_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(nameOf(items.get(position)));
        // The app logo shows until the image arrives; loading into a reused ImageView makes Glide
        // drop that view's earlier request.
        Glide.with(context).load(imageOf(items.get(position))).placeholder(R.drawable.app_logo).into(holder.poster);
        // The position is read at click time, not bind time, so it stays right after items move;
        // it is NO_POSITION (-1) once the holder has left the adapter.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
    }

    abstract String nameOf(T item);

    abstract String imageOf(T item);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Finds the poster and caption views once per inflated tile, so later binds skip findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView poster;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.iv_poster);
            name = view.findViewById(R.id.tv_name);
        }
    }
}
