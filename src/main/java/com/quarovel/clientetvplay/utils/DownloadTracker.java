/*
 * Holds the ExoPlayer download manager's downloads in a map from request uri to latest state. The
 * constructor first registers a listener that keeps the map in step with changes and removals,
 * then loads what the download index already holds; getDownloadRequest answers from the map
 * without asking the manager.
 */
package com.quarovel.clientetvplay.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps the downloads of the download manager by uri, so playback can prefer a completed one.
 */
public class DownloadTracker {

    /**
     * One entry per uri; a newer state of the same download replaces the older one.
     */
    private final HashMap<Uri, Download> downloads = new HashMap<>();

    public DownloadTracker(Context context, DataSource.Factory dataSourceFactory, DownloadManager downloadManager) {
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                downloads.put(download.request.uri, download);
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.uri);
            }
        });
        // Reads the stored downloads once so ones finished before this run are known;
        // try-with-resources closes the cursor.
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.uri, download);
            }
        } catch (IOException e) {
            // On a failed read the map starts empty and is filled by later change events.
            Log.w("DownloadTracker", "Failed to query downloads", e);
        }
    }

    /**
     * The request of a completed download of the uri, else null.
     */
    public DownloadRequest getDownloadRequest(Uri uri) {
        Download download = downloads.get(uri);
        // Queued, running, failed or removing downloads all give null.
        return download != null && download.state == Download.STATE_COMPLETED ? download.request : null;
    }
}
