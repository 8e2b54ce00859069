/*
 * Builds one form-encoded node event from the code, params, device id, channel type, package name
 * and current time, queues it in Connect and starts a send at once.
 */
package com.belrolia.utility;

import android.content.Context;

import com.belrolia.net.Connect;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class k {
    /**
     * Reports a node event: it waits in Connect until the report server has it.
     */
    public static void a(Context context, String eventCode, String eventParams) {
        // Text fields are URL-encoded so an & or = inside them cannot split fields; channel_type
        // and time are numbers and need no encoding.
        String event = "code=" + encode(eventCode)
                + "&params=" + encode(eventParams)
                + "&device_id=" + encode(f.a(context).a())
                + "&channel_type=" + AppConfig.getInstance().getChannelType()
                + "&package=" + encode(context.getPackageName())
                + "&time=" + System.currentTimeMillis();
        Connect.getInstance().addEvent(event);
        Connect.getInstance().a();
    }

    private static String encode(String value) {
        try {
            // A null value gives an empty field, as in "params=&device_id=…".
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
