package com.quarovel.clientetvplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarovel.clientetvplay.model.Channel;
import com.seven.sevenxapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Catch-up channel logos with their names; a click reports the item's position.
 */
public class OnDemandAdapter extends RecyclerView.Adapter<OnDemandAdapter.ViewHolder> {

    private final Context context;
    private final OnItemClickListener listener;
    private List<Channel> items = new ArrayList<>();

    public OnDemandAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<Channel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Channel getItem(int position) {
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
        holder.name.setText(items.get(position).getName());
        Glide.with(context).load(items.get(position).getLogo()).placeholder(R.drawable.app_logo).into(holder.poster);
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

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
