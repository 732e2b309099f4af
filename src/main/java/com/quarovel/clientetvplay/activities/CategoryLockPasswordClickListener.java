/*
 * Confirm handler of the dialog that asks for the app password before it clears a category's lock.
 * It compares the typed text with the stored "user_password". On a match it saves the unlocked
 * category through LiveActivity and closes the category settings popup.
 */
package com.quarovel.clientetvplay.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.utils.AppUtils;

/**
 * Removes the lock of a category once the password is right.
 */
class CategoryLockPasswordClickListener implements View.OnClickListener {
        final LiveActivity activity;
        final EditText passwordField;
        final ChannelCategory category;
        final AlertDialog dialog;

        CategoryLockPasswordClickListener(LiveActivity la, EditText ef, ChannelCategory c, AlertDialog d) {
            activity = la;
            passwordField = ef;
            category = c;
            dialog = d;
        }

        @Override
        public void onClick(View v) {
            String password = passwordField.getText().toString();
            String savedPass = AppUtils.preferences.getString("user_password", "");
            // A missing password reads as the empty default, so without the empty check a blank
            // entry would match it.
            if(!password.isEmpty() && password.equals(savedPass)) {
                category.setLocked(false);
                activity.saveCategory(category);
                activity.categorySettingsPopup.dismiss();
            } else {
                activity.showToast("Senha incorreta!");
            }
            // The dialog is dismissed on both paths, so after a wrong password the user must open
            // it again to retry.
            dialog.dismiss();
        }
}
