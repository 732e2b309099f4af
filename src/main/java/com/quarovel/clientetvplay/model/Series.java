/*
 * Room entity and Gson model for a series entry: Gson fills the fields from the server's series
 * list by their serialized names and Room stores them in the series table, keyed by the series id;
 * Room reads and writes the private fields through the getters and setters.
 */
package com.quarovel.clientetvplay.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "series")
public class Series {

    /**
     * Keyed by "series_id" rather than a stream id; two series with the same id cannot both be
     * stored, and the Integer stays null until filled.
     */
    @PrimaryKey
    @Expose
    @SerializedName("series_id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("plot")
    private String plot;
    /**
     * Text package id, compared with ChannelCategory.getId.
     */
    @Expose
    @SerializedName("category_id")
    private String categoryId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
