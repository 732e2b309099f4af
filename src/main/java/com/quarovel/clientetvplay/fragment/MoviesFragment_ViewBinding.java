/*
 * Binds the grid, category group and search view of MoviesFragment from the inflated layout, and
 * clears them again on unbind.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seven.sevenxapp.R;

public class MoviesFragment_ViewBinding implements Unbinder {

    private MoviesFragment target;

    public MoviesFragment_ViewBinding(MoviesFragment fragment, View view) {
        this.target = fragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        fragment.mMoviesRV = Utils.findRequiredViewAsType(view, R.id.rv_movies, "field 'mMoviesRV'", HorizontalGridView.class);
        fragment.radioGroup = Utils.findRequiredViewAsType(view, R.id.pac_content, "field 'radioGroup'", RadioGroup.class);
        fragment.searchView = Utils.findRequiredViewAsType(view, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // once; nulling the fields lets the views be released.
        MoviesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mMoviesRV = null;
            target.radioGroup = null;
            target.searchView = null;
        }
    }
}
