/*
 * Displays account details stored in the app's shared preferences (user code, expiry and creation
 * dates, trial flag), plus the device MAC address and a fixed version label. Views are bound with
 * ButterKnife in onCreateView and filled right away, so the values are read once each time the
 * view is created.
 */
package com.quarovel.clientetvplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.quarovel.clientetvplay.utils.AppUtils;
import com.seven.sevenxapp.R;

public class UserInfoFragment extends Fragment {

    TextView mUserCode;
    TextView mExpireDate;
    TextView mCreateDate;
    TextView mIsTrial;
    TextView mMacAddress;
    TextView mVersion;

    public UserInfoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        ButterKnife.bind(this, view);
        showUserInfo();
        return view;
    }

    public void showUserInfo() {
        // The code field is only ever made visible here, never hidden. A missing activation_type
        // key counts as true.
        if (AppUtils.preferences.getBoolean("activation_type", true)) {
            mUserCode.setVisibility(View.VISIBLE);
        }

        // Any preference key that was never saved shows as empty text.
        mUserCode.setText(AppUtils.preferences.getString("username", ""));
        mExpireDate.setText(AppUtils.preferences.getString("exp_date", ""));
        mCreateDate.setText(AppUtils.preferences.getString("created_at", ""));
        mIsTrial.setText(AppUtils.preferences.getString("is_trial", ""));
        mMacAddress.setText(AppUtils.macAddress);
        mVersion.setText("3.1");
    }

}
