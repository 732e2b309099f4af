package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.c.Genre;

import java.util.List;

class MoviesCategoryObserver implements Observer<List<Genre>> {

    final MoviesFragment fragment;

    MoviesCategoryObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Genre> genres) {
        // A null list is ignored, so the categories already shown stay in place.
        if(genres != null) {
            fragment.populatePackages(genres);
        }
    }
}
