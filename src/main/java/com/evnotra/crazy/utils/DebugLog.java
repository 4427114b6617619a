/*
 * Static logging front end that builds messages tagged with the calling method and line, found
 * through a new Throwable's stack trace. Each log method checks isLogEnabled first. It then stores
 * the caller in three shared static fields and builds the message with formatMessage, which reads
 * those fields, so recordCaller has to run before formatMessage. Only logWtf hands its message to
 * android.util.Log. The alias methods at the end forward to the longer-named ones.
 */
package com.evnotra.crazy.utils;

import android.util.Log;

/**
 * Debug logging helper. isLogEnabled() always returns false, so every method returns right away.
 */
public class DebugLog {
    /**
     * Written by recordCaller and read by formatMessage and logWtf. These are plain statics, so
     * they hold whatever the last recordCaller call stored, from any thread.
     */
    public static String callerFileName;
    public static int callerLineNumber;
    public static String callerMethodName;

    public static String formatMessage(String message) {
        return "[" + callerMethodName + ":"
                + callerLineNumber + "]" + message;
    }

    public static boolean isLogEnabled() {
        return false;
    }

    public static void logVerbose(String message) {
        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logVerboseWithTag(String TAG, String message) {
        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    /**
     * Reads element 1 of the trace, where element 0 is the frame that created the Throwable. An
     * array with fewer than two elements throws ArrayIndexOutOfBoundsException.
     */
    public static void recordCaller(StackTraceElement[] sts) {
        callerFileName = sts[1].getFileName();
        callerMethodName = sts[1].getMethodName();
        callerLineNumber = sts[1].getLineNumber();
    }

    public static void logDebug(String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logDebugWithTag(String TAG, String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logInfoWithTag(String TAG, String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logInfo(String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logWarnWithTag(String TAG, String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logWarn(String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logErrorWithTag(String TAG, String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    public static void logError(String message) {
        logErrorWithTag(null, message);
    }

    public static void logTrace(String message) {

        if (!isLogEnabled()) {
            return;
        }

        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        formatMessage(message);
    }

    /**
     * With a null TAG, the caller's file name just recorded is used as the tag.
     */
    public static void logWtf(String TAG, String message) {
        if (!isLogEnabled()) {
            return;
        }
        StackTraceElement[] sts = new Throwable().getStackTrace();
        recordCaller(sts);
        Log.wtf(TAG == null ? callerFileName : TAG, formatMessage(message));
    }

    /**
     * The thread name is read and the string is built before logVerboseWithTag checks
     * isLogEnabled, so that work is done even when logging is off.
     */
    public static void logThreadInfo(String actionName) {
        DebugLog.logVerboseWithTag("ThreadInfo", actionName + " in Thread " + Thread.currentThread().getName());
    }

    // Names the callers use for the members above.

    public static void debug(String TAG, String message) {
        logDebugWithTag(TAG, message);
    }

    public static void debug(String message) {
        logDebug(message);
    }

    public static void d(String TAG, String message) {
        logDebugWithTag(TAG, message);
    }

    public static void v(String TAG, String message) {
        logVerboseWithTag(TAG, message);
    }

    public static void info(String message) {
        logInfo(message);
    }

    public static void error(String TAG, String message) {
        logErrorWithTag(TAG, message);
    }

    public static void error(String message) {
        logError(message);
    }

    public static void d(String message) {
        logDebug(message);
    }

    public static void log(String TAG, String message) {
        logDebugWithTag(TAG, message);
    }

    public static void info(String TAG, String message) {
        logInfoWithTag(TAG, message);
    }
}
