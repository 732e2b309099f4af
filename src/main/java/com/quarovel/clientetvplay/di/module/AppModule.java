package com.quarovel.clientetvplay.di.module;

import com.quarovel.clientetvplay.activities.LiveActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Application-wide bindings, and the injectors of the screens that ask for injection.
 */
@Module(includes = AppModule.Injectors.class)
public class AppModule {

    public AppModule() {
    }

    @Module
    abstract static class Injectors {

        @ContributesAndroidInjector
        abstract LiveActivity liveActivity();
    }
}
