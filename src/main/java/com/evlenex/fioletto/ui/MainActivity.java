/*
 * Hosts the app's fragment container. On creation it inflates the layout through
 * MainActivityBinding, sets up the push-notification library and shows the splash fragment. A
 * background thread then waits three seconds and posts the swap to the web view fragment onto the
 * UI thread. Back presses step back through the web view's history, and when there is none left
 * they send the user to the home screen instead of closing the activity.
 */
package com.evlenex.fioletto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evlenex.fioletto.R;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {

    private MainActivityBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The first argument sets logcat verbosity and the second turns off on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("ONESIGNAL_APP_ID");


        // The splash fragment shows first. openWebView replaces it with the web view after a
        // delay.
        replaceFragment(new SplashScreenFragment());
        openWebView();

    }

    @Override
    public void onBackPressed() {
        // This is looked up on the activity, so it is null while the splash fragment is showing,
        // and the null check covers that case.
        WebView webView = findViewById(R.id.webView__fragment_web_view);
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // Launching HOME moves the app to the background instead of calling super, which would
            // finish the activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void openWebView() {
        new Thread(() -> {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                // an interrupted splash delay still switches to the web view
            } finally {
                // Window flags and fragment transactions have to run on the UI thread, so the swap
                // is posted to the root view's message queue.
                binding.getRoot().post(() -> {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    replaceFragment(new WebViewFragment());
                });
            }
        }).start();
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout__activity_main, fragment);
        // The delayed swap may land after the activity has saved its state. A plain commit would
        // throw then, and this one does not.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
