package com.quarovel.clientetvplay.fragment;

import androidx.appcompat.widget.SearchView;

class SeriesSearchListener implements SearchView.OnQueryTextListener {

    final SeriesFragment fragment;

    SeriesSearchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text runs a search. Clearing the field reloads the full series list.
        if(!newText.isEmpty()) {
            fragment.seriesViewModel.search(newText);
            fragment.seriesViewModel.getSearchResults().a(fragment.d(),
                    new SeriesListObserver(this));
        } else {
            fragment.refreshSeries();
        }
        return false;
    }
}
