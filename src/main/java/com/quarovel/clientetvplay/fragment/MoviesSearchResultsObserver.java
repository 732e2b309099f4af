/*
 * Feeds each search result list into the movies fragment's adapter, reaching the fragment through
 * the search listener that created this observer.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Movie;

import java.util.List;

class MoviesSearchResultsObserver implements Observer<List<Movie>> {

    final MoviesSearchListener listener;

    MoviesSearchResultsObserver(MoviesSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        listener.fragment.adapter.setItems(movies);
    }

}
