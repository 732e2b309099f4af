/*
 * Immutable Room row with no setters, so Room builds it through the constructor, matching
 * parameter names to the final fields.
 */
package com.quarovel.clientetvplay.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * What the user changed on a channel (type 1, keyed by its stream id) or a category (type 2,
 * keyed by its id), kept across reloads of the server's data.
 */
@Entity(tableName = "channel_states", primaryKeys = {"id", "type"})
public class ChannelState {

    // A channel's stream id as text or a category id; paired with type in the composite key so the
    // same text exists once per type, e.g. "42" with type 1 and "42" with type 2 are two separate
    // rows.
    @NonNull
    private final String id;
    private final int position;
    private final boolean visible;
    private final boolean locked;
    private final int type;

    public ChannelState(@NonNull String id, int position, boolean visible, boolean locked, int type) {
        this.id = id;
        this.position = position;
        this.visible = visible;
        this.locked = locked;
        this.type = type;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getType() {
        return type;
    }
}
