/*
 * Volley ErrorListener holding a SplashScreen; onErrorResponse has an empty body, so an error that
 * reaches it changes nothing on screen.
 */
package com.quarovel.clientetvplay.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
        final SplashScreen splashScreen;
        SplashErrorListener(SplashScreen s) {
            splashScreen = s;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
        }
}
