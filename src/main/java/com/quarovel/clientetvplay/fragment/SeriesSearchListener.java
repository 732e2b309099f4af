/*
 * Drives live series search from the fragment's SearchView. Each text change either starts a
 * view-model search and rebinds one results observer, or reloads the list through refreshSeries.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.appcompat.widget.SearchView;

class SeriesSearchListener implements SearchView.OnQueryTextListener {

    final SeriesFragment fragment;

    SeriesSearchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Non-empty text runs a search. Clearing the field shows the checked package's series again.
        if(!newText.isEmpty()) {
            fragment.seriesViewModel.search(newText);
            // Earlier observers are dropped before observing again, so only one SeriesListObserver
            // stays on the results LiveData.
            fragment.seriesViewModel.getSearchResults().removeObservers(fragment.getViewLifecycleOwner());
            fragment.seriesViewModel.getSearchResults().observe(fragment.getViewLifecycleOwner(),
                    new SeriesListObserver(this));
        } else {
            fragment.refreshSeries();
        }
        return false;
    }
}
