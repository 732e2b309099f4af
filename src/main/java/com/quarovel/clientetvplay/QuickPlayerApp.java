/*
 * Builds the Dagger graph at startup and holds the player's shared download and cache objects.
 * onCreate sets the static instance and userAgent, then injects activityInjector. Download objects
 * are made lazily: ensureInitialized imports legacy action files into a database-backed index and
 * creates the DownloadManager and DownloadTracker together. Both use one SimpleCache in a
 * downloads folder under getStorageDir. Playback factories from createDataSourceFactory read that
 * same cache before going to the network, so anything that needs userAgent has to run after
 * onCreate.
 */
package com.quarovel.clientetvplay;

import android.app.Activity;
import android.app.Application;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import com.quarovel.clientetvplay.di.component.DaggerIAppComponent;
import com.quarovel.clientetvplay.di.component.IAppComponent;
import com.quarovel.clientetvplay.di.module.AppModule;
import com.quarovel.clientetvplay.utils.DownloadTracker;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class QuickPlayerApp extends Application implements HasActivityInjector {

    /**
     * Set in onCreate and passed to every DefaultHttpDataSourceFactory; a factory built before
     * onCreate would receive the initial null.
     */
    protected String userAgent;
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    private DownloadManager downloadManager;
    private Cache downloadCache;
    private File storageDir;
    private DownloadTracker downloadTracker;

    private DatabaseProvider databaseProvider;

    /**
     * Assigned in onCreate, so getInstance returns null only before the Application has been
     * created.
     */
    private static QuickPlayerApp instance;

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        userAgent = Util.getUserAgent(this, "apx2");
        IAppComponent.Builder builder = DaggerIAppComponent.builder();
        builder.application(this);
        builder.appModule(new AppModule());
        // inject fills activityInjector; activityInjector() returns null until this line has run.
        builder.build().inject(this);

    }

    /**
     * Synchronized so concurrent callers create only one downloadManager. downloadTracker is built
     * in the same block, so both fields become non-null together.
     */
    private synchronized void ensureInitialized() {
        if (downloadManager == null) {
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());
            // Legacy action files are merged into the index before DownloadManager is built on it;
            // entries from tracked_actions are marked completed, those from actions are not.
            upgradeActionFile(
                    "actions", downloadIndex, /* addNewDownloadsAsCompleted= */ false);
            upgradeActionFile(
                    "tracked_actions", downloadIndex, /* addNewDownloadsAsCompleted= */ true);

            // Downloads write into the same download cache that playback reads, fetching over
            // plain HTTP through the userAgent factory.
            CacheDataSource.Factory cacheFactory =
                    new CacheDataSource.Factory().setCache(
                            getDownloadCache()).setUpstreamDataSourceFactory(createHttpDataSourceFactory());
            downloadManager = new DownloadManager(this, downloadIndex, new DefaultDownloaderFactory(cacheFactory));
            // The tracker gets the cache-first playback factory, not the HTTP-only one used for
            // downloading.
            downloadTracker = new DownloadTracker(this, createDataSourceFactory(), downloadManager);
        }

    }

    public DownloadManager getDownloadManager() {
        ensureInitialized();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        ensureInitialized();
        return downloadTracker;
    }

    public RenderersFactory createRenderersFactory(boolean isLive) {
        int extensionRendererMode;

        // For live content extension decoders are tried before platform ones (PREFER); otherwise
        // they are used only when no platform decoder fits (ON).
        if (isHardwareDecodeEnabled()) {
            extensionRendererMode =
                    isLive
                            ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                            : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
        } else {
            extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        }
        DefaultRenderersFactory factory = new DefaultRenderersFactory(this);
        factory.setExtensionRendererMode(extensionRendererMode);

        return factory;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public DataSource.Factory createDataSourceFactory() {
        DataSource.Factory upstreamFactory =
                new DefaultDataSourceFactory(this, createHttpDataSourceFactory());
        return buildCacheDataSourceFactory(upstreamFactory, getDownloadCache());
    }

    /**
     * FileDataSourceFactory reads cached spans. The null sink factory means reads through this
     * factory never write to the cache. FLAG_IGNORE_CACHE_ON_ERROR sends the request upstream when
     * a cache read fails.
     */
    protected static CacheDataSourceFactory buildCacheDataSourceFactory(DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSourceFactory(
                cache,
                upstreamFactory,
                new FileDataSourceFactory(),
                null,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
                null);
    }

    public HttpDataSource.Factory createHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    /**
     * SimpleCache allows one instance per directory, so it is created once and shared. The method
     * locks the same monitor as ensureInitialized. NoOpCacheEvictor never removes content, so
     * space is freed only when downloads are removed.
     */
    protected synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDir(), "downloads");
            downloadCache =
                    new SimpleCache(
                            downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider());
        }
        return downloadCache;
    }

    public boolean isHardwareDecodeEnabled() {
        //noinspection ConstantConditions
        return true;
    }

    private void upgradeActionFile(String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            // An IOException is logged and swallowed, so one bad file does not stop
            // ensureInitialized from building the manager.
            ActionFileUpgradeUtil.upgradeAndDelete(
                    new File(getStorageDir(), fileName),
                    null,
                    downloadIndex,
                    true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            Log.e("Application", "Failed to upgrade action file: " + fileName, e);
        }
    }

    private DatabaseProvider getDatabaseProvider() {
        // Not synchronized itself, but its only callers, ensureInitialized and getDownloadCache,
        // hold the app's monitor, so only one provider is created.
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
        }
        return databaseProvider;
    }

    private File getStorageDir() {
        if (storageDir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, and internal
            // storage is used instead. The result is cached so the action files and the cache
            // share one directory.
            storageDir = getExternalFilesDir(null);
            if (storageDir == null) {
                storageDir = getFilesDir();
            }
        }
        return storageDir;
    }

}
