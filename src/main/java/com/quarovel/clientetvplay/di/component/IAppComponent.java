/*
 * Dagger component for the whole app, with one instance per component as marked @Singleton, using
 * AppModule's bindings and the support injection module. Its builder takes the Application as a
 * bound instance plus an AppModule, and inject fills QuickPlayerApp's injected fields.
 */
package com.quarovel.clientetvplay.di.component;

import android.app.Application;

import com.quarovel.clientetvplay.QuickPlayerApp;
import com.quarovel.clientetvplay.di.module.AppModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The application's injection graph; QuickPlayerApp builds it in onCreate.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class})
public interface IAppComponent {

    void inject(QuickPlayerApp app);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        /**
         * Dagger can create AppModule itself only if it has a no-argument constructor; otherwise
         * it must be passed here.
         */
        Builder appModule(AppModule appModule);

        IAppComponent build();
    }
}
