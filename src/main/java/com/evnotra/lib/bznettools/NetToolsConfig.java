package com.evnotra.lib.bznettools;

/**
 * Switches of the network tools. {@link #enabled} turns the request and response logging of
 * {@link HelperUtils} on or off.
 */
public final class NetToolsConfig {

    /** Whether requests and responses are logged. */
    public static volatile boolean enabled = true;

    /** Log tag of the network tools. */
    public static String logTag = "BZNetTools";

    private NetToolsConfig() {
    }
}
