/*
 * Room queries for movies: by package, sorted by name, a name search across all packages, and a
 * bulk insert that replaces rows with the same key.
 */
package com.quarovel.clientetvplay.database.movie;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quarovel.clientetvplay.model.Movie;

import java.util.List;

@Dao
public interface MovieDao {

    @Query("SELECT * FROM movies WHERE categoryId = :packageId ORDER BY name")
    LiveData<List<Movie>> getMovies(String packageId);

    /**
     * The text is wrapped in % wildcards, so "man" matches "Batman"; SQLite's LIKE ignores case
     * for ASCII letters.
     */
    @Query("SELECT * FROM movies WHERE name LIKE '%' || :name || '%' ORDER BY name")
    LiveData<List<Movie>> search(String name);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Movie> movies);
}
