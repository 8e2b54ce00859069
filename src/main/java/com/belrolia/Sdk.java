/*
 * Keeps one shared Sdk and, once registerGlobalReceiver is called with a Context, listens for
 * connectivity broadcasts; each broadcast that finds an active, connected network asks Connect to
 * post the events it is holding.
 */
package com.belrolia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belrolia.net.Connect;

public class Sdk {
    private static Sdk instance = null;

    public static synchronized Sdk getInstance() {
        if (instance == null) {
            instance = new Sdk();
        }
        return instance;
    }

    /**
     * Sends the node events kept while offline once the device is connected again.
     */
    public void registerGlobalReceiver(Context context) {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager.getActiveNetworkInfo();
                // With no active network the manager gives null, so a broadcast while offline does
                // nothing and queued events wait for the next broadcast that finds a connection.
                if (network != null && network.isConnected()) {
                    Connect.getInstance().a();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
