/*
 * Dismisses the given update dialog on click and does nothing else; the dialog and its listener
 * are handed in when the button is wired.
 */
package com.quarovel.clientetvplay.activities;

import android.app.AlertDialog;
import android.view.View;

class UpdateCancelListener implements View.OnClickListener {
        final UpdateCheckListener listener;
        final AlertDialog dialog;

        UpdateCancelListener(UpdateCheckListener l, AlertDialog d) {
            listener = l;
            dialog = d;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
}
