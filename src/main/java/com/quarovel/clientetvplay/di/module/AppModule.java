/*
 * Dagger module for the app's graph whose only content is the nested Injectors module it includes.
 * Each @ContributesAndroidInjector method there makes Dagger generate a subcomponent and injector
 * for the returned activity or fragment type, which dagger.android looks up when that screen asks
 * to be injected. A new screen that needs injection must get its own method here.
 */
package com.quarovel.clientetvplay.di.module;

import com.quarovel.clientetvplay.activities.LiveActivity;
import com.quarovel.clientetvplay.activities.SplashScreen;
import com.quarovel.clientetvplay.activities.StreamsActivity;
import com.quarovel.clientetvplay.fragment.MoviesFragment;
import com.quarovel.clientetvplay.fragment.OnDemandFragment;
import com.quarovel.clientetvplay.fragment.SeriesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Application-wide bindings, and the injectors of the screens that ask for injection.
 */
@Module(includes = AppModule.Injectors.class)
public class AppModule {

    public AppModule() {
    }

    /**
     * The methods are read only by Dagger's annotation processor and never called; the return type
     * alone names the screen.
     */
    @Module
    abstract static class Injectors {

        @ContributesAndroidInjector
        abstract SplashScreen splashScreen();

        @ContributesAndroidInjector
        abstract StreamsActivity streamsActivity();

        @ContributesAndroidInjector
        abstract MoviesFragment moviesFragment();

        @ContributesAndroidInjector
        abstract SeriesFragment seriesFragment();

        @ContributesAndroidInjector
        abstract OnDemandFragment onDemandFragment();

        @ContributesAndroidInjector
        abstract LiveActivity liveActivity();
    }
}
