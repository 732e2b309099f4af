/*
 * Debounced click handler that calls startActivate on the splash screen; DebouncingOnClickListener
 * drops repeated clicks that arrive in the same burst before doClick runs.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivateClickListener extends DebouncingOnClickListener {
        final SplashScreen_ViewBinding binding;
        final SplashScreen splashScreen;

        ActivateClickListener(SplashScreen_ViewBinding v, SplashScreen s) {
            binding = v;
            splashScreen = s;
        }

        @Override
        public void doClick(View v) {
            splashScreen.startActivate();
        }
}
