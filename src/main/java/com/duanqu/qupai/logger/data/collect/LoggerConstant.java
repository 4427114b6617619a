/*
 * Holds a debug flag and its key string. DEBUG is mutable and static, so it is shared across the
 * process.
 */
package com.duanqu.qupai.logger.data.collect;

public class LoggerConstant {
    public static final String KEY_DEBUG = "ALIVC_DEBUG";
    public static boolean DEBUG = false;
}
