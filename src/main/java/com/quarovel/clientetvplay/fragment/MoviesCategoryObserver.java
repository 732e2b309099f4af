/*
 * Hands each non-null category list emitted by the observed LiveData to the movies fragment's
 * populatePackages.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

class MoviesCategoryObserver implements Observer<List<ChannelCategory>> {

    final MoviesFragment fragment;

    MoviesCategoryObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ChannelCategory> genres) {
        // A null emission is ignored, so no populatePackages call is made for it.
        if(genres != null) {
            fragment.populatePackages(genres);
        }
    }
}
