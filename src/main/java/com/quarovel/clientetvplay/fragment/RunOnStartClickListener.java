/*
 * Click handler for the run-on-start checkbox; it reads the box's state after the click has
 * toggled it and saves it through the shared settings editor.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

import com.quarovel.clientetvplay.utils.AppUtils;

/**
 * Stores the checkbox state as "runOnStartUp", which the boot receiver reads.
 */
class RunOnStartClickListener implements View.OnClickListener {

    final UserSettingsFragment fragment;

    RunOnStartClickListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.editor.putBoolean("runOnStartUp", fragment.mRunOnStartCheckBox.isChecked());
        // commit writes synchronously, so the value is stored by the time the click returns.
        AppUtils.editor.commit();
    }
}
