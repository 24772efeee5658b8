package com.evlenex.fioletto.ui;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evlenex.fioletto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: starts the app as the launcher would and prints what it then shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = AppTest.waitFor(() -> activity.findViewById(R.id.webView__fragment_web_view));
        System.out.println("Web view: " + AppTest.waitFor(shadowOf(webView)::getLastLoadedUrl));
    }
}
