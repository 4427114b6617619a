// Stand-in for MobTech APM's URLConnectionInstrumentation: measures nothing and hands the
// connection back unchanged.
package com.mob.mobapm.proxy;

import java.net.URLConnection;

public class URLConnectionInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
