/*
 * Holds node events in an in-memory queue and posts them oldest first, one at a time, to
 * AppConfig's report_url on a single background thread. addEvent only queues, while a() schedules
 * a drain that stops at the first event the server does not accept. The queue is touched only
 * under this object's lock, but the network call runs outside it, so addEvent does not wait on a
 * slow post.
 */
package com.belrolia.net;

import android.util.Log;

import com.belrolia.utility.AppConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the waiting node events, form-encoded, to report_url of channel.properties.
 */
public class Connect {
    private static Connect instance = null;
    private final Queue<String> waiting = new ArrayDeque<String>();
    /**
     * One thread runs the drains in turn, so two calls to a() never post events at the same time.
     */
    private final ExecutorService sender = Executors.newSingleThreadExecutor();

    public static synchronized Connect getInstance() {
        if (instance == null) {
            instance = new Connect();
        }
        return instance;
    }

    public synchronized void addEvent(String event) {
        waiting.add(event);
    }

    /**
     * Posts the waiting events in order on a background thread; the first that fails, and all
     * after it, wait for the next call.
     */
    public void a() {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                String url = AppConfig.getInstance().getConfigValue("report_url");
                String event;
                // A missing report_url (null) ends the drain at once and keeps every event queued.
                while (url != null && (event = next()) != null && post(url, event)) {
                    synchronized (Connect.this) {
                        // The head is removed only after its post succeeded; only this thread
                        // removes, so the head is still the event just posted.
                        waiting.remove();
                    }
                }
            }
        });
    }

    private synchronized String next() {
        return waiting.peek();
    }

    private static boolean post(String url, String event) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(event.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Any code but 200, even 201 or 204, counts as a failure and the event stays queued.
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Log.w("quick", "node event kept for later (" + e + "): " + event);
            return false;
        }
    }
}
