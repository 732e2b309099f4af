package com.quarovel.clientetvplay;

import android.app.Activity;
import android.app.Application;

import c.c.a.a.Y;
import c.c.a.a.i.h_2;
import c.c.a.a.i.q;
import c.c.a.a.i.y;
import c.c.a.a.m.B;
import c.c.a.a.m.D;
import c.c.a.a.m.a.f_2;
import c.c.a.a.m.a.u;
import c.c.a.a.m.n;
import c.c.a.a.m.x;
import c.c.a.a.n.O;
import c.c.a.a.n.s;
import c.c.a.a.v;

import com.quarovel.clientetvplay.di.component.DaggerIAppComponent;
import com.quarovel.clientetvplay.di.component.IAppComponent;
import com.quarovel.clientetvplay.di.module.AppModule;
import com.quarovel.clientetvplay.utils.DownloadTracker;

import d.a.c_2;
import d.a.e_2;

import java.io.File;
import java.io.IOException;

/**
 * Application singleton. It builds the injection graph at start-up and creates download storage
 * and data-source factories lazily on first use.
 */
public class QuickPlayerApp extends Application implements e_2 {

    protected String userAgent;
    c_2<Activity> activityInjector;

    private q downloadManager;
    private c.c.a.a.m.a.b_2 downloadCache;
    private File storageDir;
    private DownloadTracker downloadService;

    private c.c.a.a.c.b_2 databaseProvider;

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static QuickPlayerApp instance;

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the injection below, so getInstance is already non-null for anything
        // that runs during it.
        instance = this;

        // Must run before any HTTP factory is built, because createHttpDataSourceFactory reads
        // userAgent.
        userAgent = O.a(this, "apx2");
        IAppComponent.Builder builder = DaggerIAppComponent.builder();
        builder.application(this);
        builder.appModule(new AppModule());
        builder.build().inject(this);

    }

    /**
     * Synchronized so concurrent callers create only one downloadManager. downloadService is built
     * in the same block, so both fields become non-null together.
     */
    private synchronized void ensureInitialized() {
        if (downloadManager == null) {
            h_2 downloadIndex = new h_2(getDatabaseProvider());
            // Both action files are imported into the index before the manager is built from it.
            // Only the second marks its new downloads as completed.
            upgradeActionFile(
                    "actions", downloadIndex, /* addNewDownloadsAsCompleted= */ false);
            upgradeActionFile(
                    "tracked_actions", downloadIndex, /* addNewDownloadsAsCompleted= */ true);

            y cacheFactory =
                    new y(
                            getDownloadCache(), createHttpDataSourceFactory());
            downloadManager = new q(this, downloadIndex, new c.c.a.a.i.i(cacheFactory));
            downloadService = new DownloadTracker(this, createDataSourceFactory(), downloadManager);
        }

    }

    public q getDownloadManager() {
        ensureInitialized();
        return downloadManager;
    }

    public DownloadTracker getDownloadService() {
        ensureInitialized();
        return downloadService;
    }

    /**
     * The mode is 0 only when hardware decode is off. Otherwise live gets 2 and non-live gets 1.
     * isHardwareDecodeEnabled returns true, so only isLive matters.
     */
    public Y createRenderersFactory(boolean isLive) {
        int extensionRendererMode;

        if (isHardwareDecodeEnabled()) {
            extensionRendererMode =
                    isLive
                            ? 2
                            : 1;
        } else {
            extensionRendererMode = 0;
        }
        v factory = new v(this);
        factory.a(extensionRendererMode);

        return factory;
    }

    @Override
    public d.a.b_2<Activity> a() {
        return activityInjector;
    }

    /**
     * Wraps an HTTP-backed upstream in the shared download cache, so reads use the same cache as
     * downloads.
     */
    public n.a_2 createDataSourceFactory() {
        n.a_2 upstreamFactory =
                new c.c.a.a.m.v(this, createHttpDataSourceFactory());
        return buildCacheDataSourceFactory(upstreamFactory, getDownloadCache());
    }

    /**
     * Returns a new factory each call, built on the cache that is passed in rather than on
     * getDownloadCache().
     */
    protected static f_2 buildCacheDataSourceFactory(n.a_2 upstreamFactory, c.c.a.a.m.a.b_2 cache) {
        return new f_2(
                cache,
                upstreamFactory,
                new B(),
                null,
                2,
                null);
    }

    /**
     * Creates a new factory per call using the current userAgent, which is null before onCreate.
     */
    public D.b_2 createHttpDataSourceFactory() {
        return new x(userAgent);
    }

    /**
     * The cache is created once per process in a "downloads" folder under getStorageDir. It shares
     * the database provider with the download index.
     */
    protected synchronized c.c.a.a.m.a.b_2 getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getStorageDir(), "downloads");
            downloadCache =
                    new u(
                            downloadContentDirectory, new c.c.a.a.m.a.s(), getDatabaseProvider());
        }
        return downloadCache;
    }

    public boolean isHardwareDecodeEnabled() {
        //noinspection ConstantConditions
        return true;
    }

    /**
     * Failure to read an old action file is only logged, so initialisation continues with whatever
     * the index already holds.
     */
    private void upgradeActionFile(String fileName, h_2 downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            c.c.a.a.i.f_2.a(
                    new File(getStorageDir(), fileName),
                    null,
                    downloadIndex,
                    true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            s.a("Application", "Failed to upgrade action file: " + fileName, e);
        }
    }

    /**
     * Not synchronized itself. Its callers ensureInitialized and getDownloadCache both hold the
     * instance lock.
     */
    private c.c.a.a.c.b_2 getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new c.c.a.a.c.c_2(this);
        }
        return databaseProvider;
    }

    /**
     * Prefers app-specific external storage and falls back to the internal files directory when
     * getExternalFilesDir returns null. The result is kept for the process.
     */
    private File getStorageDir() {
        if (storageDir == null) {
            storageDir = getExternalFilesDir(null);
            if (storageDir == null) {
                storageDir = getFilesDir();
            }
        }
        return storageDir;
    }

}
