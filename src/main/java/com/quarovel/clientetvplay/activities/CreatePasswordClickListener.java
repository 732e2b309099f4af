/*
 * Confirm handler for the dialog that sets the app password; the lock and unlock dialogs later
 * check it under the "user_password" key. The typed value is stored only when it is non-empty and
 * equal in both fields.
 */
package com.quarovel.clientetvplay.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.quarovel.clientetvplay.utils.AppUtils;

/**
 * Stores the new app password when both fields hold the same text.
 */
class CreatePasswordClickListener implements View.OnClickListener {
        final LiveActivity activity;
        final EditText passwordField;
        final EditText confirmField;
        final AlertDialog dialog;

        CreatePasswordClickListener(LiveActivity la, EditText pf, EditText cf, AlertDialog d) {
            activity = la;
            passwordField = pf;
            confirmField = cf;
            dialog = d;
        }

        @Override
        public void onClick(View v) {
            String password = passwordField.getText().toString();
            // An empty entry is refused, so this dialog can never store an empty password; the
            // toast still says the passwords do not match.
            if(!password.isEmpty() && password.equals(confirmField.getText().toString())) {
                AppUtils.editor.putString("user_password", password);
                AppUtils.editor.commit();
                // Unlike the password-check dialogs, this dialog stays open on a mismatch so the
                // user can retype.
                dialog.dismiss();
            } else {
                activity.showToast("Passwords do not match");
            }
        }
}
