package com.quarovel.clientetvplay.fragment;

import com.quarovel.clientetvplay.b.AppViewModelFactory;

public final class OnDemandFragmentInjector implements d.b_2<OnDemandFragment> {
    /**
     * Despite the name, this sets the view model factory, not an adapter.
     */
    public static void injectAdapter(OnDemandFragment onDemandFragment, AppViewModelFactory appViewModelFactory) {
        onDemandFragment.viewModelFactory = appViewModelFactory;
    }
}
