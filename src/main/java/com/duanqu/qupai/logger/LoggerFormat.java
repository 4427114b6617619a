/*
 * Holds one formatting hook for each log level, used by FileLogger. Each hook returns its message
 * unchanged.
 */
package com.duanqu.qupai.logger;

public class LoggerFormat {

    public static final String DEFAULT_VERBOSE_FORMAT = "";

    public static final String DEFAULT_DEBUG_FORMAT = "";

    public static final String DEFAULT_INFO_FORMAT = "";

    public static final String DEFAULT_ERROR_FORMAT = "";

    public static final String DEFAULT_WARNING_FORMAT = "";

    /**
     * The message is returned as it is, so a null message reaches the writer unchanged.
     */
    public static String formatVerbose(String msg) {
        return msg;
    }

    public static String formatInfo(String msg) {
        return msg;
    }

    public static String formatDebug(String msg) {
        return msg;
    }

    public static String formatError(String msg) {
        return msg;
    }

    public static String formatWarning(String msg) {
        return msg;
    }
}
