package com.quarovel.clientetvplay.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StreamsActivityInjector implements MembersInjector<StreamsActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> providerProvider;

    public StreamsActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> providerProvider) {
        this.providerProvider = providerProvider;
    }

    @Override
    public void injectMembers(StreamsActivity instance) {
        injectProvider(instance, providerProvider.get());
    }

    /**
     * Sets StreamsActivity.fragmentInjector to the given provider.
     */
    public static void injectProvider(StreamsActivity instance, DispatchingAndroidInjector<Fragment> provider) {
        instance.fragmentInjector = provider;
    }

}
