/*
 * Radio group listener for the series fragment that maps the checked button to a package and
 * starts a series search for that package's id, using the list given at construction.
 */
package com.quarovel.clientetvplay.fragment;

import android.widget.RadioGroup;

import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

/**
 * Shows the series of the checked package; a button's id is its package's index.
 */
class CategorySelectListener implements RadioGroup.OnCheckedChangeListener {

    final SeriesFragment fragment;
    final List<ChannelCategory> categories;

    CategorySelectListener(SeriesFragment fragment, List<ChannelCategory> categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is used straight as a list index, so buttons must carry ids 0 to size-1 in
        // list order; with id 2, categories.get(2).getId() is the id searched.
        fragment.search(categories.get(checkedId).getId());
    }
}
