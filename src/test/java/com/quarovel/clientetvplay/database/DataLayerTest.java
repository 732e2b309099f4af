/*
 * setUp fetches the server's data and inserts packages, channels, movies and series through view
 * models from one factory; each test reads them back through the same view models. Results arrive
 * asynchronously, so every read goes through await with a predicate that holds only once the
 * expected content is there. Beyond plain reads, the tests save category order and locks and
 * channel states, and check that these survive a fresh insert of the server data.
 */
package com.quarovel.clientetvplay.database;

import static com.quarovel.clientetvplay.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.quarovel.clientetvplay.TestSupport;
import com.quarovel.clientetvplay.api.ApiClient;
import com.quarovel.clientetvplay.api.ApiService;
import com.quarovel.clientetvplay.data.ServerResponse;
import com.quarovel.clientetvplay.database.category.CategoryViewModel;
import com.quarovel.clientetvplay.database.channel.ChannelViewModel;
import com.quarovel.clientetvplay.database.series.SeriesViewModel;
import com.quarovel.clientetvplay.database.movie.MovieViewModel;
import com.quarovel.clientetvplay.database.packages.PackageViewModel;
import com.quarovel.clientetvplay.database.state.ChannelStateViewModel;
import com.quarovel.clientetvplay.model.Channel;
import com.quarovel.clientetvplay.model.ChannelCategory;
import com.quarovel.clientetvplay.model.ChannelState;
import com.quarovel.clientetvplay.model.Movie;
import com.quarovel.clientetvplay.model.Series;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import iptvserver.IptvServer;

