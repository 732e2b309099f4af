/*
 * Handles the sign-in reply for the request that SplashScreen.startActivate enqueues. When the
 * account is accepted, it writes the account and the reply's expiry, creation and trial fields to
 * the shared preferences, then calls loadData. SplashScreen.onCreate later finds the stored
 * username and skips the login form. Every other outcome, network errors included, ends in the
 * same failure toast.
 */
package com.quarovel.clientetvplay.activities;

import com.quarovel.clientetvplay.model.UserInfo;
import com.quarovel.clientetvplay.response.AuthResponse;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.seven.sevenxapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores an accepted account and loads its data; a refused one only shows a message.
 */
class ActivationCallback implements Callback<AuthResponse> {
        final SplashScreen splashScreen;
        final String username;
        final String password;

        ActivationCallback(SplashScreen s, String user, String pass) {
            splashScreen = s;
            username = user;
            password = pass;
        }

        @Override
        public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
            // An error status gives a null body, so the body is checked before its user info is
            // read.
            UserInfo userInfo = response.body() == null ? null : response.body().getUserInfo();
            // Accepted means a 2xx status, a user-info block and an auth value of exactly 1; auth
            // 0 or a missing block goes to the toast.
            if (response.isSuccessful() && userInfo != null && userInfo.getAuth() == 1) {
                AppUtils.editor.putString("username", username);
                AppUtils.editor.putString("password", password);
                AppUtils.editor.putString("exp_date", userInfo.getExpDate());
                AppUtils.editor.putString("created_at", userInfo.getCreatedAt());
                AppUtils.editor.putString("is_trial", userInfo.getIsTrial());
                // commit writes synchronously before returning, so the account is on disk before
                // loading starts.
                AppUtils.editor.commit();
                splashScreen.loadData();
            } else {
                splashScreen.showToast(splashScreen.getString(R.string.activation_failed));
            }
        }

        @Override
        public void onFailure(Call<AuthResponse> call, Throwable t) {
            // Network and parse failures show the same message as a refused account.
            splashScreen.showToast(splashScreen.getString(R.string.activation_failed));
        }
}
