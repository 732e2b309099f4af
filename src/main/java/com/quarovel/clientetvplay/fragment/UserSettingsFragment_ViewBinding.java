/*
 * Binds UserSettingsFragment's password fields, progress bar, checkbox and save button. It also
 * wires the save, update and reset buttons to click helpers that call back into the fragment. The
 * clickable views are kept in fields so unbind can detach their listeners as well as null the
 * fragment's fields.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seven.sevenxapp.R;

public class UserSettingsFragment_ViewBinding implements Unbinder {
  private UserSettingsFragment target;

  private View saveView;

  private View checkUpdateView;

  private View resetView;

  public UserSettingsFragment_ViewBinding(UserSettingsFragment target, View source) {
    this.target = target;

    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'mOldPassword'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mRunOnStartCheckBox = Utils.findRequiredViewAsType(source, R.id.runOnStart, "field 'mRunOnStartCheckBox'", CheckBox.class);
    View view;
    // The save button is both a field and a click target, so it is found once as a plain View and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.save_password, "field 'mSaveButton' and method 'savePassword'");
    target.mSaveButton = Utils.castView(view, R.id.save_password, "field 'mSaveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new SavePasswordClickListener(this, target));
    // The update and reset buttons are click targets only; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'checkUpdate'");
    checkUpdateView = view;
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onResetAppClicked'");
    resetView = view;
    view.setOnClickListener(new ResetAppClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserSettingsFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mLoading = null;
    target.mRunOnStartCheckBox = null;
    target.mSaveButton = null;

    // Clearing the listeners releases the helper objects, which hold this binding and the
    // fragment.
    saveView.setOnClickListener(null);
    saveView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
