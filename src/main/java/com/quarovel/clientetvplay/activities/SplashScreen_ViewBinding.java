/*
 * Sets SplashScreen's login form, input fields and spinner from the given root, and wires the
 * activate and update buttons. Every lookup goes through a Utils.findRequired call, which throws
 * naming the quoted field when a view is missing, so the layout must contain all six ids. unbind
 * clears the fields and listeners once, and a second call throws.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seven.sevenxapp.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  /**
   * Both button views are kept only so unbind can detach their listeners, which hold this binding
   * and the screen.
   */
  private View activateView;

  private View checkUpdateView;

  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.loginLayout = Utils.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEditText'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activate_btn, "method 'startActivate'");
    activateView = view;
    view.setOnClickListener(new ActivateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'checkUpdate'");
    checkUpdateView = view;
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginLayout = null;
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.loading = null;

    activateView.setOnClickListener(null);
    activateView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
