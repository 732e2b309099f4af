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
        injectAdapter(instance, viewModelFactoryProvider.get());
    }

    /**
     * Despite the name, this sets the view model factory, not an adapter.
     */
    public static void injectAdapter(OnDemandFragment onDemandFragment, AppViewModelFactory appViewModelFactory) {
        onDemandFragment.viewModelFactory = appViewModelFactory;
    }
}
