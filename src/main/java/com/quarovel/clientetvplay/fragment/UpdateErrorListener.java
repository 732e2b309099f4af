/*
 * Error callback for the update-check request that holds the settings fragment; Volley calls
 * onErrorResponse when the request fails.
 */
package com.quarovel.clientetvplay.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateErrorListener implements Response.ErrorListener {
	final UserSettingsFragment fragment;

	UpdateErrorListener(UserSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
