/*
 * Replaces the movies fragment's adapter contents with each movie list the observed LiveData
 * emits, passing the list on unchecked.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Movie;

import java.util.List;

class MoviesListObserver implements Observer<List<Movie>> {

    final MoviesFragment fragment;

    MoviesListObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        fragment.adapter.setItems(movies);
    }
}
