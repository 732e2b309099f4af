/*
 * Room queries for series: all of them, by package, one by id, by name fragment, and a bulk insert
 * that replaces rows with the same key; lists are sorted by name.
 */
package com.quarovel.clientetvplay.database.series;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quarovel.clientetvplay.model.Series;

import java.util.List;

@Dao
public interface SeriesDao {

    @Query("SELECT * FROM series ORDER BY name")
    LiveData<List<Series>> getSeries();

    @Query("SELECT * FROM series WHERE categoryId = :packageId ORDER BY name")
    LiveData<List<Series>> getSeries(String packageId);

    /**
     * Emits null while no stored series has that id.
     */
    @Query("SELECT * FROM series WHERE id = :id")
    LiveData<Series> find(String id);

    /**
     * Wildcards on both sides make this a contains match on the name, ignoring ASCII case.
     */
    @Query("SELECT * FROM series WHERE name LIKE '%' || :name || '%' ORDER BY name")
    LiveData<List<Series>> search(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Series> series);
}
