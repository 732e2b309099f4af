/*
 * When the watched view gains focus, asks the series fragment to show the soft keyboard for the
 * descendant holding focus; losing focus does nothing.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

class SeriesFocusListener implements View.OnFocusChangeListener {

    final SeriesFragment fragment;

    SeriesFocusListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            View focusView = view.findFocus();
            fragment.showKeyboard(focusView);
        }
    }
}
