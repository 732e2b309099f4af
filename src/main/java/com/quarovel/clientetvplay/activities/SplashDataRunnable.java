/*
 * Runnable that, when run, passes the packages from the ServerResponse captured at construction to
 * SplashScreen.setPackages.
 */
package com.quarovel.clientetvplay.activities;

import com.quarovel.clientetvplay.data.ServerResponse;

class SplashDataRunnable implements Runnable {
        final ServerResponse data;
        final SplashScreen splashScreen;

        SplashDataRunnable(SplashScreen s, ServerResponse d) {
            splashScreen = s;
            data = d;
        }

        @Override
        public void run() {
            splashScreen.setPackages(data.getPackages());
        }
}
