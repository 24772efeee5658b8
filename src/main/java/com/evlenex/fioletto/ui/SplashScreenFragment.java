/*
 * Static splash fragment that only inflates its layout. MainActivity shows it first and replaces
 * it with the web view fragment after three seconds.
 */
package com.evlenex.fioletto.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evlenex.fioletto.R;

public class SplashScreenFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash_screen, container, false);
    }
}
