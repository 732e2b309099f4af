/*
 * Click handler for the update dialog's cancel button; it only dismisses the dialog and acts on
 * nothing in the update reply.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.AlertDialog;
import android.view.View;

class UpdateCancelClickListener implements View.OnClickListener {

    final UpdateCheckListener listener;
    final AlertDialog dialog;

    UpdateCancelClickListener(UpdateCheckListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
