/*
 * Dagger members injector for OnDemandFragment. Each injectMembers call takes an
 * AppViewModelFactory from the provider and assigns it through the static setter. The fragment's
 * viewModelFactory field stays unset until this runs.
 */
package com.quarovel.clientetvplay.fragment;

import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnDemandFragmentInjector implements MembersInjector<OnDemandFragment> {

    private final Provider<AppViewModelFactory> viewModelFactoryProvider;

    public OnDemandFragmentInjector(Provider<AppViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(OnDemandFragment instance) {
        // The provider is asked again on every injection rather than caching one factory here.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Field injection target for OnDemandFragment.viewModelFactory.
     */
    public static void injectViewModelFactory(OnDemandFragment onDemandFragment, AppViewModelFactory appViewModelFactory) {
        onDemandFragment.viewModelFactory = appViewModelFactory;
    }
}
