/*
 * Dagger members injector for LiveActivity. injectMembers gets an AppViewModelFactory from the
 * provider, and the static helper stores it in the activity's package-visible viewModelFactory
 * field.
 */
package com.quarovel.clientetvplay.activities;

import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActivityInjector implements MembersInjector<LiveActivity> {

    private final Provider<AppViewModelFactory> viewModelFactoryProvider;

    public LiveActivityInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(LiveActivity instance) {
        // Runs once per injected activity; viewModelFactory is set only by this call, so code that
        // reads it has to run after injection.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(LiveActivity liveActivity, AppViewModelFactory viewModelFactory) {
        liveActivity.viewModelFactory = viewModelFactory;
    }

}
