/*
 * Calls the Retrofit API directly against a local IPTV server: sign-in, the combined package data,
 * the guide of one stream, movie details and unknown ids. Calls that return a Response run
 * synchronously with execute, and the data call with blockingFirst, so no looper stepping is
 * needed. setUp starts a fresh server for each test and tearDown stops it.
 */
package com.quarovel.clientetvplay.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quarovel.clientetvplay.TestSupport;
import com.quarovel.clientetvplay.data.ServerResponse;
import com.quarovel.clientetvplay.response.AuthResponse;
import com.quarovel.clientetvplay.response.EpgResponse;
import com.quarovel.clientetvplay.response.MovieResponse;
import com.quarovel.clientetvplay.response.epg.EpgListing;
import com.quarovel.clientetvplay.utils.StreamUrls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import iptvserver.IptvServer;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private IptvServer server;
    private ApiService apiService;

    @Before
    public void setUp() throws IOException {
        server = TestSupport.startServer(true);
        apiService = ApiClient.getClient().create(ApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInIsAcceptedForTheAccountAndRefusedOtherwise() throws IOException {
        // A refused sign-in comes back as an unsuccessful Response carrying its code, not as an
        // exception, so both answers are read the same way.
        Response<AuthResponse> accepted = apiService.login("demo", "demo123").execute();
        assertTrue(accepted.isSuccessful());
        assertNotNull(accepted.body().getUserInfo());

        Response<AuthResponse> refused = apiService.login("demo", "wrong").execute();
        assertEquals(401, refused.code());
    }

    @Test
    public void packageDataIsParsedIntoServerResponse() {
        // One call carries packages, channels, movies, series and on-demand entries.
        ServerResponse data = apiService.getData("demo", "demo123").blockingFirst();

        assertEquals(3, data.getPackages().size());
        assertEquals("News", data.getPackages().get(0).getName());
        assertEquals(7, data.getChannels().size());
        // The first channel holds stream 101 and belongs to package id "1"; the first on-demand
        // entry has catch-up set to 1.
        assertEquals(Integer.valueOf(101), data.getChannels().get(0).getStreamUri());
        assertEquals("1", data.getChannels().get(0).getCategoryId());
        assertEquals(4, data.getMovies().size());
        assertEquals(3, data.getSeries().size());
        assertEquals(2, data.getOnDemand().size());
        assertEquals(1, data.getOnDemand().get(0).getCatchUp());
    }

    @Test
    public void guideOfAStreamStartsWithTheProgrammeOnAirNow() throws IOException {
        // buildEpgUrl gives the whole guide address for stream 101, which getEpg is called with
        // directly.
        EpgResponse epg = apiService.getEpg(StreamUrls.buildEpgUrl("101")).execute().body();

        assertEquals(4, epg.getEpgListings().size());
        EpgListing now = epg.getEpgListings().get(0);
        // Timestamps are Unix seconds held as strings, so the clock is turned into seconds first;
        // the first listing must span now, start ≤ now < stop.
        long seconds = System.currentTimeMillis() / 1000;
        assertTrue(Long.parseLong(now.getStartTimestamp()) <= seconds);
        assertTrue(seconds < Long.parseLong(now.getStopTimestamp()));
        assertFalse(now.getTitle().isEmpty());
    }

    @Test
    public void movieDetailsComeWithItsStream() throws IOException {
        MovieResponse movie = apiService.getMovieInfo("demo", "demo123", "201").execute().body();

        assertEquals("Drama", movie.getInfo().getGenre());
        assertEquals("Anna Berg", movie.getInfo().getDirector());
        assertEquals(Integer.valueOf(201), movie.getMovieData().getStreamId());
        assertEquals("mp4", movie.getMovieData().getContainerExtension());
    }

    @Test
    public void unknownIdsAreNotFound() throws IOException {
        // An id the server does not know gives 404 both for movie details and for the guide.
        assertEquals(404, apiService.getMovieInfo("demo", "demo123", "999").execute().code());
        assertEquals(404, apiService.getEpg(StreamUrls.buildEpgUrl("999")).execute().code());
    }
}
