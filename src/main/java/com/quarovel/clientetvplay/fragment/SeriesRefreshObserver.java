/*
 * Observer on the full stored series list that uses each change only as a trigger: it re-reads the
 * view model's current search result and puts that into the adapter, so the shown list follows
 * rewrites of the stored rows without changing the checked package.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.Series;

import java.util.List;

/**
 * Once the stored series are read (again), shows the checked package's series.
 */
class SeriesRefreshObserver implements Observer<List<Series>> {

    final SeriesFragment fragment;

    SeriesRefreshObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Series> series) {
        // The emitted list is not shown; null here means no search result exists yet, and the
        // adapter is then left as it is.
        List<Series> checked = fragment.seriesViewModel.getQueryResults().getValue();
        if (checked != null) {
            fragment.adapter.setItems(checked);
        }
    }
}
