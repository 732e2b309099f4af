package com.quarovel.clientetvplay.activities;

import b.j.a.h_2;

import d.a.c_2;
import d.b_2;

public final class StreamsActivityInjector implements b_2<StreamsActivity> {

    /**
     * Sets StreamsActivity.fragmentInjector to the given provider.
     */
    public static void injectProvider(StreamsActivity instance, c_2<h_2> provider) {
        instance.fragmentInjector = provider;
    }

}
