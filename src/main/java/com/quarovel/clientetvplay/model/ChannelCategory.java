/*
 * Room entity and Gson model: the id and name are read from a package entry of the server's reply,
 * and the whole row is stored in the categories table keyed by id.
 */
package com.quarovel.clientetvplay.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A package of the server: it holds live channels, movies and series alike. Position and lock
 * are kept on the device.
 */
@Entity(tableName = "categories")
public class ChannelCategory {

    /**
     * Room needs a non-null primary key for a text column, so the field starts non-null and is
     * replaced when Gson or setId fills it.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("category_id")
    private String id = "";
    @Expose
    @SerializedName("category_name")
    private String name;
    /**
     * Position and lock have no serialized name; they start at 0 and false until set on the
     * device.
     */
    private int position;
    private boolean locked;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
