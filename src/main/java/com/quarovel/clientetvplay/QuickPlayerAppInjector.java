/*
 * Dagger members injector for QuickPlayerApp. injectMembers takes a DispatchingAndroidInjector
 * from the provider and writes it, through the static helper, straight into the app's
 * activityInjector field. That field is package-private, so the helper works only from this
 * package.
 */
package com.quarovel.clientetvplay;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QuickPlayerAppInjector implements MembersInjector<QuickPlayerApp> {

    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

    public QuickPlayerAppInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
    }

    @Override
    public void injectMembers(QuickPlayerApp instance) {
        // The provider is asked anew on each call, so whether instances are shared is up to the
        // provider.
        injectActivityInjector(instance, activityInjectorProvider.get());
    }

    /**
     * Sets the field that QuickPlayerApp.activityInjector() returns. Until this runs, it returns null.
     */
    public static void injectActivityInjector(
            QuickPlayerApp quickPlayerApp, DispatchingAndroidInjector<Activity> activityInjector) {
        quickPlayerApp.activityInjector = activityInjector;
    }

}
