/*
 * Robolectric tests that build a set-up MainActivity and check five behaviours: the splash screen
 * giving way to the web view with an error when no server answers, loading the campaign's site
 * from DomainsServer, Back walking the web view's history before going home, the network watch
 * starting NoInternetConnectionActivity once, and the retry button finishing only with a network.
 * Fragment swaps, request answers and timer ticks all happen later, so the tests poll through
 * waitFor.
 */
package com.evlenex.fioletto.ui;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.evlenex.fioletto.R;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.Supplier;

import domains.DomainsServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own activity, already
     * created, started and resumed.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Runs the main looper until value gives something, for 10 s at most. */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T result = value.get();
        // 100 tries of 100 ms give the 10 s bound; a result still null after that is returned as
        // is, so the caller's assert fails.
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(100);
            // Sleeping gives other threads time, and idling runs the work they posted to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idle();
            result = value.get();
        }
        return result;
    }

    private WebView webView() throws InterruptedException {
        return waitFor(() -> activity.findViewById(R.id.webView__fragment_web_view));
    }

    @Test
    public void launchShowsSplashThenWebViewWithRequestErrorIfNoServer() throws InterruptedException {
        // Right after setup the splash fragment is shown; once the web view can be found, it has
        // been replaced.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof SplashScreenFragment);
        ShadowWebView webView = shadowOf(webView());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof WebViewFragment);
        assertEquals(FLAG_FULLSCREEN, activity.getWindow().getAttributes().flags & FLAG_FULLSCREEN);
        // With nothing listening, the request fails and the fragment's error callback loads the
        // error's text as plain data, so no URL is ever loaded.
        assertTrue(waitFor(webView::getLastLoadData).data.contains("NoConnectionError"));
        assertNull(webView.getLastLoadedUrl());

        // An activity that is paused and stopped right after setup must still reach the web view.
        MainActivity stopped = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().get();
        assertNotNull(waitFor(() -> stopped.findViewById(R.id.webView__fragment_web_view)));
    }

    @Test
    public void webViewLoadsTheCampaignsSite() throws Exception {
        // Started before webView() idles the looper, because the fragment that sends the domains
        // request is only created then.
        HttpsServer server = DomainsServer.start();
        try {
            // CAMPAIGN_ID's site in campaigns.properties
            assertEquals("https://site.example/", waitFor(shadowOf(webView())::getLastLoadedUrl));
        } finally {
            // A zero delay frees the port at once for later tests.
            server.stop(0);
        }
    }

    @Test
    public void backGoesThroughHistoryThenHome() throws InterruptedException {
        WebView webView = webView();
        assertNotNull(webView.getWebViewClient());
        // After two pushes b is the current page, so the first Back returns to a inside the web
        // view and starts nothing.
        shadowOf(webView).pushEntryToHistory("https://a.example/");
        shadowOf(webView).pushEntryToHistory("https://b.example/");
        activity.onBackPressed();
        assertEquals("https://a.example/", webView.getOriginalUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With no history left, Back starts the home screen rather than finishing the activity.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void networkWatchOpensNoInternetOnceWithoutNetwork() throws InterruptedException {
        webView();
        // Half a second covers the watch's first run at delay 0 while the network is still up.
        Thread.sleep(500);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent intent = waitFor(shadowOf(activity)::getNextStartedActivity);
        assertEquals(NoInternetConnectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // 5.5 s passes the next 5000 ms tick, and nothing new being started shows the task
        // cancelled itself.
        Thread.sleep(5500);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void retryLeavesOnlyWithNetwork() {
        NoInternetConnectionActivity screen = Robolectric.setupActivity(NoInternetConnectionActivity.class);
        ConnectivityManager cm = screen.getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored for the second click.
        NetworkInfo network = cm.getActiveNetworkInfo();
        View retryButton = screen.findViewById(R.id.retryButton);
        shadowOf(cm).setActiveNetworkInfo(null);
        retryButton.performClick();
        assertFalse(screen.isFinishing());

        shadowOf(cm).setActiveNetworkInfo(network);
        retryButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
