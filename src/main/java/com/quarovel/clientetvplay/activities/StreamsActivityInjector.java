/*
 * Dagger members injector for StreamsActivity. injectMembers fetches a DispatchingAndroidInjector
 * for support Fragments from the provider and stores it through the static helper, which can write
 * the field because it is in the same package.
 */
package com.quarovel.clientetvplay.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StreamsActivityInjector implements MembersInjector<StreamsActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public StreamsActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(StreamsActivity instance) {
        // The provider is queried on every call, so sharing is decided by the provider.
        injectFragmentInjector(instance, fragmentInjectorProvider.get());
    }

    /**
     * Sets StreamsActivity.fragmentInjector to the given injector.
     */
    public static void injectFragmentInjector(StreamsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

}
