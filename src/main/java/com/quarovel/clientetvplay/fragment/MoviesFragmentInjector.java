/*
 * Dagger members injector that fills MoviesFragment's package-visible viewModelFactory field.
 * injectMembers pulls a factory from the provider on every call and passes it to the static
 * setter, which assigns the field directly.
 */
package com.quarovel.clientetvplay.fragment;

import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoviesFragmentInjector implements MembersInjector<MoviesFragment> {

    private final Provider<AppViewModelFactory> viewModelFactoryProvider;

    public MoviesFragmentInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(MoviesFragment instance) {
        // Provider.get runs once per injection, so whether fragments share a factory depends on
        // how the provider was bound.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(MoviesFragment moviesFragment, AppViewModelFactory appViewModelFactory) {
        moviesFragment.viewModelFactory = appViewModelFactory;
    }

}
