/*
 * Gives the category screen a live, ordered category list and writes the user's reordering and
 * locks back. loadCategories must run before getCategories, which returns null until then. The
 * query is made only once per view model.
 */
package com.quarovel.clientetvplay.database.category;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.model.ChannelCategory;

import java.util.List;

public class CategoryViewModel extends AndroidViewModel {

    private final CategoryDao categoryDao;
    private LiveData<List<ChannelCategory>> categories;

    public CategoryViewModel(Application application) {
        super(application);
        categoryDao = AppDatabase.getInstance(application).categoryDao();
    }

    public void loadCategories() {
        if (categories == null) {
            categories = categoryDao.getCategories();
        }
    }

    public LiveData<List<ChannelCategory>> getCategories() {
        return categories;
    }

    /**
     * Stores the order and locks of the given categories.
     */
    public void saveCategories(List<ChannelCategory> categories) {
        // Updates by primary key, so every changed position and lock in the list is written in one
        // call.
        categoryDao.update(categories);
    }

    public void saveCategory(ChannelCategory category) {
        categoryDao.update(category);
    }
}
