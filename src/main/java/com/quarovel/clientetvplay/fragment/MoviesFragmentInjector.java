package com.quarovel.clientetvplay.fragment;

import com.quarovel.clientetvplay.b.AppViewModelFactory;

public final class MoviesFragmentInjector implements d.b_2<MoviesFragment> {

    /**
     * Sets the package-private viewModelFactory field from outside the fragment.
     */
    public static void injectViewModelFactory(MoviesFragment moviesFragment, AppViewModelFactory appViewModelFactory) {
        moviesFragment.viewModelFactory = appViewModelFactory;
    }

}
