/*
 * Confirm handler of the password dialog that clears a channel's lock; it is the channel
 * counterpart of the category lock handler. A typed password equal to the stored "user_password"
 * marks the channel unlocked, saves it through LiveActivity and closes the channel settings popup.
 * A mismatch only shows a toast.
 */
package com.quarovel.clientetvplay.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.quarovel.clientetvplay.model.Channel;
import com.quarovel.clientetvplay.utils.AppUtils;

/**
 * Removes the lock of a channel once the password is right.
 */
class ChannelLockPasswordClickListener implements View.OnClickListener {
        final LiveActivity activity;
        final EditText passwordField;
        final Channel channel;
        final AlertDialog dialog;

        ChannelLockPasswordClickListener(LiveActivity la, EditText ef, Channel c, AlertDialog d) {
            activity = la;
            passwordField = ef;
            channel = c;
            dialog = d;
        }

        @Override
        public void onClick(View v) {
            String password = passwordField.getText().toString();
            String savedPass = AppUtils.preferences.getString("user_password", "");
            // Empty input is refused first, so a blank field cannot match an unset password.
            if(!password.isEmpty() && password.equals(savedPass)) {
                channel.setLocked(false);
                activity.saveChannel(channel);
                activity.channelSettingsPopup.dismiss();
            } else {
                activity.showToast("Senha incorreta!");
            }
            // The dialog closes on both outcomes.
            dialog.dismiss();
        }
}
