/*
 * Room entity and Gson model in one: Gson fills the exposed fields from a live-stream entry of the
 * server's reply, Room stores each field as a column of the channels table, and the getters and
 * setters are how Room reads and writes the private fields, so every column needs both.
 */
package com.quarovel.clientetvplay.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live channel; its id is the server's stream id. Favourite and lock are kept on the device.
 */
@Entity(tableName = "channels")
public class Channel {

    /**
     * The stream id doubles as primary key, so two channels with the same stream id cannot both be
     * stored; it is an Integer, so it stays null until Gson or the setter fills it.
     */
    @PrimaryKey
    @Expose
    @SerializedName("stream_id")
    private Integer streamUri;
    /**
     * The server's own order number for the channel, read from "num".
     */
    @Expose
    @SerializedName("num")
    private int position;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("stream_icon")
    private String logo;
    /**
     * A package id in the same text form as ChannelCategory.getId, so the two can be compared
     * directly.
     */
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * 1 when the server keeps an archive of the channel, so it can be played back (catch-up).
     */
    @Expose
    @SerializedName("tv_archive")
    private int catchUp;
    private boolean favorite;
    private boolean locked;

    public Integer getStreamUri() {
        return streamUri;
    }

    public void setStreamUri(Integer streamUri) {
        this.streamUri = streamUri;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Compare with 1 rather than treat it as a boolean: the server sends a number.
     */
    public int getCatchUp() {
        return catchUp;
    }

    public void setCatchUp(int catchUp) {
        this.catchUp = catchUp;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
