/*
 * Exposes stored series to the screens in four ways: the full list, one package's series, name
 * search results and a single series by id. The package and search lists follow MutableLiveData
 * inputs through switchMap. setQuery and search therefore swap the query behind a LiveData that
 * screens observe once.
 */
package com.quarovel.clientetvplay.database.series;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.model.Series;

import java.util.List;

public class SeriesViewModel extends AndroidViewModel {

    private final SeriesDao seriesDao;
    private final MutableLiveData<String> packageId = new MutableLiveData<>();
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final LiveData<List<Series>> queryResults;
    private final LiveData<List<Series>> searchResults;
    /**
     * Set only by loadSeries; getSeriesList returns null before that call.
     */
    private LiveData<List<Series>> seriesList;

    public SeriesViewModel(Application application) {
        super(application);
        seriesDao = AppDatabase.getInstance(application).seriesDao();
        queryResults = Transformations.switchMap(packageId, seriesDao::getSeries);
        searchResults = Transformations.switchMap(name, seriesDao::search);
    }

    public void loadSeries() {
        if (seriesList == null) {
            seriesList = seriesDao.getSeries();
        }
    }

    public LiveData<List<Series>> getSeriesList() {
        return seriesList;
    }

    /**
     * Selects the series of a package.
     */
    public void setQuery(String packageId) {
        // setValue must run on the main thread; queryResults then switches to the new package's
        // query.
        this.packageId.setValue(packageId);
    }

    public LiveData<List<Series>> getQueryResults() {
        return queryResults;
    }

    public void search(String name) {
        this.name.setValue(name);
    }

    public LiveData<List<Series>> getSearchResults() {
        return searchResults;
    }

    /**
     * One stored series, by its id.
     */
    public LiveData<Series> getSeries(String id) {
        // A new LiveData on every call; observers of an earlier call keep watching their own id.
        return seriesDao.find(id);
    }

    public void insert(List<Series> series) {
        seriesDao.insert(series);
    }
}
