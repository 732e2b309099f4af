/*
 * Logs the user out by blanking the saved credentials, wiping every AppDatabase table, closing the
 * confirmation dialog and starting the splash screen.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quarovel.clientetvplay.activities.SplashScreen;
import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.utils.AppUtils;

class LogoutClickListener implements View.OnClickListener {

    final UserSettingsFragment fragment;
    final AlertDialog dialog;

    LogoutClickListener(UserSettingsFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // The three credential keys are only staged as null here; they are written by the commit
        // below, which runs after the database has been cleared.
        AppUtils.editor.putString("username", null);
        AppUtils.editor.putString("password", null);
        AppUtils.editor.putString("user_password", null);

        AppDatabase.getInstance(this.fragment.getContext()).clearAllTables();

        AppUtils.editor.commit();

        // The dialog is closed before the splash screen starts, so it does not stay attached to
        // the old screen.
        this.dialog.dismiss();

        Intent intent = new Intent(fragment.getActivity(), SplashScreen.class);
        fragment.startActivity(intent);
    }
}
