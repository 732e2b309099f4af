/*
 * Gson model of a movie details reply: the info object becomes MovieInfo and movie_data becomes
 * StreamInfo, and each is null if its key is missing.
 */
package com.quarovel.clientetvplay.response;

import com.quarovel.clientetvplay.response.movie.MovieInfo;
import com.quarovel.clientetvplay.response.movie.StreamInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieResponse implements Serializable
{

    @Expose
    @SerializedName("info")
    private MovieInfo info;
    @Expose
    @SerializedName("movie_data")
    private StreamInfo movieData;

    public MovieInfo getInfo() {
        return info;
    }

    public StreamInfo getMovieData() {
        return movieData;
    }
}
