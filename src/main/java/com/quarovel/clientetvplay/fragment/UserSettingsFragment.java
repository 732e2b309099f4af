/*
 * Account settings screen for changing the local app password, toggling run-on-start, checking for
 * updates and resetting the app. onCreateView binds views with ButterKnife; the generated binding
 * also wires the save, update and reset buttons. setupListeners then attaches focus and checkbox
 * helpers. Password changes are checked against the stored user_password preference and written
 * back through AppUtils.editor. A reset asks for that password first when one is set.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import net.idik.lib.cipher.so.CipherClient;

import com.quarovel.clientetvplay.utils.AppUtils;
import com.quarovel.clientetvplay.utils.PasswordSaver;
import com.seven.sevenxapp.R;

public class UserSettingsFragment extends Fragment {

    EditText mOldPassword;
    EditText mPassword;
    EditText mConfirmPassword;
    ProgressBar mLoading;
    CheckBox mRunOnStartCheckBox;
    Button mSaveButton;
    /**
     * Bound to the looper of the thread that constructs the fragment; the delayed hideLoading runs
     * there.
     */
    private Handler handler = new Handler();

    /**
     * Called by the password field focus listeners; nothing happens if the input method service is
     * unavailable.
     */
    void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public UserSettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_settings, container, false);
        ButterKnife.bind(this, view);
        setupListeners();
        return view;
    }

    private void setupListeners() {
        mOldPassword.setOnFocusChangeListener(new OldPasswordFocusListener(this));
        mConfirmPassword.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));
        mPassword.setOnFocusChangeListener(new NewPasswordFocusListener(this));
        // runOnStartUp defaults to true, so the box starts checked when the key has never been
        // saved.
        if(AppUtils.preferences.getBoolean("runOnStartUp", true)) {
            mRunOnStartCheckBox.setChecked(true);
        } else {
            mRunOnStartCheckBox.setChecked(false);
        }
        mRunOnStartCheckBox.setOnClickListener(new RunOnStartClickListener(this));
        // Initial focus goes to the save button, so no password field starts focused.
        mSaveButton.requestFocus();
    }

    /**
     * Shows the progress bar and hands confPass to a PasswordSaver. The bar is hidden on a timer
     * rather than when the save finishes.
     */
    void requestPasswordChange(String confPass) {
        showLoading();
        PasswordSaver passwordSaver = new PasswordSaver(getActivity());
        passwordSaver.save(confPass);
        // the progress indicator is hidden again after ten seconds
        handler.postDelayed(this::hideLoading, 10000L);
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    public void checkUpdate() {
        // The endpoint comes from CipherClient.url2(). A new request queue is built for each
        // check, and the POST result goes to UpdateCheckListener or UpdateErrorListener.
        String requestUrl = CipherClient.url2();
        Volley.newRequestQueue(getActivity()).add(new ClientInfoRequest(this, Request.Method.POST, requestUrl,
                new UpdateCheckListener(this), new UpdateErrorListener(this)));
    }

    public void onResetAppClicked() {
        // A missing or empty user_password opens the reset confirmation directly; otherwise the
        // password dialog must be passed first.
        if (AppUtils.preferences.getString("user_password", "").isEmpty()) {
            showResetDialog();
        } else {
            showPasswordDialog();
        }
    }

    private void showPasswordDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        View promptView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passEditText = promptView.findViewById(R.id.password);
        Button loginBtn = promptView.findViewById(R.id.enter_password);
        alertDialogBuilder.setView(promptView);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The listener is attached after show() and gets both the entry field and the dialog it
        // belongs to.
        loginBtn.setOnClickListener(new PasswordDialogClickListener(this, passEditText, alertDialog));
    }

    /**
     * Reuses the generic message dialog layout and relabels its title, text and yes button for
     * reset. Yes goes to LogoutClickListener and cancel to DismissClickListener.
     */
    public void showResetDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());
        View promptView = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button logoutBtn = promptView.findViewById(R.id.yes_button);
        Button cancelBtn = promptView.findViewById(R.id.cancel_button);
        TextView titleTextView = promptView.findViewById(R.id.dialog_title);
        TextView dialogTextTextView = promptView.findViewById(R.id.dialog_text);
        logoutBtn.setText(getResources().getString(R.string.reset));
        dialogTextTextView.setText(getResources().getString(R.string.reset_text));
        titleTextView.setText(getResources().getString(R.string.reset_app));
        alertDialogBuilder.setView(promptView);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        logoutBtn.setOnClickListener(new LogoutClickListener(this, alertDialog));
        cancelBtn.setOnClickListener(new DismissClickListener(this, alertDialog));

    }

    /**
     * Checks run in order: the old password must equal the stored one, both new fields must be
     * non-empty, both must be at least 5 characters, then they must match. Example: stored "1234",
     * old "1234", new "abcd" and "abcd" fails the length check; "abcde" and "abcdf" fails the
     * match; "abcde" twice is saved.
     */
    public void savePassword() {
        String newPassword = mPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        String oldPassword = mOldPassword.getText().toString();
        if(!AppUtils.preferences.getString("user_password", "").equals(oldPassword)) {
            showToast(getString(R.string.wrong_old_password));
        } else if(!newPassword.isEmpty() && !confirmPassword.isEmpty()) {
            // The 5-character minimum applies to both fields separately, before they are compared.
            if(newPassword.length() >= 5 && confirmPassword.length() >= 5) {
                if(!newPassword.equals(confirmPassword)) {
                    showToast(getString(R.string.pass_must_be_same));
                } else {
                    showToast(getString(R.string.password_saved));
                    mOldPassword.setText("");
                    mPassword.setText("");
                    mConfirmPassword.setText("");
                    // commit writes to the preferences file synchronously on this thread, after
                    // the toast is shown and the fields are cleared.
                    AppUtils.editor.putString("user_password", newPassword);
                    AppUtils.editor.commit();
                }
            } else {
                showToast(getString(R.string.pass_only_5_digits));
            }
        } else {
            showToast(getString(R.string.pass_not_empty));
        }
    }

}
