/*
 * Focus listener for the old password field that asks the user settings fragment to raise the soft
 * keyboard.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

/**
 * Raises the keyboard when the old password field gains focus.
 */
class OldPasswordFocusListener implements View.OnFocusChangeListener {

    final UserSettingsFragment fragment;

    OldPasswordFocusListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (focused) {
            // Only gaining focus acts; findFocus gives the focused view inside this one, here the
            // field itself.
            fragment.showKeyboard(view.findFocus());
        }
    }
}
