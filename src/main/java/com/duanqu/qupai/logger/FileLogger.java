/*
 * Writes log lines to one file in two ways. The *Once methods pass each line and the file path to
 * IOUtil.writeToFileSingleLine. The d, i, e, v and w methods write through a BufferedWriter that
 * start opens and stop flushes and closes. The constructor creates the file and any missing parent
 * folders. LoggerFormat shapes each message by level, and the static sDebug flag gates every
 * method except d.
 */
package com.duanqu.qupai.logger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileLogger {

    /**
     * This flag is shared by all instances and read on every call, so changing it takes effect at
     * once. RecordLoggerManager also passes it to native code.
     */
    public static boolean sDebug = false;

    private final File mLogFile;
    private final String mLogFilePath;
    private BufferedWriter mBufferedWriter;

    public FileLogger(final String logFilePath) {
        mLogFilePath = logFilePath;
        mLogFile = new File(mLogFilePath);
        // An IOException here is only printed, so the logger is still built even if the file could
        // not be created.
        if (!mLogFile.exists()) {
            try {
                //按照指定的路径创建文件夹
                File dirs = new File(mLogFile.getParent());
                if (!dirs.exists()) {
                    dirs.mkdirs();
                }
                mLogFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 写入单行信息
     *
     * @param msg
     */
    public synchronized void dOnce(final String msg) {
        if (sDebug) {
            IOUtil.writeToFileSingleLine(mLogFilePath, LoggerFormat.formatDebug(msg));
        }
    }

    public synchronized void iOnce(final String msg) {
        if (sDebug) {
            IOUtil.writeToFileSingleLine(mLogFilePath, LoggerFormat.formatInfo(msg));
        }
    }

    public synchronized void eOnce(final String msg) {
        if (sDebug) {
            IOUtil.writeToFileSingleLine(mLogFilePath, LoggerFormat.formatError(msg));
        }
    }

    public synchronized void vOnce(final String msg) {
        if (sDebug) {
            IOUtil.writeToFileSingleLine(mLogFilePath, LoggerFormat.formatVerbose(msg));
        }
    }

    public synchronized void wOnce(final String msg) {
        if (sDebug) {
            IOUtil.writeToFileSingleLine(mLogFilePath, LoggerFormat.formatWarning(msg));
        }
    }


    /**
     * Unlike the other methods, d writes whatever sDebug is, and RecordLoggerManager.log goes
     * through it. It uses mBufferedWriter, so start must have run first.
     */
    public synchronized void d(final String msg) {
        IOUtil.writeToStreamSingleLine(mBufferedWriter, LoggerFormat.formatDebug(msg));
    }

    public synchronized void i(final String msg) {
        if (sDebug) {
            IOUtil.writeToStreamSingleLine(mBufferedWriter, LoggerFormat.formatInfo(msg));
        }
    }

    public synchronized void e(final String msg) {
        if (sDebug) {
            IOUtil.writeToStreamSingleLine(mBufferedWriter, LoggerFormat.formatError(msg));
        }
    }

    public synchronized void v(final String msg) {
        if (sDebug) {
            IOUtil.writeToStreamSingleLine(mBufferedWriter, LoggerFormat.formatVerbose(msg));
        }
    }

    public synchronized void w(final String msg) {
        if (sDebug) {
            IOUtil.writeToStreamSingleLine(mBufferedWriter, LoggerFormat.formatWarning(msg));
        }
    }

    public synchronized void start() {
        try {
            // FileWriter opened this way truncates the file, so lines written earlier by the *Once
            // methods or a previous session are discarded.
            mBufferedWriter = new BufferedWriter(new FileWriter(mLogFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void stop() {
        if (mBufferedWriter != null) {
            try {
                // Flushing pushes buffered lines to disk before closing. The field keeps the
                // closed writer, so call start again before writing after stop.
                mBufferedWriter.flush();
                mBufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
