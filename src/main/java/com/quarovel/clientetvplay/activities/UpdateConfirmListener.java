/*
 * Dismisses the update dialog, then asks the system to open the reply's "link" with whatever app
 * handles ACTION_VIEW for that address; the activity is started from the listener's splashScreen.
 */
package com.quarovel.clientetvplay.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;

/**
 * Opens the new version's link from the update reply.
 */
class UpdateConfirmListener implements View.OnClickListener {
        final UpdateCheckListener listener;
        final AlertDialog dialog;
        final JSONObject response;

        UpdateConfirmListener(UpdateCheckListener l, AlertDialog d, JSONObject r) {
            listener = l;
            dialog = d;
            response = r;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // optString gives an empty string when the reply has no "link" key, so Uri.parse is
            // never handed null.
            listener.splashScreen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.optString("link"))));
        }
}
