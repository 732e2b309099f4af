/*
 * Click handler for the password dialog's confirm button: it checks the typed text against the
 * stored app password, then either closes this dialog and hands over to the fragment's reset
 * dialog, or shows the wrong-password toast and leaves the dialog open for another try.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.quarovel.clientetvplay.utils.AppUtils;
import com.seven.sevenxapp.R;

/**
 * Opens the reset dialog once the typed password equals the app password.
 */
class PasswordDialogClickListener implements View.OnClickListener {

    final UserSettingsFragment fragment;
    final EditText passEditText;
    final AlertDialog dialog;

    PasswordDialogClickListener(UserSettingsFragment fragment, EditText passEditText, AlertDialog dialog) {
        this.fragment = fragment;
        this.passEditText = passEditText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Exact, case-sensitive match against the value PasswordSaver stores under
        // "user_password"; AppUtils.init must have run so preferences is set.
        if (AppUtils.preferences.getString("user_password", "").equals(passEditText.getText().toString())) {
            dialog.dismiss();
            // Dismissed first so the reset dialog is not stacked over this one.
            fragment.showResetDialog();
        } else {
            fragment.showToast(fragment.getString(R.string.wrong_password));
        }
    }
}
