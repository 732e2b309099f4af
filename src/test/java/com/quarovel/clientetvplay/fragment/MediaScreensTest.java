/*
 * Exercises the movies, series and on-demand screens of StreamsActivity against a loopback
 * IptvServer that TestSupport starts before each test and that is stopped after it. setUp fetches
 * the server's data once and stores packages, channels, movies and series through the view models.
 * Only then does it build the activity, so the screens read stored rows. Each test clicks a menu
 * entry, takes the fragment placed in content_main and polls with waitUntil, because lists,
 * searches and detail loads finish asynchronously. Started screens are read back as intents from
 * the Robolectric shadow and rebuilt from those intents, and playback is confirmed by the paths
 * the server records.
 */
package com.quarovel.clientetvplay.fragment;

import static com.quarovel.clientetvplay.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovel.clientetvplay.TestSupport;
import com.quarovel.clientetvplay.activities.MovieDetailsActivity;
import com.quarovel.clientetvplay.activities.SeriesDetailsActivity;
import com.quarovel.clientetvplay.activities.StreamsActivity;
import com.quarovel.clientetvplay.activities.VodActivity;
import com.quarovel.clientetvplay.api.ApiClient;
import com.quarovel.clientetvplay.api.ApiService;
import com.quarovel.clientetvplay.data.ServerResponse;
import com.quarovel.clientetvplay.database.channel.ChannelViewModel;
import com.quarovel.clientetvplay.database.series.SeriesViewModel;
import com.quarovel.clientetvplay.database.movie.MovieViewModel;
import com.quarovel.clientetvplay.database.packages.PackageViewModel;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;
import com.seven.sevenxapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.TimeZone;

import iptvserver.IptvServer;

