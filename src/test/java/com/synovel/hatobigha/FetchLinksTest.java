/*
 * Starts IndexActivity against a local HTTP server and checks what its link fetch leaves in the
 * default preferences: the served titles and packages by slot, and the time of the last fetch. The
 * stored values feed the support dialog's link buttons and decide whether a later start fetches
 * again. Each test starts its own server, if any, and stops it afterwards.
 */
package com.synovel.hatobigha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import links.LinksServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * FetchLinksTask against the links stand-in, which the surefire proxy settings put on this port.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchLinksTest {
    /**
     * Read from the http.proxyPort system property, so the server started here listens where the
     * activity's requests go.
     */
    private static final int PORT = Integer.getInteger("http.proxyPort");
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private HttpServer server;

    @Before
    public void runTasksAtOnce() {
        // AsyncTask work runs on the calling thread, so the fetch has finished by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stopped with no delay, freeing the port for the next test's server.
            server.stop(0);
        }
    }

    private IndexActivity start() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Runs the posted results, so the fetched links are stored before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void onlineStartStoresTheServedLinksForTheSupportDialog() throws Exception {
        server = LinksServer.start("stubs/links.json", PORT);
        IndexActivity activity = start();

        assertEquals("Acre to Bigha", prefs.getString("title1", null));
        assertEquals("com.example.acretobigha", prefs.getString("link1", null));
        assertEquals("Square Feet to Bigha", prefs.getString("title2", null));
        assertEquals("com.example.sqfttobigha", prefs.getString("link2", null));
        // Only two entries are served, so slot 3 stays empty.
        assertFalse(prefs.contains("title3"));
        // A successful fetch stamps last_launch with the current time.
        assertTrue(System.currentTimeMillis() - prefs.getLong("last_launch", 0) < TimeUnit.MINUTES.toMillis(1));

        activity.showSupportDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Acre to Bigha", ((Button) dialog.findViewById(R.id.trad1)).getText().toString());
        assertEquals("Square Feet to Bigha", ((Button) dialog.findViewById(R.id.trad2)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.trad3).getVisibility());
    }

    @Test
    public void storedTitleIsFetchedAgainOnlyAfterThirtyDays() throws Exception {
        server = LinksServer.start("stubs/links.json", PORT);
        long now = System.currentTimeMillis();
        // 29 days since the last fetch is too soon, so the old title stays.
        prefs.edit().putString("title1", "Old").putLong("last_launch", now - TimeUnit.DAYS.toMillis(29)).apply();
        start();
        assertEquals("Old", prefs.getString("title1", null));

        // 32 days is past the limit, so the next start fetches and overwrites slot 1.
        prefs.edit().putLong("last_launch", now - TimeUnit.DAYS.toMillis(32)).apply();
        start();
        assertEquals("Acre to Bigha", prefs.getString("title1", null));
    }

    @Test
    public void noServerOrAReplyThatIsNotJsonStoresNothing() throws Exception {
        // With nothing listening, the request fails and nothing is stored.
        start();
        assertFalse(prefs.contains("title1"));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/api/link", exchange -> {
            // A 200 reply of five bytes, matching the length of hello, which is not JSON.
            exchange.sendResponseHeaders(200, 5);
            exchange.getResponseBody().write("hello".getBytes());
            exchange.close();
        });
        server.start();
        start();
        assertFalse(prefs.contains("title1"));
        // Neither the links nor last_launch are written, so a failed parse leaves the next start
        // free to fetch again.
        assertFalse(prefs.contains("last_launch"));
    }
}
