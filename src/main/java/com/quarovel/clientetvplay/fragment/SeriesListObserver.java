/*
 * Delivers each series search result list to the series fragment's adapter, reaching the fragment
 * through the listener that created this observer.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Series;

import java.util.List;

class SeriesListObserver implements Observer<List<Series>> {

    final SeriesSearchListener listener;

    SeriesListObserver(SeriesSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged(List<Series> series) {
        listener.fragment.adapter.setItems(series);
    }
}
