package com.belrolia.utility;

import com.belrolia.apiadapter.IAdapterFactory;
import com.belrolia.apiadapter.xiaomi.AdapterFactory;

public class a_2 {
    private static IAdapterFactory factory = null;

    /** The build's one channel adapter factory, made once. */
    public static synchronized IAdapterFactory a() {
        if (factory == null) {
            factory = new AdapterFactory();
        }
        return factory;
    }
}
