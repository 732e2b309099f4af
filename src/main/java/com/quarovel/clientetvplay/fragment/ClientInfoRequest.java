/*
 * A Volley string request whose form body carries a fixed name and version pair; the response and
 * any error go to the listeners passed to the constructor.
 */
package com.quarovel.clientetvplay.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ClientInfoRequest extends StringRequest {

	final UserSettingsFragment fragment;

	ClientInfoRequest(UserSettingsFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.fragment = fragment;
	}

	/**
	 * Volley calls this only when it builds a POST or PUT body, so with a GET method these two
	 * parameters are not sent.
	 */
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<>();
		params.put("name", "apx2");
		params.put("version", "3.1");
		return params;
	}
}
