/*
 * Click handler that moves the selected category one slot down, saves the new order and keeps the
 * same category selected.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;

class PackagesNextListener implements View.OnClickListener {
        final LiveActivity activity;
        final int[] positionHolder;

        PackagesNextListener(LiveActivity a, int[] i) {
            activity = a;
            positionHolder = i;
        }

        @Override
        public void onClick(View v) {
            // The bound is count minus one: with 5 categories, position 3 moves to 4, and at 4 the
            // click does nothing.
            if(positionHolder[0] < activity.categoryAdapter.getCount() -1) {
                activity.categoryAdapter.moveDown(positionHolder[0]);
                positionHolder[0]++;
                activity.syncCategoryOrder();
                activity.packagesRV.setSelection(positionHolder[0]);
            }
        }
}