/**
 * The server's data stored through the view models, as the splash screen stores it, and read back
 * as the screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private IptvServer server;
    private ServerResponse data;
    private AppViewModelFactory factory;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer(true);
        data = ApiClient.getClient().create(ApiService.class).getData("demo", "demo123").blockingFirst();
        factory = new AppViewModelFactory((Application) RuntimeEnvironment.getApplication());
        get(PackageViewModel.class).insert(data.getPackages());
        get(ChannelViewModel.class).insert(data.getChannels());
        get(MovieViewModel.class).insert(data.getMovies());
        get(SeriesViewModel.class).insert(data.getSeries());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends ViewModel> T get(Class<T> type) {
        return factory.create(type);
    }

    /**
     * Keeps list order, so each names comparison also checks the order in which the read returns
     * its items.
     */
    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        return items.stream().map(name).collect(Collectors.toList());
    }

    @Test
    public void itemsAreReadBackPerPackage() {
        PackageViewModel packages = get(PackageViewModel.class);
        // The load call starts the read whose result getPackages delivers; the predicate waits
        // until all three packages are there.
        packages.loadPackages();
        assertEquals(Arrays.asList("News", "Sports", "Cinema"),
                names(await(packages.getPackages(), l -> l.size() == 3), ChannelCategory::getName));

        ChannelViewModel channels = get(ChannelViewModel.class);
        // Package id "1" gives its three channels in stored order.
        channels.loadChannels("1");
        assertEquals(Arrays.asList("City News 24", "World Report", "Weather Now"),
                names(await(channels.getChannels(), l -> !l.isEmpty()), Channel::getName));
        // clearChannels empties only the per-package result; getAllChannels is a separate read and
        // still returns all 7.
        channels.clearChannels();
        await(channels.getChannels(), List::isEmpty);
        assertEquals(7, await(channels.getAllChannels(), l -> !l.isEmpty()).size());

        MovieViewModel movies = get(MovieViewModel.class);
        // Package id "3" gives its two movies.
        movies.loadMovies("3");
        assertEquals(Arrays.asList("Mountain Road", "The Quiet Harbour"),
                names(await(movies.getMovies(), l -> !l.isEmpty()), Movie::getName));

        SeriesViewModel series = get(SeriesViewModel.class);
        // setQuery with "2" yields Station Nine alone; loadSeries lists all three, and getSeries
        // reads one by its id.
        series.setQuery("2");
        assertEquals(Arrays.asList("Station Nine"),
                names(await(series.getQueryResults(), l -> !l.isEmpty()), Series::getName));
        series.loadSeries();
        assertEquals(3, await(series.getSeriesList(), l -> !l.isEmpty()).size());
        // The predicate accepts the first value delivered, since one series needs no content
        // check.
        assertEquals("Harbour Town", await(series.getSeries("301"), s -> true).getName());
    }

    @Test
    public void searchFindsByPartOfTheNameInAnyCase() {
        MovieViewModel movies = get(MovieViewModel.class);
        // A lowercase part of a title finds "The Quiet Harbour" and an uppercase one finds
        // "Station Nine", so search ignores case and matches part of the name.
        movies.search("harbour");
        assertEquals(Arrays.asList("The Quiet Harbour"),
                names(await(movies.getSearchResults(), l -> !l.isEmpty()), Movie::getName));

        SeriesViewModel series = get(SeriesViewModel.class);
        series.search("STATION");
        assertEquals(Arrays.asList("Station Nine"),
                names(await(series.getSearchResults(), l -> !l.isEmpty()), Series::getName));
    }

    @Test
    public void onDemandSelectsTheChannelsWithAnArchive() {
        ChannelViewModel channels = get(ChannelViewModel.class);
        // Of the seven channels, only the two with an archive are listed.
        channels.loadVod();
        assertEquals(Arrays.asList("City News 24", "Football Live"),
                names(await(channels.getVodChannels(), l -> !l.isEmpty()), Channel::getName));
    }

    @Test
    public void categoryOrderAndLockAreSaved() {
        CategoryViewModel categories = get(CategoryViewModel.class);
        categories.loadCategories();
        List<ChannelCategory> list = await(categories.getCategories(), l -> l.size() == 3);
        // Cinema moved to the top and locked, as the category settings save it.
        ChannelCategory cinema = list.remove(2);
        list.add(0, cinema);
        // Every position is renumbered from the new list order: Cinema 0, News 1, Sports 2.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosition(i);
        }
        cinema.setLocked(true);
        categories.saveCategories(list);

        // Waiting for the first entry to be locked makes sure the read reflects the save and not
        // the earlier state.
        List<ChannelCategory> saved = await(categories.getCategories(), l -> l.get(0).isLocked());
        assertEquals(Arrays.asList("Cinema", "News", "Sports"), names(saved, ChannelCategory::getName));
        assertFalse(saved.get(1).isLocked());
    }

    @Test
    public void channelStatesAreSavedAndOutliveAReloadOfTheServerData() {
        ChannelViewModel channels = get(ChannelViewModel.class);
        ChannelStateViewModel states = get(ChannelStateViewModel.class);
        channels.loadChannels("2");
        // Package "2" lists Football Live first, the channel with stream 104.
        Channel football = await(channels.getChannels(), l -> !l.isEmpty()).get(0);
        football.setLocked(true);
        football.setFavorite(true);
        channels.saveChannel(football);
        // Two states are saved with different ids and types; the read waits until both are there.
        states.saveState(new ChannelState("104", 4, true, true, 1));
        states.saveState(new ChannelState("2", 0, true, true, 2));

        List<ChannelState> saved = await(states.getChannelStates(), l -> l.size() == 2);
        assertTrue(saved.stream().anyMatch(s -> s.getId().equals("104") && s.getType() == 1 && s.isLocked()));

        // The next start stores the server's channels again.
        channels.insert(data.getChannels());
        // Football Live is at index 3 of all channels; reading its lock and favourite after the
        // fresh insert shows the insert kept what was saved.
        Channel reloaded = await(channels.getAllChannels(), l -> !l.isEmpty()).get(3);
        assertEquals("Football Live", reloaded.getName());
        assertTrue(reloaded.isLocked());
        assertTrue(reloaded.isFavorite());
    }
}
