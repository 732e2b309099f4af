/*
 * Shows series in a two-row horizontal grid, with a search field and a column of category radio
 * buttons. The base class inflates the layout and binds the view fields, and onCreate injects the
 * view-model factory. onViewCreated then builds both view models, wires the grid and search view,
 * and starts loading series and categories. Observer helpers in this package call back into
 * showCategories and the adapter as data arrives. Tapping a series opens its details screen with a
 * shared poster transition.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.ViewModelProviders;

import com.quarovel.clientetvplay.activities.SeriesDetailsActivity;
import com.quarovel.clientetvplay.adapter.SeriesAdapter;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.model.Series;
import com.quarovel.clientetvplay.database.series.SeriesViewModel;
import com.quarovel.clientetvplay.database.category.CategoryViewModel;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.seven.sevenxapp.R;

import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class SeriesFragment extends ViewBindingFragment implements SeriesAdapter.OnItemClickListener {

    /**
     * The view fields are assigned by SeriesFragment_ViewBinding when the view is created and set
     * back to null in onDestroyView.
     */
    HorizontalGridView mSeriesRV;
    RadioGroup radioGroup;
    SearchView searchView;

    /**
     * Filled by AndroidSupportInjection.inject in onCreate; onViewCreated needs it set before it
     * builds the view models.
     */
    @Inject
    AppViewModelFactory viewModelFactory;

    /**
     * Package-visible so the listener and observer classes in this package can reach the adapter
     * and view model directly.
     */
    SeriesAdapter adapter;
    SeriesViewModel seriesViewModel;
    private CategoryViewModel categoryViewModel;

    public SeriesFragment() {

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both view models are scoped to this fragment, so later calls return the same instances
        // while the fragment lives.
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        // The adapter and search listeners are created before any loading starts, because the
        // observers registered next write into the adapter.
        setupRecyclerView();
        setupSearchView();
        refreshSeries();
        loadCategories();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection runs here so viewModelFactory is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    public void setupRecyclerView() {
        adapter = new SeriesAdapter(getActivity(), this);
        mSeriesRV.setAdapter(adapter);
        // Items are laid out in two rows that scroll horizontally.
        mSeriesRV.setNumRows(2);
        mSeriesRV.setHasFixedSize(true);
    }

    private void loadCategories() {
        categoryViewModel.loadCategories();
        // The fragment itself is the lifecycle owner here, not its view, so this observer stays
        // registered until the fragment is destroyed.
        categoryViewModel.getCategories().observe(this, new SeriesCategoryObserver(this));
    }

    /**
     * Adds one radio button per category and uses its list position as the view id, so a checked
     * id equals the category's index. For three categories the ids are 0, 1 and 2, and the button
     * with id 0 is checked.
     */
    void showCategories(List<ChannelCategory> categories) {
        for (int index = 0; index < categories.size(); index++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup, false);

            radioButton.setText(categories.get(index).getName());
            radioButton.setId(index);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins of 3 dp on the left, top and right and none at the bottom are converted to
            // pixels for the screen density.
            int top = AppUtils.dpToPx(getActivity(), 3);
            int right = AppUtils.dpToPx(getActivity(), 3);
            int left = AppUtils.dpToPx(getActivity(), 3);
            params.setMargins(left, top, right, 0);
            radioGroup.addView(radioButton, params);
        }
        // The listener is set before check(0), so checking the first button fires it and loads
        // that category.
        radioGroup.setOnCheckedChangeListener(new CategorySelectListener(this, categories));
        // An empty list adds no buttons and checks nothing.
        if (categories.size() > 0) {
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    private void setupSearchView() {
        // Reaches the SearchView's internal text and icon views by their appcompat ids to recolour
        // the text and swap the close and search icons.
        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(getResources().getColor(R.color.colorPrimary));
        editText.setHintTextColor(getResources().getColor(R.color.grey_light));
        ImageView close = searchView.findViewById(R.id.search_close_btn);
        close.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView search = searchView.findViewById(R.id.search_button);
        search.setImageResource(R.drawable.ic_search_white_24dp);
        // setIconified(false) expands the field, and clearFocus then keeps it from taking focus
        // and opening the keyboard straight away.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SeriesSearchListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SeriesFocusListener(this));
    }

    void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case no keyboard is requested.
        if (null != inputMethodManager) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Stores the query in the view model and observes its results with a SeriesSearchObserver tied
     * to this fragment's lifecycle.
     */
    void search(String query) {
        seriesViewModel.setQuery(query);
        seriesViewModel.getQueryResults().observe(this, new SeriesSearchObserver(this));
    }

    /**
     * Also called by SeriesSearchListener when the search text is cleared, which reloads the full
     * series list.
     */
    final void refreshSeries() {
        seriesViewModel.loadSeries();
        seriesViewModel.getSeriesList().observe( this, new SeriesRefreshObserver(this));
    }

    @Override
    public void onItemClick(View v, int position) {
        // The series id travels as a string extra under "id". The clicked item's poster view is
        // the shared element, matched through the transition name string.
        Series series = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), SeriesDetailsActivity.class);
        intent.putExtra("id", series.getId().toString());
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                getActivity(),
                v.findViewById(R.id.iv_poster),
                getString(R.string.transition_poster));
        startActivity(intent, activityOptions.toBundle());
    }
}
