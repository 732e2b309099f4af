/*
 * Shows movies in a two-row horizontal grid, with a row of category radio buttons and a search
 * field. onCreate injects the view-model factory, and onViewCreated needs it to get the movie and
 * package view models, wire the grid and search view, and start loading packages. Package and
 * movie data arrive through observers registered with this fragment as lifecycle owner. Category
 * changes and search input go to separate listener classes that receive this fragment. Clicking a
 * grid item opens MovieDetailsActivity with a shared poster transition.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProviders;

import com.quarovel.clientetvplay.activities.MovieDetailsActivity;
import com.quarovel.clientetvplay.adapter.MovieAdapter;
import com.quarovel.clientetvplay.database.movie.MovieViewModel;
import com.quarovel.clientetvplay.database.packages.PackageViewModel;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.model.Movie;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;
import com.seven.sevenxapp.R;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class MoviesFragment extends ViewBindingFragment implements MovieAdapter.OnItemClickListener {


    MovieViewModel movieViewModel;
    private PackageViewModel packageViewModel;
    MovieAdapter adapter;
    HorizontalGridView mMoviesRV;
    RadioGroup radioGroup;
    /**
     * Filled by AndroidSupportInjection in onCreate and null before that, so the view models can
     * only be created afterwards, in onViewCreated.
     */
    @Inject
    AppViewModelFactory viewModelFactory;
    SearchView searchView;
    String searchQuery;

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }


    /**
     * Creates the adapter with this fragment as its click listener and lays the grid out in two
     * rows; setHasFixedSize tells the grid that its own size does not change with the adapter's
     * contents.
     */
    public void setupMoviesList() {

        adapter = new MovieAdapter(getActivity(), this);
        mMoviesRV.setAdapter(adapter);
        mMoviesRV.setNumRows(2);
        mMoviesRV.setHasFixedSize(true);

    }

    void populatePackages(List<ChannelCategory> genreList) {

        for (int i = 0; i < genreList.size(); i++) {

            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup, false);
            radioButton.setText(genreList.get(i).getName());
            // Each button's id is its list index, so the first category gets id 0, and the
            // check(0) call below relies on that.
            radioButton.setId(i);

            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
            );

            // Sets a 3 dp margin on the left, top and right, converted to pixels by
            // AppUtils.dpToPx, and no margin at the bottom.
            params.setMargins(AppUtils.dpToPx(getActivity(), 3.0F), AppUtils.dpToPx(getActivity(), 3.0F) , AppUtils.dpToPx(getActivity(), 3.0F), 0);

            radioGroup.addView(radioButton, params);
        }

        // The listener is installed before check(0), so the initial selection also raises a change
        // event for it.
        radioGroup.setOnCheckedChangeListener(new MoviesCategoryCheckListener(this, genreList));

        // With an empty list no button exists, so nothing is checked or focused.
        if (genreList.size() > 0) {
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, 0);
        }
    }

    /**
     * Starts a load for the query, then observes the movie list with this fragment as lifecycle
     * owner, so the observer stops together with the fragment.
     */
    void searchMovies(String query) {
        movieViewModel.loadMovies(query);
        movieViewModel.getMovies().observe(this, new MoviesListObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        packageViewModel = ViewModelProviders.of(this, viewModelFactory).get(PackageViewModel.class);

        setupMoviesList();
        setupSearchView();
        loadPackages();
    }

    /**
     * Restyles the SearchView's inner text field and its close and search icons, found by their
     * framework ids. It then expands the view with setIconified(false) and clears focus, so the
     * field does not take focus on start.
     */
    private void setupSearchView() {

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);

        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white_24dp);

        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new MoviesSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new MoviesFocusListener(this));

    }

    @Override
    public void onItemClick(View view, int index) {
        // The clicked movie's stream id is passed as the string extra "id", and the item's
        // iv_poster view is animated into the details screen under the shared transition name.
        Movie movie = adapter.getItem(index);

        Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);

        intent.putExtra("id", movie.getStreamId().toString());

        startActivity(intent,
                ActivityOptions
                        .makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.iv_poster), getString(R.string.transition_poster))
                    .toBundle());
    }

    private void loadPackages() {

        packageViewModel.loadPackages();
        packageViewModel.getPackages().observe(this, new MoviesCategoryObserver(this));

    }
}
