/*
 * Returns the test server's base URL when Config enables it, otherwise the main server's.
 */
package com.jalnolor.bluetoothsdk.http.client;

import com.jalnolor.bluetoothsdk.Config;

public class Urls {

    public static String getBaseUrlPath() {
        if (Config.isTestServer()) {
            return "https://test-server.example/";
        }
        return "https://server.example/";
    }
}
