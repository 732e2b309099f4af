/*
 * Confirm handler of the password dialog shown for a locked category. On a match it opens the
 * category for this visit only: it changes LiveActivity's selection fields and list focus but
 * never the stored lock. The dialog therefore comes up again the next time. The dialog closes on
 * either outcome.
 */
package com.quarovel.clientetvplay.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.utils.AppUtils;

/**
 * Opens a locked category once the password is right; the category stays locked.
 */
class CategoryUnlockClickListener implements View.OnClickListener {
        final LiveActivity activity;
        final EditText passwordField;
        final int position;
        final ChannelCategory category;
        final AlertDialog dialog;

        CategoryUnlockClickListener(LiveActivity la, EditText ef, int pos, ChannelCategory c, AlertDialog d) {
            activity = la;
            passwordField = ef;
            position = pos;
            category = c;
            dialog = d;
        }

        @Override
        public void onClick(View v) {
            String password = passwordField.getText().toString();
            String savedPass = AppUtils.preferences.getString("user_password", "");
            // As in the lock dialogs, an empty entry never passes, even when no password has been
            // set.
            if(!password.isEmpty() && password.equals(savedPass)) {
                // The same steps as an unlocked category's click.
                activity.selectedPackage = position;
                // The channel index goes back to the top because the list is about to hold another
                // category's channels.
                activity.selectedChannel = 0;
                activity.loadCategoryChannels(category.getId());
                // savePosition runs after both indices are set, so it sees the new category and
                // the reset channel index.
                activity.savePosition();
                // Focus moves to the channel list, so the next directional keys act on the
                // channels just loaded.
                activity.channelsRV.requestFocus();
                activity.channelsRV.setSelection(0);
            } else {
                activity.showToast("Senha incorreta!");
            }
            dialog.dismiss();
        }
}
