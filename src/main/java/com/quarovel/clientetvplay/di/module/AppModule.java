package com.quarovel.clientetvplay.di.module;

import dagger.Module;

/**
 * Application-wide bindings, and the injectors of the screens that ask for injection.
 */
@Module(includes = AppModule.Injectors.class)
public class AppModule {

    public AppModule() {
    }

    @Module
    abstract static class Injectors {
    }
}
