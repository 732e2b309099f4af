/*
 * Exposes two live movie lists, one per package and one per search text, each driven by a
 * MutableLiveData input through switchMap. loadMovies and search swap the query behind them. The
 * LiveData objects from getMovies and getSearchResults stay the same, so screens observe them
 * once.
 */
package com.quarovel.clientetvplay.database.movie;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.model.Movie;

import java.util.List;

public class MovieViewModel extends AndroidViewModel {

    private final MovieDao movieDao;
    private final MutableLiveData<String> packageId = new MutableLiveData<>();
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final LiveData<List<Movie>> movies;
    private final LiveData<List<Movie>> searchResults;

    public MovieViewModel(Application application) {
        super(application);
        movieDao = AppDatabase.getInstance(application).movieDao();
        movies = Transformations.switchMap(packageId, movieDao::getMovies);
        searchResults = Transformations.switchMap(name, movieDao::search);
    }

    public void loadMovies(String packageId) {
        this.packageId.setValue(packageId);
    }

    public LiveData<List<Movie>> getMovies() {
        return movies;
    }

    /**
     * Movies whose name holds the text, in every package.
     */
    public void search(String name) {
        // Each new text starts a fresh query; a null text makes the LIKE pattern null, so no rows
        // come back.
        this.name.setValue(name);
    }

    public LiveData<List<Movie>> getSearchResults() {
        return searchResults;
    }

    public void insert(List<Movie> movies) {
        // Runs on the calling thread.
        movieDao.insert(movies);
    }
}
