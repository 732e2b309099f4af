/*
 * Declares the server's requests for Retrofit. All but getEpg go to player_api.php with the
 * account's username and password as query values, and an action value picks what the reply holds.
 */
package com.quarovel.clientetvplay.api;

import com.quarovel.clientetvplay.data.ServerResponse;
import com.quarovel.clientetvplay.response.AuthResponse;
import com.quarovel.clientetvplay.response.EpgResponse;
import com.quarovel.clientetvplay.response.MovieResponse;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The IPTV server's calls; the contract is in stubs/README.md.
 */
public interface ApiService {

    /**
     * No action value is sent here; the reply is parsed as an AuthResponse.
     */
    @GET("player_api.php")
    Call<AuthResponse> login(@Query("username") String username, @Query("password") String password);

    /**
     * The account's packages with their channels, movies, series and catch-up channels.
     */
    @GET("player_api.php?action=get_packages")
    Observable<ServerResponse> getData(@Query("username") String username, @Query("password") String password);

    /**
     * Returns a Call, so the caller picks execute or enqueue, unlike the Observable of getData.
     */
    @GET("player_api.php?action=get_vod_info")
    Call<MovieResponse> getMovieInfo(@Query("username") String username, @Query("password") String password,
                                     @Query("vod_id") String vodId);

    @GET
    Call<EpgResponse> getEpg(@Url String url);
}
