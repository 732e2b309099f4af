/*
 * Inflates the generated menu binding with the Robolectric application and checks three things:
 * each bound field is present, each carries its layout id, and the views belong to the inflated
 * tree.
 */
package com.quarovel.clientetvplay.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import com.seven.sevenxapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentMenuBindingTest {

    @Test
    public void inflateBindsEveryViewOfTheMenu() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // A null parent with attach false inflates a detached tree, so the binding root is the
        // topmost view of that tree.
        FragmentMenuBinding binding = FragmentMenuBinding.inflate(inflater, null, false);

        // This array and the ids below are parallel: position i of one must name the same view as
        // position i of the other. A view added to the layout needs an entry in both, at the same
        // index.
        View[] views = {binding.logoImageView, binding.lilLive, binding.iconLive, binding.textLive,
                binding.lilMovies, binding.iconMovies, binding.textMovies, binding.lilSeries,
                binding.iconSeries, binding.textSeries, binding.lilOndemand, binding.iconOndemand,
                binding.textOndemand, binding.lilSettings, binding.iconSettings, binding.textSettings,
                binding.lilExit, binding.iconExit, binding.textExit, binding.view6,
                binding.accountValid, binding.guideline4, binding.guideline5};
        int[] ids = {R.id.logo_imageView, R.id.lil_live, R.id.icon_live, R.id.text_live,
                R.id.lil_movies, R.id.icon_movies, R.id.text_movies, R.id.lil_series,
                R.id.icon_series, R.id.text_series, R.id.lil_ondemand, R.id.icon_ondemand,
                R.id.text_ondemand, R.id.lil_settings, R.id.icon_settings, R.id.text_settings,
                R.id.lil_exit, R.id.icon_exit, R.id.text_exit, R.id.view6,
                R.id.account_valid, R.id.guideline4, R.id.guideline5};
        for (int i = 0; i < ids.length; i++) {
            assertNotNull(views[i]);
            assertEquals(ids[i], views[i].getId());
        }
        // getRootView climbs the parents to the top. With no parent attached, that top is the
        // binding root only if lilLive sits inside this inflated tree.
        assertEquals(binding.getRoot(), binding.lilLive.getRootView());
    }
}
