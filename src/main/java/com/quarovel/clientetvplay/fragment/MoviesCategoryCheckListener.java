/*
 * Turns a checked category radio button into a movie search: the category's id becomes the
 * fragment's stored query, which is then searched.
 */
package com.quarovel.clientetvplay.fragment;

import android.widget.RadioGroup;

import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

class MoviesCategoryCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MoviesFragment fragment;
    final List categories;

    MoviesCategoryCheckListener(MoviesFragment fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked view id is used as the list index, so each button's id must equal its
        // category's position in the list.
        ChannelCategory category = (ChannelCategory) categories.get(checkedId);
        fragment.searchQuery = category.getId();
        fragment.searchMovies(fragment.searchQuery);
    }
}
