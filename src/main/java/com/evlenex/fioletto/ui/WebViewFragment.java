package com.evlenex.fioletto.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.evlenex.fioletto.data.CheckConnection;
import com.evlenex.fioletto.network.Service;

import java.util.Timer;

/**
 * Shows the site that the domains server names, and starts the network watch.
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebViewFragmentBinding binding = WebViewFragmentBinding.inflate(inflater, container, false);
        // Opens pages inside the web view, for Back in MainActivity.
        binding.webView.setWebViewClient(new WebViewClient());
        Service.makeRequestToGetDomains(requireActivity(), binding.webView::loadUrl,
                error -> binding.webView.loadData(error.toString(), "text/plain", "UTF-8"));
        new Timer().schedule(new CheckConnection(requireContext()), 0, 5000);
        return binding.getRoot();
    }
}
