/*
 * Closes the given AlertDialog when the attached view is clicked, leaving the fragment and the
 * rest of the screen as they are; used for cancel-style buttons.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final UserSettingsFragment fragment;
    final AlertDialog dialog;

    DismissClickListener(UserSettingsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }

}
