/*
 * Dagger members injector for SplashScreen. injectMembers takes an AppViewModelFactory from the
 * provider, and the static helper writes it into the activity's package-visible viewModelFactory
 * field.
 */
package com.quarovel.clientetvplay.activities;

import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenInjector implements MembersInjector<SplashScreen> {

    private final Provider<AppViewModelFactory> viewModelFactoryProvider;

    public SplashScreenInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SplashScreen instance) {
        // The provider is queried on each injection, and viewModelFactory is set only once this
        // has run.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(SplashScreen splashScreen, AppViewModelFactory viewModelFactory) {
        splashScreen.viewModelFactory = viewModelFactory;
    }

}
