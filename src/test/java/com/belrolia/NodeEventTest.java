/*
 * Starts a local HTTP server at the host, port and path of report_url, read from the project's
 * channel.properties, and records each decoded request body. It checks that the startup event, an
 * uploadNode event with its fields, and an event that failed while the server was down all arrive,
 * the last after a connectivity broadcast, and that ExCollector logs and passes on crashes. Events
 * are posted on Connect's background thread, so the checks poll rather than assert at once.
 */
package com.belrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.belrolia.ex.ExCollector;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/** Node events reach the report server of report_url; crashes are collected. */
@RunWith(RobolectricTestRunner.class)
public class NodeEventTest {
    /**
     * Thread-safe because the server's handler thread adds while the test thread reads; static so
     * it outlives each test instance.
     */
    private static final List<String> received = new CopyOnWriteArrayList<String>();
    private static HttpServer server;

    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @BeforeClass
    public static void startServer() throws IOException {
        Properties config = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/channel.properties")) {
            config.load(in);
        }
        URI url = URI.create(config.getProperty("report_url"));
        // Binds exactly where the app posts, so report_url has to name a local host and a free
        // port.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            // Decoding lets tests match readable text: "关卡 1" is sent as "%E5%85%B3%E5%8D%A1+1",
            // and URLDecoder turns the + back into a space.
            received.add(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
            // Status 200 with length -1 sends no body; Connect treats only 200 as delivered.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static void awaitEvent(String part) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, about ten seconds in all, before failing.
        for (int i = 0; i < 100; i++) {
            for (String event : received) {
                if (event.contains(part)) {
                    return;
                }
            }
            Thread.sleep(100);
        }
        fail("no event with " + part + " in " + received);
    }

    @Test
    public void startupEventReachesTheServer() throws InterruptedException {
        // The trailing & makes params match the whole field and not just a prefix of it.
        awaitEvent("code=程序启动&params=程序启动&");
    }

    @Test
    public void uploadNodeSendsTheEventWithDeviceAndChannel() throws InterruptedException {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Extend.getInstance().uploadNode(activity, "level_start", "关卡 1");
        // The expected text follows k's field order, and time is left open because it is the
        // moment of sending.
        awaitEvent("code=level_start&params=关卡 1&device_id=9774d56d682e549c&channel_type=15&package=com.minezo.yyfc3d&time=");
    }

    @Test
    public void eventKeptWhileServerIsDownGoesOutOnReconnect() throws Exception {
        // With the server stopped the post fails and the event stays queued; the loop waits for
        // Connect's warning that names it, so the restart comes only after that failure.
        stopServer();
        Extend.getInstance().uploadNode(activity, "offline", "kept");
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("quick").stream().noneMatch(log -> log.msg.contains("code=offline")); i++) {
            Thread.sleep(100);
        }
        startServer();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // No active network: the receiver must not send, so half a second later nothing with
        // code=offline may have arrived.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast receiver runs on the main looper, so idling it delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        assertFalse(received.toString().contains("code=offline"));

        // Restoring the connected network makes the next broadcast drain the queue.
        shadowOf(connectivity).setActiveNetworkInfo(connected);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        awaitEvent("code=offline&params=kept");
    }

    @Test
    public void uncaughtExceptionIsLoggedThenPassedOn() throws InterruptedException {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new CopyOnWriteArrayList<Throwable>();
        // A recording handler becomes the one ExCollector finds as previous, so passing on can be
        // seen; finally restores the original for the other tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            ExCollector.a(app);
            RuntimeException crash = new RuntimeException("crash");
            Thread thread = new Thread(() -> {
                throw crash;
            });
            thread.start();
            // The handler runs on the dying thread before it ends, so once join returns both
            // checks can run at once.
            thread.join();

            assertEquals(List.of(crash), passedOn);
            // Identity check: the logged throwable must be this very exception.
            assertTrue(ShadowLog.getLogsForTag("quick").stream().anyMatch(log -> log.throwable == crash));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
