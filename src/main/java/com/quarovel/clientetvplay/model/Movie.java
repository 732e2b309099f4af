/*
 * Room entity and Gson model for a video-on-demand entry: Gson fills the fields from the server's
 * stream list by their serialized names and Room stores them in the movies table, keyed by stream
 * id; Room reads and writes the private fields through the getters and setters.
 */
package com.quarovel.clientetvplay.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "movies")
public class Movie {

    /**
     * Two movies with the same stream id cannot both be stored; Integer, so it is null until
     * filled.
     */
    @PrimaryKey
    @Expose
    @SerializedName("stream_id")
    private Integer streamId;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The server's "stream_icon", held as the poster image address.
     */
    @Expose
    @SerializedName("stream_icon")
    private String poster;
    /**
     * Text package id, compared with ChannelCategory.getId.
     */
    @Expose
    @SerializedName("category_id")
    private String categoryId;

    public Integer getStreamId() {
        return streamId;
    }

    public void setStreamId(Integer streamId) {
        this.streamId = streamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
