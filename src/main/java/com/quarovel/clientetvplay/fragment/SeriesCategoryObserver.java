/*
 * LiveData observer that lets the series fragment rebuild its package buttons whenever the package
 * list changes.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

/**
 * Shows the packages as the series fragment's radio buttons.
 */
class SeriesCategoryObserver implements Observer<List<ChannelCategory>> {

    final SeriesFragment fragment;

    SeriesCategoryObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ChannelCategory> categories) {
        // A null emission is skipped rather than clearing the buttons.
        if (categories != null) {
            fragment.showCategories(categories);
        }
    }
}
