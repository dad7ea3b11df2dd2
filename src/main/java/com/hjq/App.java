/*
 * Sets up the app once when its process starts: it initialises the utility library with this
 * Application, points the network config at the server address from resources, and sends every
 * reported event to the log.
 */
package com.hjq;

import android.app.Application;
import android.util.Log;

import com.hjq.http.EasyConfig;
import com.hjq.http.R;

/**
 * Joins the app's parts once at its start.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls Utils.getApp(), which RemoteManager relies on to read its
        // config strings.
        com.blankj.utilcode.util.Utils.init(this);
        // MainFun appends request paths directly to this value.
        EasyConfig.getInstance().setServer(getString(R.string.server_url));
        // Stand-in for the analytics service, which can't be had here: each event goes to the log.
        EasyConfig.getInstance().setExceptionListener((event, params) -> Log.i("Analytics", event + " " + params));
    }
}
