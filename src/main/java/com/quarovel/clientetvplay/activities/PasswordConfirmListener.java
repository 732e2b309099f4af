/*
 * Confirm-button handler for a password dialog that guards a channel. A match plays the channel,
 * shows its details, hides the menu and clears the typed channel number; a mismatch shows an error
 * toast.
 */
package com.quarovel.clientetvplay.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.quarovel.clientetvplay.model.Channel;
import com.quarovel.clientetvplay.utils.AppUtils;

class PasswordConfirmListener implements View.OnClickListener {
        final LiveActivity activity;
        final Channel channel;
        final int position;
        final AlertDialog dialog;
        final EditText passwordField;

        PasswordConfirmListener(LiveActivity la, EditText ef, Channel c, int pos, AlertDialog d) {
            activity = la;
            passwordField = ef;
            channel = c;
            position = pos;
            dialog = d;
        }

        @Override
        public void onClick(View v) {
            String password = passwordField.getText().toString();
            // With no saved password the default is the empty string, and since empty input is
            // rejected below, no entry passes in that case.
            String savedPass = AppUtils.preferences.getString("user_password", "");
            if(!password.isEmpty() && password.equals(savedPass)) {
                activity.playChannel(channel);
                activity.showChannelDetails(position);
                activity.hideMenu();
                activity.channelNumberInput = "";
            } else {
                activity.showToast("Senha incorreta!");
            }
            // The dialog closes on both outcomes, so after a wrong password the dialog has to be
            // opened again.
            dialog.dismiss();
        }
}
