/*
 * Shows the login form when no username is stored, and otherwise starts loading data. Sign-in goes
 * through ActivationCallback, which stores the account and then calls loadData. loadData runs the
 * request on an IO thread and hands the result to SplashScreenSubscriber on the main thread.
 * handleServerResponse, setPackages and openMenu are the later steps that the loading helpers call
 * back into. showToast is the shared failure exit: it stops the spinner so the user can try again.
 */
package com.quarovel.clientetvplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.quarovel.clientetvplay.api.ApiClient;
import com.quarovel.clientetvplay.api.ApiService;
import com.quarovel.clientetvplay.data.ServerResponse;
import com.quarovel.clientetvplay.database.channel.ChannelViewModel;
import com.quarovel.clientetvplay.database.series.SeriesViewModel;
import com.quarovel.clientetvplay.database.movie.MovieViewModel;
import com.quarovel.clientetvplay.database.packages.PackageViewModel;
import com.quarovel.clientetvplay.database.state.ChannelStateViewModel;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;
import com.seven.sevenxapp.R;

import net.idik.lib.cipher.so.CipherClient;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher: signs in once (activation), then loads the account's data into the database and
 * opens the main menu.
 */
public class SplashScreen extends BaseActivity {

    /**
     * Filled by AndroidInjection.inject in onCreate, so it is null until then, and every view
     * model lookup must come after that call.
     */
    @Inject
    AppViewModelFactory viewModelFactory;

    PackageViewModel packageViewModel;
    ChannelViewModel channelViewModel;
    MovieViewModel movieViewModel;
    SeriesViewModel seriesViewModel;
    /**
     * Not a view model of its own: onCreate sets it to the same instance as channelViewModel.
     */
    ChannelViewModel onDemandViewModel;
    private ChannelStateViewModel channelStateViewModel;

    View loginLayout;
    EditText usernameEditText;
    EditText passwordEditText;
    ProgressBar loading;

    /**
     * Created with the activity on the main thread, so the runnables posted to it run on the main
     * thread.
     */
    private final Handler handler = new Handler();
    private ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Injection must come before the view model lookups below, which read viewModelFactory.
        AndroidInjection.inject(this);
        // Binding must follow setContentView because the lookups search the inflated layout; it
        // sets loginLayout, both input fields and loading.
        ButterKnife.bind(this);

        apiService = ApiClient.getClient().create(ApiService.class);
        packageViewModel = ViewModelProviders.of(this, viewModelFactory).get(PackageViewModel.class);
        channelViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelViewModel.class);
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        onDemandViewModel = channelViewModel;
        channelStateViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelStateViewModel.class);

        // A stored username means an earlier activation succeeded, so the form is skipped and the
        // stored pair is used as it is.
        if (AppUtils.preferences.getString("username", "").isEmpty()) {
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            loadData();
        }
    }

    /**
     * Signs in with the typed account; ActivationCallback stores it and loads the data.
     */
    public void startActivate() {
        // Both values are trimmed, so surrounding spaces are neither sent nor stored.
        String username = usernameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        // The spinner stays visible until loadData or showToast changes it.
        loading.setVisibility(View.VISIBLE);
        apiService.login(username, password).enqueue(new ActivationCallback(this, username, password));
    }

    void loadData() {
        // Hidden here as well, because ActivationCallback also reaches this method after the form
        // was shown.
        loginLayout.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        // subscribeOn moves the request off the main thread, and observeOn brings the result back,
        // so the subscriber can touch views.
        apiService.getData(AppUtils.preferences.getString("username", ""), AppUtils.preferences.getString("password", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SplashScreenSubscriber(this));
    }

    void handleServerResponse(ServerResponse data) {
        // Posting defers the work to a later turn of the main loop instead of running it inside
        // the caller.
        handler.post(new SplashDataRunnable(this, data));
    }

    void setPackages(List<ChannelCategory> packages) {
        // The observer is tied to this activity's lifecycle and stops getting state changes once
        // the screen is destroyed; the package list travels with it.
        channelStateViewModel.getChannelStates().observe(this, new CategoryStatusObserver(this, packages));
    }

    void openMenu() {
        startActivity(new Intent(this, StreamsActivity.class));
        // finish removes the splash screen from the back stack, so back from the menu does not
        // return here.
        finish();
    }

    public void checkUpdate() {
        // Each call makes a new request queue; CipherClient.url2 supplies the POST target and
        // ClientInfoRequest supplies the form fields.
        Volley.newRequestQueue(this).add(new ClientInfoRequest(this, Request.Method.POST, CipherClient.url2(),
                new UpdateCheckListener(this), new SplashErrorListener(this)));
    }

    void showToast(String message) {
        // The spinner is hidden first, so every failure path leaves the screen ready for another
        // try.
        loading.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
