/*
 * Error name constants with a name-to-code lookup table.
 */
package com.duanqu.qupai.media;

import java.util.HashMap;

public class Errno {

    /** Unknown error */
    public static int UNKNOWN = -1;
    /** Network is unreachable; */
    public static int ENETUNREACH = 101;
    /** Connection timed out; */
    public static int ETIMEDOUT = 110;
    /** Connection refused; */
    public static int ECONNREFUSED = 111;
    /** I/O error */
    public static int EIO = 5;

    /**
     * Raw map filled by double-brace initialization, an anonymous subclass whose values are
     * autoboxed Integers. EIO has no entry, so errno("EIO") returns 0.
     */
    private static final HashMap errnoTable = new HashMap() {
        {
            put("UNKNOWN", -1);
            put("ENETUNREACH", 101);
            put("ETIMEDOUT", 110);
            put("ECONNREFUSED", 111);
        }
    };

    /**
     * This function returns the error code that matches the given
     * error name.
     * <p/>
     * <b>Examples:</b>
     * <pre>
     *     int code = Errno.errno("ENETUNREACH");
     * </pre>
     * or
     * <pre>
     *     String ERROR_ENETUNREACH = "ENETUNREACH";
     *     int code = Errno.errno(ERROR_ENETUNREACH);
     * </pre>
     *
     * @param name
     * @return Error code or 0 if error name is unknown.
     */
    public static int errno(String name) {
        if (errnoTable.containsKey(name))
            return (int) errnoTable.get(name);
        return 0;
    }
}
