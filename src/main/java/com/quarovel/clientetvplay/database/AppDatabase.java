/*
 * Room database holding the downloaded channels, categories, movies and series together with the
 * user's saved channel states, all reached through one shared instance. Each view model takes its
 * DAO from getInstance, so all of them work on the same file. LiveData queries refresh when any
 * DAO changes a table they read.
 */
package com.quarovel.clientetvplay.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quarovel.clientetvplay.database.category.CategoryDao;
import com.quarovel.clientetvplay.database.channel.ChannelDao;
import com.quarovel.clientetvplay.database.series.SeriesDao;
import com.quarovel.clientetvplay.database.movie.MovieDao;
import com.quarovel.clientetvplay.database.state.ChannelStateDao;
import com.quarovel.clientetvplay.model.Channel;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.model.ChannelState;
import com.quarovel.clientetvplay.model.Movie;
import com.quarovel.clientetvplay.model.Series;

/**
 * The app's copy of the server's data and the user's changes to it. Queries may run on the main
 * thread, as the reset of the app clears all tables from a click.
 */
@Database(entities = {Channel.class, ChannelCategory.class, ChannelState.class, Movie.class, Series.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Made lazily once per process; only the synchronized getInstance touches it.
    private static AppDatabase instance;

    public abstract ChannelDao channelDao();

    public abstract CategoryDao categoryDao();

    public abstract ChannelStateDao channelStateDao();

    public abstract MovieDao movieDao();

    public abstract SeriesDao seriesDao();

    // synchronized so two threads on the first call cannot build two databases on the same file.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is used so the database never holds on to the activity that
            // first asked. When the version rises without a migration, the destructive fallback
            // drops and recreates every table, losing the downloaded data and the saved states.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "iptv.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
