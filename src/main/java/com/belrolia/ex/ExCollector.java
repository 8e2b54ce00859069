package com.belrolia.ex;

import android.content.Context;
import android.util.Log;

public class ExCollector {
    /**
     * Logs every uncaught exception with its stack trace, then hands it to the handler that was
     * there before.
     */
    public static void a(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                Log.e("quick", "crash in thread " + thread.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }
}
