package com.belrolia.plugin;

/**
 * A plugin, listed in META-INF/services/com.belrolia.plugin.IPlugin; it is told each
 * {@link PluginNode} with the caller's arguments.
 */
public interface IPlugin {
    void callPlugin(int node, Object... args);
}
