/*
 * Writes the app password into the shared settings, where the password dialog compares against it.
 */
package com.quarovel.clientetvplay.utils;

import android.content.Context;

/**
 * Stores the app password that guards locked channels, categories and the reset.
 */
public class PasswordSaver {

    public PasswordSaver(Context context) {
    }

    public void save(String password) {
        AppUtils.editor.putString("user_password", password);
        // Needs AppUtils.init to have run; commit is synchronous.
        AppUtils.editor.commit();
    }
}
