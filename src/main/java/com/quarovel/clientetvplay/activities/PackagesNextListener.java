package com.quarovel.clientetvplay.activities;

import android.view.View;

class PackagesNextListener implements View.OnClickListener {
        final LiveActivity activity;
        final int[] pageIndex;

        PackagesNextListener(LiveActivity a, int[] i) {
            activity = a;
            pageIndex = i;
        }

        @Override
        public void onClick(View v) {
            // Stops at the last item: with 5 categories, index 4 does not move. An empty adapter
            // never moves.
            if(pageIndex[0] < activity.categoryAdapter.getCount() -1) {
                activity.categoryAdapter.moveDown(pageIndex[0]);
                pageIndex[0]++;
                activity.syncCategoryOrder();
                activity.packagesRV.setSelection(pageIndex[0]);
            }
        }
}
