/*
 * Room access to channels: live lists by package, all channels or catch-up only, and an insert
 * that reapplies the user's saved favourite and lock after the server's channels replace the
 * stored ones.
 */
package com.quarovel.clientetvplay.database.channel;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.quarovel.clientetvplay.model.Channel;

import java.util.List;

@Dao
public abstract class ChannelDao {

    @Query("SELECT * FROM channels WHERE categoryId = :packageId ORDER BY position")
    public abstract LiveData<List<Channel>> getChannels(String packageId);

    @Query("SELECT * FROM channels ORDER BY position")
    public abstract LiveData<List<Channel>> getAllChannels();

    @Query("SELECT * FROM channels WHERE catchUp = 1 ORDER BY position")
    public abstract LiveData<List<Channel>> getVodChannels();

    @Update
    public abstract void update(Channel channel);

    /**
     * REPLACE rewrites matching rows with the server's values, which resets favourite and lock
     * until applySavedStates runs.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAll(List<Channel> channels);

    /**
     * Favourite and lock come back from the channel's saved state row (type 1).
     */
    @Query("UPDATE channels SET favorite = COALESCE((SELECT visible FROM channel_states s"
            + " WHERE s.type = 1 AND s.id = CAST(channels.streamUri AS TEXT)), favorite),"
            + " locked = COALESCE((SELECT locked FROM channel_states s"
            + " WHERE s.type = 1 AND s.id = CAST(channels.streamUri AS TEXT)), locked)")
    abstract void applySavedStates();

    /**
     * Stores the server's channels with the states the user saved for them.
     */
    @Transaction
    public void insert(List<Channel> channels) {
        // Order matters: states are applied after the insert so they override what the server
        // sent, and @Transaction commits both steps together so observers never see the reset
        // flags.
        insertAll(channels);
        // Example: a channel whose streamUri is 42 and a type 1 state row with id "42", visible 1
        // and locked 0 end up favourite and unlocked; with no such row both flags keep the
        // server's values.
        applySavedStates();
    }
}
