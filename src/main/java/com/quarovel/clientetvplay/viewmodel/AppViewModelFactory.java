/*
 * Dagger keeps one instance of this factory and hands it the Application, which
 * AndroidViewModelFactory passes to each AndroidViewModel it creates.
 */
package com.quarovel.clientetvplay.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Creates the app's view models, each of which takes the application.
 */
@Singleton
public class AppViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    @Inject
    public AppViewModelFactory(Application application) {
        super(application);
    }
}
