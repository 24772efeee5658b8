/*
 * Shows a retry screen. Each tap checks the active network, and only when it is connected or
 * connecting does it start a repeating connection check and leave through back handling. Without a
 * network the tap does nothing.
 */
package com.evlenex.fioletto.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.evlenex.fioletto.R;
import com.evlenex.fioletto.data.CheckConnection;

import java.util.Timer;

public class NoInternetConnectionActivity extends AppCompatActivity {
    private Button retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);

        retryButton = findViewById(R.id.retryButton);
        retryButton.setOnClickListener(view -> {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result means no active network, which counts as offline.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnected) {
                // CheckConnection gets this activity, and the Timer runs it at once and then every
                // 5000 ms.
                new Timer().schedule(new CheckConnection(this), 0, 5000);
                // The default back handling finishes this screen.
                onBackPressed();
            }
        });
    }
}
