/*
 * Status code plugins get after the Application at startup.
 */
package com.belrolia.plugin;

public class PluginStatus {
    public static final int ONAPPLICATION_ONCREATE = 1;
}
