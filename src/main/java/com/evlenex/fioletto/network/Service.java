/*
 * Issues a single GET request for the domain list and passes the raw response text to the caller's
 * listeners, which Volley calls asynchronously on success or failure.
 */
package com.evlenex.fioletto.network;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Service {

    public static void makeRequestToGetDomains(Activity activity, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        final String URL = "https://domains.example/CAMPAIGN_ID?yoletto=lo";

        // A new request queue is built on every call instead of being shared between calls.
        RequestQueue queue = Volley.newRequestQueue(activity);
        // The body arrives as a String in responseListener, and network or HTTP failures go to
        // errorListener.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, responseListener, errorListener);
        queue.add(stringRequest);
    }

}
