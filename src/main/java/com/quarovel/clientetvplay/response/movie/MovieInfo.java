/*
 * Gson model of a movie's descriptive data, such as covers, release date, cast and ratings. Every
 * field is a string except backdrop_path, and only some fields have getters.
 */
package com.quarovel.clientetvplay.response.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MovieInfo implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("cover_big")
    private String coverBig;

    @Expose
    @SerializedName("movie_image")
    private String movieImage;

    /**
     * The JSON key is releasedate, with no separator, and it maps to releaseDate here.
     */
    @Expose
    @SerializedName("releasedate")
    private String releaseDate;

    @Expose
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    @Expose
    @SerializedName("director")
    private String director;

    @Expose
    @SerializedName("actors")
    private String actors;

    @Expose
    @SerializedName("cast")
    private String cast;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("plot")
    private String plot;

    @Expose
    @SerializedName("age")
    private String age;

    @Expose
    @SerializedName("rating_mpaa")
    private String ratingMpaa;

    @Expose
    @SerializedName("genre")
    private String genre;

    /**
     * The rating is kept as a string, so a numeric score must be parsed by the caller.
     */
    @Expose
    @SerializedName("rating")
    private String rating;

    /**
     * backdrop_path is a JSON array of strings and stays null when the key is missing, so callers
     * must check before iterating.
     */
    @Expose
    @SerializedName("backdrop_path")
    private List<String> backdropPath = null;

    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getPlot() {
        return plot;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingMpaa() {
        return ratingMpaa;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
