package com.quarovel.clientetvplay.activities;

import com.quarovel.clientetvplay.di.AppViewModelFactory;

import d.b_2;

public final class LiveActivityInjector implements b_2<LiveActivity> {

    /**
     * Field injection target for LiveActivity.viewModelFactory.
     */
    public static void injectViewModelFactory(LiveActivity liveActivity, AppViewModelFactory viewModelFactory) {
        liveActivity.viewModelFactory = viewModelFactory;
    }

}
