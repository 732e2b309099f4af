/*
 * Room access to the categories table: a live ordered list, a bulk insert that overwrites rows
 * with the same key, and updates for changed order or locks.
 */
package com.quarovel.clientetvplay.database.category;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

@Dao
public interface CategoryDao {

    /**
     * In the user's order; categories never moved keep the server's order.
     */
    @Query("SELECT * FROM categories ORDER BY position, rowid")
    LiveData<List<ChannelCategory>> getCategories();

    /**
     * REPLACE deletes a clashing row and inserts the incoming one, so the stored row is replaced
     * whole and gets a new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ChannelCategory> categories);

    /**
     * Rows are matched by primary key; categories not in the table are skipped.
     */
    @Update
    void update(List<ChannelCategory> categories);

    @Update
    void update(ChannelCategory category);
}
