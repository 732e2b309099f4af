/*
 * A Volley POST used by SplashScreen.checkUpdate; its body is form-encoded from the fixed pairs
 * that getParams returns, and its reply goes to the listeners passed to the constructor.
 */
package com.quarovel.clientetvplay.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ClientInfoRequest extends StringRequest {
        final SplashScreen splashScreen;
        ClientInfoRequest(SplashScreen screen, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
           super(method, url, listener, errorListener);
           splashScreen = screen;
        }
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            // Volley calls getParams when it builds the POST body, and a new map is built on each
            // call.
            Map<String, String> params = new HashMap<>();
            params.put("name", "apx2");
            params.put("version", "3.1");

            return params;
        }
}
