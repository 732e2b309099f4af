/*
 * LiveData observer that loads each emitted category list into the adapter, then loads the
 * channels of the category at position selectedPackage, so the channel list follows the current
 * selection.
 */
package com.quarovel.clientetvplay.activities;

import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

class PackagesObserver implements Observer<List<ChannelCategory>> {
        final LiveActivity activity;

        PackagesObserver(LiveActivity a) {
            activity = a;
        }

        @Override
        public void onChanged(List<ChannelCategory> categories) {
            activity.categoryAdapter.setCategories(categories);
            activity.loadCategoryChannels(activity.categoryAdapter.getCategory(activity.selectedPackage).getId());
        }
}
