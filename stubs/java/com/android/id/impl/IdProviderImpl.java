package com.android.id.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the device's OAID provider (a system class of the channel's devices): a random id,
 * made once and kept in the app's preferences.
 */
public class IdProviderImpl {
    public String getOAID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("oaid", Context.MODE_PRIVATE);
        String oaid = preferences.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            preferences.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
