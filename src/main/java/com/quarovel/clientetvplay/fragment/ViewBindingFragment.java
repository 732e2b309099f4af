/*
 * Base fragment that inflates the layout given by getLayoutId, binds its views with ButterKnife
 * and releases the bindings when the view is destroyed.
 */
package com.quarovel.clientetvplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ViewBindingFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        // Unbinding runs before super.onDestroyView. It throws if onCreateView never ran or if the
        // bindings were already cleared.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract int getLayoutId();

}
