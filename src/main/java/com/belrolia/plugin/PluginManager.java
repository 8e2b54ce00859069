/*
 * Holds one shared list of IPlugin objects: a(Context) refills it through ServiceLoader, and
 * a(int, Object...) hands a node and its arguments to each plugin in load order, both under the
 * same lock.
 */
package com.belrolia.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

public class PluginManager {
    private static PluginManager instance = null;
    private final List<IPlugin> plugins = new ArrayList<IPlugin>();

    public static synchronized PluginManager a() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /** Loads the plugins listed for ServiceLoader with the app's class loader. */
    public synchronized void a(Context context) {
        // Clearing first makes a reload replace the list instead of adding duplicates.
        plugins.clear();
        for (IPlugin plugin : ServiceLoader.load(IPlugin.class, context.getClassLoader())) {
            plugins.add(plugin);
        }
    }

    public synchronized void a(int node, Object... args) {
        for (IPlugin plugin : plugins) {
            plugin.callPlugin(node, args);
        }
    }
}
