/*
 * Wraps a Context so the device id can be read through its ContentResolver; each f.a(context) call
 * builds a new wrapper, and nothing is cached.
 */
package com.belrolia.utility;

import android.content.Context;
import android.provider.Settings;

public class f {
    private final Context context;

    private f(Context context) {
        this.context = context;
    }

    public static f a(Context context) {
        return new f(context);
    }

    /** The device id: Settings.Secure.ANDROID_ID. */
    public String a() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
