/*
 * Helpers shared by the Robolectric tests and AppHost. startServer brings up the server, points
 * the app at it, sets up AppUtils and empties the database, so it must run before any screen is
 * built; waitUntil and await then pump the main looper until background work has delivered its
 * results; texts collects what a screen shows for assertions and printing.
 */
package com.quarovel.clientetvplay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.quarovel.clientetvplay.database.AppDatabase;
import com.quarovel.clientetvplay.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import iptvserver.IptvServer;

/**
 * Starts the server stand-in for a test and waits for what the app computes in the background.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The server stand-in on a free port, the app pointed at it, an empty database, and the
     * settings set up as the first screen does; with an account, it is stored as activation
     * stores it.
     */
    public static IptvServer startServer(boolean signedIn) throws IOException {
        // The relative path resolves against the working directory the tests run in.
        return startServer(signedIn, Paths.get("stubs/server/iptv-data.json"));
    }

    public static IptvServer startServer(boolean signedIn, Path data) throws IOException {
        // Port 0 lets the server take any free port; baseUrl reports the one it got.
        IptvServer server = IptvServer.start(0, data);
        // The property carries the server's address to the app, set before any screen is built.
        System.setProperty("iptv.server", server.baseUrl());
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The database outlives a test's application: each test starts from an empty one.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        if (signedIn) {
            // The same keys StreamUrls reads, committed at once so the account is stored before
            // the test continues.
            AppUtils.editor.putString("username", "demo").putString("password", "demo123").commit();
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time from the call.
        long end = System.currentTimeMillis() + 10000;
        // A condition already true returns at once without idling the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Runs every task queued on the main looper, where LiveData delivers its values; the
            // short sleep gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The first value of the live data that the check accepts.
     */
    public static <T> T await(LiveData<T> data, Predicate<T> accept) {
        // A one-slot array lets the lambda set the result, since a captured local must be
        // effectively final.
        Object[] seen = new Object[1];
        Observer<T> observer = value -> {
            // Nulls and values the check rejects are ignored and the wait goes on for a later
            // value.
            if (value != null && accept.test(value)) {
                seen[0] = value;
            }
        };
        // observeForever needs no lifecycle owner, and a value the data already holds is delivered
        // at once, so a ready value is accepted without waiting.
        data.observeForever(observer);
        try {
            waitUntil(() -> seen[0] != null);
        } finally {
            // Removed in finally so a timed-out wait leaves no observer behind.
            data.removeObserver(observer);
        }
        @SuppressWarnings("unchecked")
        T value = (T) seen[0];
        return value;
    }

    /**
     * The texts shown in the view and its children, in order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and empty texts are left out; buttons and edit texts are TextViews, so
        // their texts count too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order, a parent's text before its children's: a layout holding
            // a title and a button labelled OK gives [title, OK].
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
