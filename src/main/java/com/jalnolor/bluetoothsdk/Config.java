/*
 * Holds the SDK settings: two process-wide static flags, debug and testServer, and per-instance
 * log target, ACK behaviour and connection limit, normally filled through the nested Builder. The
 * Config constructor copies the Builder's fields once, so later Builder calls don't change a
 * Config already built, while Config's own setters change it directly.
 */
package com.jalnolor.bluetoothsdk;

import java.io.Serializable;
import java.io.Writer;

public class Config {
    /**
     * Static, so setDebug changes the flag for every Config and for code that never holds one; it
     * starts as true.
     */
    public static boolean debug = true;
    public static boolean testServer = false;

    public boolean forceOutsideSendAck = false;
    public String logFilePath; //保存log文件地址 file log
    public Writer writer; //保存log文件流 stream log
    /**
     * Starts at 5 here too, but the constructor overwrites it with the Builder's value.
     */
    public int maxConnectCount = 5; //支持的最大连接数 max connect device count

    public Config(Builder builder) {
        logFilePath = builder.logFilePath;
        writer = builder.writer;
        maxConnectCount = builder.maxConnectCount;
        forceOutsideSendAck = builder.forceOutsideSendAck;
    }

    public String getLogFilePath() {
        return logFilePath;
    }

    public int getMaxConnectCount() {
        return maxConnectCount;
    }

    public Writer getWriter() {
        return writer;
    }

    public boolean isForceOutsideSendAck() {
        return forceOutsideSendAck;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isTestServer() {
        return testServer;
    }

    public static void setDebug(boolean debug) {
        Config.debug = debug;
    }

    public static void setTestServer(boolean testServer) {
        Config.testServer = testServer;
    }

    public void setForceOutsideSendAck(boolean forceOutsideSendAck) {
        this.forceOutsideSendAck = forceOutsideSendAck;
    }

    public void setLogFilePath(String logFilePath) {
        this.logFilePath = logFilePath;
    }

    /**
     * Stores the value as given, without the 1 to 5 range that Builder.maxConnectCount enforces.
     */
    public void setMaxConnectCount(int maxConnectCount) {
        this.maxConnectCount = maxConnectCount;
    }

    public void setWriter(Writer writer) {
        this.writer = writer;
    }

    public static class Builder implements Serializable {
        public Writer writer;
        public int maxConnectCount = 5;
        public boolean forceOutsideSendAck = false;
        public String logFilePath;

        public Builder() {
        }

        /**
         * Each call returns a new Config holding a snapshot of the current Builder fields.
         */
        public Config build() {
            return new Config(this);
        }

        public Builder forceOutsideSendAck(boolean forceOutsideSendAck) {
            this.forceOutsideSendAck = forceOutsideSendAck;
            return this;
        }

        public Builder logFilePath(String logFilePath) {
            this.logFilePath = logFilePath;
            return this;
        }

        public Builder logWriter(Writer writer) {
            this.writer = writer;
            return this;
        }

        public Builder maxConnectCount(int maxConnectCount) {
            // Values outside 1 to 5 are dropped without error and the previous value stays:
            // maxConnectCount(3) stores 3, a later maxConnectCount(8) leaves it at 3, and on a
            // fresh Builder it stays 5.
            if (maxConnectCount >= 1 && maxConnectCount <= 5) {
                this.maxConnectCount = maxConnectCount;
            }
            return this;
        }
    }
}
