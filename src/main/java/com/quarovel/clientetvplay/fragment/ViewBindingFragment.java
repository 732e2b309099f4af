package com.quarovel.clientetvplay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for fragments whose layout comes from getLayoutId; the views are bound once the layout is
 * inflated.
 */
public abstract class ViewBindingFragment extends b.j.a.h_2 {

    private Unbinder unbinder;

    @Override
    public void N() {
        // Views are unbound before the superclass step runs.
        unbinder.unbind();
        super.N();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so that N() can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract int getLayoutId();

}
