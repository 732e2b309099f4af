/*
 * Gson target for the get_packages reply; each list maps one JSON key and is read through the
 * getters when the data is stored. Catch-up channels come in a list of their own but use the same
 * Channel type as live channels.
 */
package com.quarovel.clientetvplay.data;

import com.quarovel.clientetvplay.model.Channel;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.model.Movie;
import com.quarovel.clientetvplay.model.Series;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The account's packages with their live channels, movies, series and catch-up channels.
 */
public class ServerResponse {

    /**
     * A key missing from the reply leaves its list null, so each getter can return null and
     * callers must check before storing.
     */
    @Expose
    @SerializedName("packages")
    private List<ChannelCategory> packages;
    @Expose
    @SerializedName("channels")
    private List<Channel> channels;
    @Expose
    @SerializedName("movies")
    private List<Movie> movies;
    @Expose
    @SerializedName("series")
    private List<Series> series;
    @Expose
    @SerializedName("on_demand")
    private List<Channel> onDemand;

    public List<ChannelCategory> getPackages() {
        return packages;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public List<Series> getSeries() {
        return series;
    }

    public List<Channel> getOnDemand() {
        return onDemand;
    }
}
