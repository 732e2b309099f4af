package com.quarovel.clientetvplay.activities;

class SplashErrorListener implements c.a.a.s.a_2 {
        final SplashScreen splashScreen;
        SplashErrorListener(SplashScreen s) {
            splashScreen = s;
        }

        /**
         * Request errors are ignored and nothing is shown.
         */
        @Override
        public void a(c.a.a.x error) {
        }
}
