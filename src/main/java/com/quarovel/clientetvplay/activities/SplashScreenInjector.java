package com.quarovel.clientetvplay.activities;

import com.quarovel.clientetvplay.di.AppViewModelFactory;

import d.b_2;

public final class SplashScreenInjector implements b_2<SplashScreen> {

    /**
     * Field injection target for SplashScreen.viewModelFactory.
     */
    public static void injectViewModelFactory(SplashScreen splashScreen, AppViewModelFactory viewModelFactory) {
        splashScreen.viewModelFactory = viewModelFactory;
    }

}
