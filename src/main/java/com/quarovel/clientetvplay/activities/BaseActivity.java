/*
 * Every screen extends this class, so whichever screen opens first calls AppUtils.init, and the
 * null check stops later screens from running it again.
 */
package com.quarovel.clientetvplay.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quarovel.clientetvplay.utils.AppUtils;

/**
 * Base of the app's screens: the first one to start sets up the settings.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.preferences == null) {
            AppUtils.init(this);
        }
    }
}
