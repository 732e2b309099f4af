/*
 * Lets the loading code store the server's packages and gives a live view of them, read from the
 * same categories table and in the same order that CategoryViewModel uses.
 */
package com.quarovel.clientetvplay.database.packages;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.database.category.CategoryDao;
import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

/**
 * The server's packages, as stored when the data is loaded.
 */
public class PackageViewModel extends AndroidViewModel {

    private final CategoryDao categoryDao;
    private LiveData<List<ChannelCategory>> packages;

    public PackageViewModel(Application application) {
        super(application);
        categoryDao = AppDatabase.getInstance(application).categoryDao();
    }

    /**
     * Queries only once; getPackages returns null before the first call.
     */
    public void loadPackages() {
        if (packages == null) {
            packages = categoryDao.getCategories();
        }
    }

    public LiveData<List<ChannelCategory>> getPackages() {
        return packages;
    }

    public void insert(List<ChannelCategory> packages) {
        // Packages with a key already stored are overwritten whole.
        categoryDao.insert(packages);
    }
}
