/*
 * Observer of the series search result that puts each emitted list, as given, into the fragment's
 * adapter, replacing what it showed.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Series;

import java.util.List;

/**
 * Shows the series of the checked package.
 */
class SeriesSearchObserver implements Observer<List<Series>> {

    final SeriesFragment fragment;

    SeriesSearchObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Series> series) {
        fragment.adapter.setItems(series);
    }
}
