/*
 * Debounced click handler whose doClick calls checkUpdate on the splash screen;
 * DebouncingOnClickListener drops repeated clicks in one burst, so a double press starts one
 * check.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {
        final SplashScreen_ViewBinding binding;
        final SplashScreen splashScreen;

        CheckUpdateClickListener(SplashScreen_ViewBinding v, SplashScreen s) {
            binding = v;
            splashScreen = s;
        }

        @Override
        public void doClick(View v) {
            splashScreen.checkUpdate();
        }
}
