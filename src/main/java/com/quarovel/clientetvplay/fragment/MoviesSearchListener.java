/*
 * Drives live movie search from a SearchView. Each non-empty text change starts a view-model
 * search and rebinds a single results observer, and an emptied field falls back to the fragment's
 * stored category query.
 */
package com.quarovel.clientetvplay.fragment;

import androidx.appcompat.widget.SearchView;

class MoviesSearchListener implements SearchView.OnQueryTextListener {

    final MoviesFragment fragment;

    MoviesSearchListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView itself.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if(!newText.isEmpty()) {
            fragment.movieViewModel.search(newText);
            // Earlier observers tied to the view lifecycle are removed first, so typing doesn't
            // stack one observer per keystroke.
            fragment.movieViewModel.getSearchResults().removeObservers(fragment.getViewLifecycleOwner());
            fragment.movieViewModel.getSearchResults().observe(fragment.getViewLifecycleOwner(),
                    new MoviesSearchResultsObserver(this));
        } else {
            fragment.searchMovies(fragment.searchQuery);
        }
        return false;
    }
}
