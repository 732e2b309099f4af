/*
 * Room access to saved channel states: a live list of all of them, and inserts that replace a
 * state with the same key, so saving a channel's state again overwrites it.
 */
package com.quarovel.clientetvplay.database.state;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quarovel.clientetvplay.model.ChannelState;

import java.util.List;

@Dao
public interface ChannelStateDao {

    @Query("SELECT * FROM channel_states")
    LiveData<List<ChannelState>> getChannelStates();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChannelState state);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ChannelState> states);
}