/**
 * The movies, series and catch-up screens, opened from the menu over the stored server data.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    private IptvServer server;
    private StreamsActivity streams;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer(true);
        // blockingFirst waits for the first emission, so the inserts below work on the whole
        // answer before the activity exists.
        ServerResponse data = ApiClient.getClient().create(ApiService.class).getData("demo", "demo123").blockingFirst();
        AppViewModelFactory factory = new AppViewModelFactory(RuntimeEnvironment.getApplication());
        factory.create(PackageViewModel.class).insert(data.getPackages());
        factory.create(ChannelViewModel.class).insert(data.getChannels());
        factory.create(MovieViewModel.class).insert(data.getMovies());
        factory.create(SeriesViewModel.class).insert(data.getSeries());
        // setup drives the activity through create, start and resume, so the menu entries exist
        // for open to click.
        streams = Robolectric.buildActivity(StreamsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks a menu entry and returns whatever fragment now fills content_main. The cast is
     * unchecked, so asking for the wrong fragment type fails with ClassCastException at the
     * caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private <T> T open(int entry) {
        streams.findViewById(entry).performClick();
        return (T) streams.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /** Clicks the first item of the grid; returns the screen it starts. */
    private Intent clickFirst(RecyclerView grid) {
        // The adapter fills asynchronously and the holder stays null until row 0 is bound, so
        // clicking before this wait would throw NullPointerException.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns null when the click started nothing, and each call consumes the intent it
        // returns.
        return shadowOf(streams).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Formats the moment 20 hours before now on a GMT+01:00 clock as yyyy-MM-dd:HH-mm, the start
     * segment expected in a timeshift path. For example, 21:30 on that clock gives 01-30 of the
     * previous day.
     */
    private static String hoursBack(long now) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        calendar.setTimeInMillis(now - 20 * 3600000L);
        return DateFormat.format("yyyy-MM-dd:HH-mm", calendar).toString();
    }

    @Test
    public void moviesShowThePackagesAndTheCheckedPackagesMovies() {
        MoviesFragment movies = open(R.id.lil_movies);
        // The package checked at start shows one movie. check takes a view id, so these lines
        // expect the buttons' ids to equal their positions: id 0 is checked first, and id 2 is the
        // third child, "Cinema", with two movies.
        waitUntil(() -> movies.adapter.getItemCount() == 1);
        assertEquals(3, movies.radioGroup.getChildCount());
        assertEquals("Cinema", ((RadioButton) movies.radioGroup.getChildAt(2)).getText().toString());
        assertEquals(0, movies.radioGroup.getCheckedRadioButtonId());
        assertEquals("Night Market", movies.adapter.getItem(0).getName());
        movies.radioGroup.check(2);
        waitUntil(() -> movies.adapter.getItemCount() == 2);
        assertEquals("Mountain Road", movies.adapter.getItem(0).getName());
    }

    @Test
    public void movieSearchFindsByNameAndClearingShowsThePackageAgain() {
        MoviesFragment movies = open(R.id.lil_movies);
        waitUntil(() -> movies.adapter.getItemCount() == 1);
        // setQuery with submit false only changes the text, so the screen must search as the text
        // changes. The lower-case "harbour" here and "STATION" below expect matching that ignores
        // case.
        movies.searchView.setQuery("harbour", false);
        waitUntil(() -> "The Quiet Harbour".equals(movies.adapter.getItem(0).getName()));
        // Clearing the query must go back to the checked package's list rather than leave the
        // search results.
        movies.searchView.setQuery("", false);
        waitUntil(() -> "Night Market".equals(movies.adapter.getItem(0).getName()));
    }

    @Test
    public void seriesShowThePackageAndSearchAndClearingShowsThePackageAgain() {
        SeriesFragment series = open(R.id.lil_series);
        waitUntil(() -> series.adapter.getItemCount() == 1);
        assertEquals(3, series.radioGroup.getChildCount());
        assertEquals("The Workshop", series.adapter.getItem(0).getName());
        series.searchView.setQuery("STATION", false);
        waitUntil(() -> "Station Nine".equals(series.adapter.getItem(0).getName()));
        series.searchView.setQuery("", false);
        waitUntil(() -> "The Workshop".equals(series.adapter.getItem(0).getName()));
        series.radioGroup.check(2);
        waitUntil(() -> "Harbour Town".equals(series.adapter.getItem(0).getName()));
    }

    /** How many observers the live data holds. */
    private static int observers(LiveData<?> data) {
        // Reads LiveData's private mObservers map by reflection, so this helper depends on that
        // androidx field name and breaks if the library renames it.
        return ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(data, "mObservers")).size();
    }

    @Test
    public void searchResultsAreObservedOnceAndNoLongerThanTheScreen() {
        MoviesFragment movies = open(R.id.lil_movies);
        // Three queries in a row must leave one observer, not three, so each new search has to
        // drop the previous observer.
        for (String query : new String[] {"h", "ha", "har"}) {
            movies.searchView.setQuery(query, false);
        }
        assertEquals(1, observers(movies.movieViewModel.getSearchResults()));
        SeriesFragment series = open(R.id.lil_series);
        // Opening the series screen replaces the movies fragment, and the search observer must go
        // with that fragment's lifecycle. A count above zero here means the search kept observing
        // after the screen closed.
        assertEquals(0, observers(movies.movieViewModel.getSearchResults()));
        for (String query : new String[] {"s", "st"}) {
            series.searchView.setQuery(query, false);
        }
        assertEquals(1, observers(series.seriesViewModel.getSearchResults()));
        open(R.id.lil_movies);
        assertEquals(0, observers(series.seriesViewModel.getSearchResults()));
    }

    @Test
    public void movieDetailsComeFromTheServerAndPlayRequestsTheMovie() {
        MoviesFragment movies = open(R.id.lil_movies);
        Intent next = clickFirst(movies.mMoviesRV);
        // The details screen receives the movie by its id extra, not by its name.
        assertEquals("203", next.getStringExtra("id"));
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, next).setup().get();
        // Name and details arrive from a server call made after the activity starts, so the text
        // is polled rather than read at once.
        waitUntil(() -> text(details, R.id.tv_name).equals("Night Market"));
        assertTrue(text(details, R.id.tv_details).contains("Director: Mei Lin\nCast: Jon Park, Ella Stone"));
        assertTrue(text(details, R.id.tv_details).contains("Release date: 2022-06-17"));

        details.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        VodActivity vod = Robolectric.buildActivity(VodActivity.class, play).setup().get();
        assertEquals("Night Market", text(vod, R.id.tv_name));
        // The request reaches the server only once the player opens the link, so the path is
        // polled. It is built from user, password and movie id with the movie's container
        // extension.
        waitUntil(() -> server.streamRequests().contains("/movie/demo/demo123/203.mp4"));
    }

    @Test
    public void seriesDetailsShowTheStoredRow() {
        SeriesFragment series = open(R.id.lil_series);
        Intent next = clickFirst(series.mSeriesRV);
        assertEquals(SeriesDetailsActivity.class.getName(), next.getComponent().getClassName());
        SeriesDetailsActivity details = Robolectric.buildActivity(SeriesDetailsActivity.class, next).setup().get();
        waitUntil(() -> text(details, R.id.tv_name).equals("The Workshop"));
        assertEquals("A carpenter and her apprentices take on odd jobs.", text(details, R.id.tv_details));
    }

    @Test
    public void catchUpChannelPlaysFromTwentyHoursBack() {
        OnDemandFragment onDemand = open(R.id.lil_ondemand);
        // before is taken ahead of the click, and the assertion accepts a start computed from it
        // or from a time read after the click. A minute boundary passing during the click
        // therefore still matches one of the two.
        long before = System.currentTimeMillis();
        Intent next = clickFirst(onDemand.mRecyclerView);
        String link = next.getStringExtra("link");
        assertEquals("City News 24", next.getStringExtra("name"));
        // Cutting from "/timeshift/" drops scheme, host and port, leaving the raw path form the
        // server records.
        String path = link.substring(link.indexOf("/timeshift/"));
        assertTrue(path, path.equals("/timeshift/demo/demo123/1200/" + hoursBack(before) + "/101.ts")
                || path.equals("/timeshift/demo/demo123/1200/" + hoursBack(System.currentTimeMillis()) + "/101.ts"));
        // Building VodActivity with the intent starts playback of the link, which is what makes
        // the server record the path.
        Robolectric.buildActivity(VodActivity.class, next).setup();
        waitUntil(() -> server.streamRequests().contains(path));
    }

    @Test
    public void unknownMovieShowsAMessage() {
        // The id 999 is expected to match no movie in the server's data, so the details load fails
        // and the screen shows movie_unavailable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class).putExtra("id", "999");
        Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup();
        String message = RuntimeEnvironment.getApplication().getString(R.string.movie_unavailable);
        // The toast follows the failed request asynchronously, so it is polled rather than read at
        // once.
        waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }
}
