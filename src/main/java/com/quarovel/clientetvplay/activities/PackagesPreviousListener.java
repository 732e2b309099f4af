/*
 * Click handler that moves the selected category one slot up in the adapter, saves the new order
 * through syncCategoryOrder and moves the list selection with it.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;

/**
 * positionHolder is a one-element holder, so the position persists between clicks.
 */
class PackagesPreviousListener implements View.OnClickListener {
        final LiveActivity activity;
        final int[] positionHolder;

        PackagesPreviousListener(LiveActivity a, int[] i) {
            activity = a;
            positionHolder = i;
        }

        @Override
        public void onClick(View v) {
            // At position 0 nothing happens; from 2, moveUp(2) is called, the holder becomes 1 and
            // row 1 is selected.
            if(positionHolder[0] > 0) {
                activity.categoryAdapter.moveUp(positionHolder[0]);
                positionHolder[0]--;
                activity.syncCategoryOrder();
                activity.packagesRV.setSelection(positionHolder[0]);
            }
        }
}
