/*
 * When the watched view gains focus, asks the movies fragment to show the soft keyboard for the
 * descendant that holds focus; losing focus does nothing.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

class MoviesFocusListener implements View.OnFocusChangeListener {

    final MoviesFragment fragment;

    MoviesFocusListener(MoviesFragment fragment) {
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
