/*
 * Asks the server for one movie's details with the stored credentials; the activity itself is the
 * Retrofit callback. When the reply arrives, it fills the shared details layout. The play button
 * is wired only after a reply with a body. The button opens VodActivity with the movie's name and
 * a link that StreamUrls builds from the stream id and container extension. A missing body and a
 * network failure end in the same toast.
 */
package com.quarovel.clientetvplay.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.quarovel.clientetvplay.api.ApiClient;
import com.quarovel.clientetvplay.api.ApiService;
import com.quarovel.clientetvplay.response.MovieResponse;
import com.quarovel.clientetvplay.response.movie.MovieInfo;
import com.quarovel.clientetvplay.response.movie.StreamInfo;
import com.quarovel.clientetvplay.utils.AppUtils;
import com.quarovel.clientetvplay.utils.StreamUrls;
import com.seven.sevenxapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's details of the movie whose stream id is the "id" extra, and a button that plays it.
 */
public class MovieDetailsActivity extends BaseActivity implements Callback<MovieResponse> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Retrofit delivers Android callbacks on the main thread, so onResponse can touch views
        // directly.
        ApiClient.getClient().create(ApiService.class).getMovieInfo(AppUtils.preferences.getString("username", ""),
                AppUtils.preferences.getString("password", ""), getIntent().getStringExtra("id")).enqueue(this);
    }

    @Override
    public void onResponse(Call<MovieResponse> call, Response<MovieResponse> response) {
        // An error status gives a null body, so the call is routed to onFailure; t is null there,
        // and onFailure never reads it.
        if (response.body() == null) {
            onFailure(call, null);
            return;
        }
        MovieInfo info = response.body().getInfo();
        StreamInfo data = response.body().getMovieData();
        ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) findViewById(R.id.tv_details)).setText(getString(R.string.movie_details, info.getGenre(),
                info.getDirector(), info.getCast(), info.getRating(), info.getReleaseDate(), info.getPlot()));
        // The app logo shows as a placeholder while the poster loads.
        Glide.with(this).load(info.getMovieImage()).placeholder(R.drawable.app_logo).into((ImageView) findViewById(R.id.iv_poster));
        // Worked example: stream id 42 with extension "mp4" passes "42.mp4" to buildUrl together
        // with "movie".
        findViewById(R.id.btn_play).setOnClickListener(view -> startActivity(new Intent(this, VodActivity.class)
                .putExtra("name", data.getName())
                .putExtra("link", StreamUrls.buildUrl("movie", data.getStreamId() + "." + data.getContainerExtension()))));
    }

    @Override
    public void onFailure(Call<MovieResponse> call, Throwable t) {
        Toast.makeText(this, R.string.movie_unavailable, Toast.LENGTH_SHORT).show();
    }
}
