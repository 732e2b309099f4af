/*
 * Asks LiveActivity to show the soft keyboard whenever the search field gains focus; losing focus
 * does nothing.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;

/**
 * Opens the keyboard when the search field takes the focus.
 */
class SearchFocusListener implements View.OnFocusChangeListener {
        final LiveActivity activity;

        SearchFocusListener(LiveActivity a) {
            activity = a;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus) {
                activity.showKeyboard(v);
            }
        }
}
