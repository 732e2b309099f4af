package com.quarovel.clientetvplay.activities;

import android.view.View;

import butterknife.a.b_2;

class ActivateClickListener extends b_2 {
        final SplashScreen_ViewBinding binding;
        final SplashScreen splashScreen;

        ActivateClickListener(SplashScreen_ViewBinding v, SplashScreen s) {
            binding = v;
            splashScreen = s;
        }

        @Override
        public void a(View v) {
            splashScreen.startActivate();
        }
}
