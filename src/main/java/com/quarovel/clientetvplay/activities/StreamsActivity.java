/*
 * The main menu, which data binding inflates into the menu frame, sits under a content area that
 * the sections fill. Settings, movies, series and on-demand replace the fragments in the content
 * area and make it visible. Live opens LiveActivity instead, and exit finishes the task's
 * activities. Back first hides the content area and returns focus to live, and it closes the menu
 * only when no content is shown. The fragments get their injection through the injector that
 * dagger supplies to this activity.
 */
package com.quarovel.clientetvplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quarovel.clientetvplay.databinding.FragmentMenuBinding;
import com.quarovel.clientetvplay.fragment.UserInfoFragment;
import com.quarovel.clientetvplay.fragment.UserSettingsFragment;
import com.quarovel.clientetvplay.fragment.MoviesFragment;
import com.quarovel.clientetvplay.fragment.OnDemandFragment;
import com.quarovel.clientetvplay.fragment.SeriesFragment;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.seven.sevenxapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The main menu; the chosen section shows in the content area over it, until back.
 */
public class StreamsActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * Returned to fragments through supportFragmentInjector, so they can be injected as they
     * attach.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    FragmentMenuBinding menu;
    private View content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate sets the injector before any restored fragment asks for
        // it during super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streams);
        content = findViewById(R.id.content);
        // attachToParent is true, so the menu view is added to menu_frame immediately.
        menu = FragmentMenuBinding.inflate(getLayoutInflater(), findViewById(R.id.menu_frame), true);
        // Shows the expiry saved at activation, formatted by expiry().
        menu.accountValid.setText(getString(R.string.account_valid, expiry()));
        menu.lilSettings.setOnClickListener(view -> showContent(new UserInfoFragment(), new UserSettingsFragment()));
        menu.lilLive.setOnClickListener(view -> startActivity(new Intent(this, LiveActivity.class)));
        menu.lilMovies.setOnClickListener(view -> showContent(new MoviesFragment(), null));
        menu.lilSeries.setOnClickListener(view -> showContent(new SeriesFragment(), null));
        menu.lilOndemand.setOnClickListener(view -> showContent(new OnDemandFragment(), null));
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity.
        menu.lilExit.setOnClickListener(view -> finishAffinity());
        // Focus starts on live, so directional keys have a starting item.
        menu.lilLive.requestFocus();
    }

    /**
     * The stored expiry (unix seconds) as a date; other text as it is.
     */
    private String expiry() {
        String expDate = AppUtils.preferences.getString("exp_date", "");
        try {
            // Worked example: "86400" becomes 86,400,000 ms, which formats as 1970-01-02 in UTC;
            // only the locale is fixed, so the date follows the device's time zone. Text that is
            // not a number, such as an already formatted date, is returned unchanged.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(Long.parseLong(expDate) * 1000));
        } catch (NumberFormatException e) {
            return expDate;
        }
    }

    /**
     * Shows the fragment in the content area, and a second one beside it when given.
     */
    void showContent(Fragment main, Fragment side) {
        content.setVisibility(View.VISIBLE);
        // The side pane is hidden whenever no side fragment is given.
        findViewById(R.id.content_side).setVisibility(side == null ? View.GONE : View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main, main);
        // Looked up before the transaction commits, so this is the previous section's side
        // fragment.
        Fragment oldSide = getSupportFragmentManager().findFragmentById(R.id.content_side);
        if (side != null) {
            transaction.replace(R.id.content_side, side);
        } else if (oldSide != null) {
            transaction.remove(oldSide);
        }
        // commitNow applies the change before returning, so the fragments are in place when the
        // method ends. commitNow refuses transactions that are added to the back stack, and this
        // one is not, so back never pops these fragments.
        transaction.commitNow();
    }

    @Override
    public void onBackPressed() {
        // A visible content area means a section is open; hiding it leaves the fragments attached
        // until the next showContent replaces them.
        if (content.getVisibility() == View.VISIBLE) {
            content.setVisibility(View.GONE);
            menu.lilLive.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
