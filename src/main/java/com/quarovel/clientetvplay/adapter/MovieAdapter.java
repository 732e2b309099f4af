/*
 * Fills the shared poster grid with movies, taking each tile's caption from the movie's name and
 * its image from the poster address.
 */
package com.quarovel.clientetvplay.adapter;

import android.content.Context;

import com.quarovel.clientetvplay.model.Movie;

/**
 * Movie posters with their names.
 */
public class MovieAdapter extends PosterAdapter<Movie> {

    public MovieAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    String nameOf(Movie item) {
        return item.getName();
    }

    @Override
    String imageOf(Movie item) {
        return item.getPoster();
    }
}
