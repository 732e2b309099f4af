/*
 * Forwards a debounced click to UserSettingsFragment.savePassword; ButterKnife's base class
 * ignores further clicks until it re-enables itself, so a quick double press gives a single save.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SavePasswordClickListener extends DebouncingOnClickListener {

    final UserSettingsFragment_ViewBinding binding;
    final UserSettingsFragment fragment;

    SavePasswordClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.savePassword();
    }

}
