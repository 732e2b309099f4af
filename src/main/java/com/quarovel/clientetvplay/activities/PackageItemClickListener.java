/*
 * Item-click handler for the package list that forwards the list and the clicked position to
 * LiveActivity.onPackageItemClick; the view and row id arguments are ignored.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;
import android.widget.AdapterView;

class PackageItemClickListener implements AdapterView.OnItemClickListener {
        final LiveActivity activity;
        final LiveActivity_ViewBinding binding;
        PackageItemClickListener(LiveActivity_ViewBinding v, LiveActivity a) {
            binding = v;
            activity = a;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.onPackageItemClick(parent, position);
        }
}
