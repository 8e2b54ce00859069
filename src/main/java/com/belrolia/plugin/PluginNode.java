/*
 * Node numbers given as the first argument to IPlugin.callPlugin.
 */
package com.belrolia.plugin;

public class PluginNode {
    public static final int ONAPPLICATION_ONCREATE = 1;
    public static final int AT_CALL_EXTEND_FUNCTION = 2;
}
