/*
 * A TimerTask that, on each run, asks the system's ConnectivityManager for the active network and,
 * if there is none or it is neither connected nor connecting, cancels its own later runs and
 * starts NoInternetConnectionActivity from the stored context.
 */
package com.evlenex.fioletto.data;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evlenex.fioletto.ui.NoInternetConnectionActivity;

import java.util.TimerTask;

/**
 * The network watch: with no active network it stops and opens NoInternetConnectionActivity.
 */
public class CheckConnection extends TimerTask {
    private final Context context;

    public CheckConnection(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null network (none active) counts as disconnected, while a connecting one counts as
        // connected, so a network still coming up doesn't open the screen.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!isConnected) {
            // Cancelling first makes every later timer tick skip this task, so the screen is
            // started at most once per task.
            cancel();
            Intent intent = new Intent(context, NoInternetConnectionActivity.class);
            // Android requires NEW_TASK when an activity is started from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
