/*
 * Loads assets/channel.properties into one shared Properties object and asks
 * com.android.id.impl.IdProviderImpl for the OAID by reflection. init must run before the getters,
 * which otherwise see an empty config and an empty OAID.
 */
package com.belrolia.utility;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The channel configuration of assets/channel.properties, and the device's OAID.
 */
public class AppConfig {
    private static AppConfig instance = null;
    private final Properties config = new Properties();
    private String oaid = "";

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open("channel.properties")) {
            // A missing or unreadable file is only logged, so the config stays empty and lookups
            // give their defaults or null.
            config.load(new InputStreamReader(in, "UTF-8"));
        } catch (Exception e) {
            Log.e("quick", "channel.properties not loaded: " + e);
        }
        // The OAID comes from the device's id provider; a device without one gives "".
        try {
            Class<?> provider = Class.forName("com.android.id.impl.IdProviderImpl");
            Object id = provider.getMethod("getOAID", Context.class)
                    .invoke(provider.getConstructor().newInstance(), context);
            oaid = id == null ? "" : id.toString();
        } catch (Exception e) {
            oaid = "";
        }
    }

    public int getChannelType() {
        // A missing channel_type gives 0; a value that is not an integer after trimming, such as
        // "15a", throws NumberFormatException.
        return Integer.parseInt(config.getProperty("channel_type", "0").trim());
    }

    /** Null when the key is absent. */
    public String getConfigValue(String key) {
        return config.getProperty(key);
    }

    public String getOaid() {
        return oaid;
    }
}
