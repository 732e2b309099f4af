/*
 * Click handler for the update dialog's confirm button; it keeps the update reply it was built
 * with and, when clicked, closes the dialog and starts a view intent for the reply's link through
 * the update listener's fragment.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;

/**
 * Opens the new version's link from the update reply.
 */
class UpdateConfirmClickListener implements View.OnClickListener {

    final UpdateCheckListener listener;
    final AlertDialog dialog;
    final JSONObject response;

    UpdateConfirmClickListener(UpdateCheckListener listener, AlertDialog dialog, JSONObject response) {
        this.listener = listener;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Dismissed before the activity starts so the dialog does not stay behind it; whichever
        // activity handles the parsed uri decides what opens.
        listener.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.optString("link"))));
    }
}
