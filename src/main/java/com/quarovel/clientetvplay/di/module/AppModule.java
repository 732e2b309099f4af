package com.quarovel.clientetvplay.di.module;

import dagger.Module;

/**
 * Application-wide bindings.
 */
@Module
public class AppModule {

    public AppModule() {
    }
}
