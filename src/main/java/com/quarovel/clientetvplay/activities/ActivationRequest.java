package com.quarovel.clientetvplay.activities;

import java.util.HashMap;
import java.util.Map;

class ActivationRequest extends c.a.a.a.p {
        final SplashScreen splashScreen;
        ActivationRequest(SplashScreen screen, int method, String url, c.a.a.s.b_2 listener, c.a.a.s.a_2 errorListener) {
           super(method, url, listener, errorListener);
           splashScreen = screen;
        }
        @Override
        protected Map<String, String> o() throws c.a.a.a_2 {
            Map<String, String> params = new HashMap<>();
            params.put("name", "apx2");
            params.put("version", "3.1");

            return params;
        }
}
