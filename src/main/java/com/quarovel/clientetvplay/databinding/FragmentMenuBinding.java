/*
 * Abstract data-binding class for the fragment_menu layout that holds final references to its
 * views. These are the logo, six LinearLayout rows (live, movies, series, on-demand, settings,
 * exit) with matching icons and labels, the account text, two guidelines and a plain view.
 * FragmentMenuBindingImpl fills the fields from its mapped views. The static inflate methods
 * inflate the layout and return the binding that the data-binding mapper builds for it.
 */
package com.quarovel.clientetvplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seven.sevenxapp.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountValid;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final ImageView iconExit;

    @NonNull
    public final ImageView iconLive;

    @NonNull
    public final ImageView iconMovies;

    @NonNull
    public final ImageView iconOndemand;

    @NonNull
    public final ImageView iconSeries;

    @NonNull
    public final ImageView iconSettings;

    @NonNull
    public final LinearLayout lilExit;

    @NonNull
    public final LinearLayout lilLive;

    @NonNull
    public final LinearLayout lilMovies;

    @NonNull
    public final LinearLayout lilOndemand;

    @NonNull
    public final LinearLayout lilSeries;

    @NonNull
    public final LinearLayout lilSettings;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView textExit;

    @NonNull
    public final TextView textLive;

    @NonNull
    public final TextView textMovies;

    @NonNull
    public final TextView textOndemand;

    @NonNull
    public final TextView textSeries;

    @NonNull
    public final TextView textSettings;

    @NonNull
    public final View view6;

    /**
     * Parameters come in alphabetical field order, not layout order; FragmentMenuBindingImpl takes
     * each one from the slot mapBindings assigned it, e.g. accountValid from slot 21.
     */
    protected FragmentMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView accountValid, Guideline guideline4, Guideline guideline5, ImageView iconExit, ImageView iconLive, ImageView iconMovies, ImageView iconOndemand, ImageView iconSeries, ImageView iconSettings, LinearLayout lilExit, LinearLayout lilLive, LinearLayout lilMovies, LinearLayout lilOndemand, LinearLayout lilSeries, LinearLayout lilSettings, ImageView logoImageView, TextView textExit, TextView textLive, TextView textMovies, TextView textOndemand, TextView textSeries, TextView textSettings, View view6) {
        // localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.accountValid = accountValid;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.iconExit = iconExit;
        this.iconLive = iconLive;
        this.iconMovies = iconMovies;
        this.iconOndemand = iconOndemand;
        this.iconSeries = iconSeries;
        this.iconSettings = iconSettings;
        this.lilExit = lilExit;
        this.lilLive = lilLive;
        this.lilMovies = lilMovies;
        this.lilOndemand = lilOndemand;
        this.lilSeries = lilSeries;
        this.lilSettings = lilSettings;
        this.logoImageView = logoImageView;
        this.textExit = textExit;
        this.textLive = textLive;
        this.textMovies = textMovies;
        this.textOndemand = textOndemand;
        this.textSeries = textSeries;
        this.textSettings = textSettings;
        this.view6 = view6;
    }

    /**
     * Delegates with the default binding component from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload that takes an explicit binding component; the other inflate delegates
     * here.
     */
    @NonNull
    @Deprecated
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal binds the inflated root through the data-binding mapper. For this
        // layout, DataBinderMapper.getDataBinder checks the tag layout/fragment_menu_0 and builds
        // FragmentMenuBindingImpl, and the cast holds because that class extends this one.
        return (FragmentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, bindingComponent);
    }
}
