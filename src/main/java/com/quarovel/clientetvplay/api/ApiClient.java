/*
 * Builds a Retrofit client for the IPTV server: JSON bodies are parsed with Gson, and calls may
 * return RxJava 2 types as well as plain Calls.
 */
package com.quarovel.clientetvplay.api;

import net.idik.lib.cipher.so.CipherClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the IPTV server, whose address CipherClient keeps.
 */
public class ApiClient {

    public static Retrofit getClient() {
        // A new client is built on every call and nothing is cached; Retrofit requires the base
        // address to end with a slash.
        return new Retrofit.Builder()
                .baseUrl(CipherClient.url1())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
