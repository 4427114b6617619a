/*
 * Ends the app when it detects debugging. startGuard first checks the debuggable flag, then starts
 * a background thread that polls every 300 ms for a connected debugger or a tracer, and finally
 * runs one trace check on the calling thread. Every detection path shows a toast and goes through
 * exitProcess, which finishes the ActivityStack before killing the process.
 */
package com.evnotra.crazy.utils

import android.content.Context
import android.os.Debug
import android.os.Process
import com.evnotra.lib.utilandview.extension.showToast
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale

object AntiDebugGuard {

    fun startGuard(context: Context) {
        // 应用为可调试版本
        if (isDebuggable(context)) {
            showToast(context, "已被动态调试")
            ActivityStack.getInstance().finishAll()
            exitProcess()
        }
        // The thread starts before the synchronous trace check below, so polling is already
        // running even when that check passes. It leaves its loop only through exitProcess.
        Thread({
            monitorDebugger(context)
        }, "SafeGuardThread").start()
        // 被其他进程跟踪调试
        if (isTraced()) {
            showToast(context, "已被其他恶意进程跟踪")
            exitProcess()
        }
    }

    private fun monitorDebugger(context: Context) {
        while (true) {
            try {
                Thread.sleep(300)
                when {
                    // 调试器已连接
                    Debug.isDebuggerConnected() -> {
                        showToast(context, "已被动态调试")
                        exitProcess()
                    }
                    // 被其他进程跟踪调试
                    isTraced() -> {
                        showToast(context, "已被其他恶意进程跟踪")
                        exitProcess()
                    }
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    fun exitProcess() {
        ActivityStack.getInstance().finishAll()
        //退出进程
        Process.killProcess(Process.myPid())
        System.exit(1)
    }

    /**
     * 获取程序 是否开启debug
     */
    fun isDebuggable(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // Tests the bit with value 2 in ApplicationInfo.flags. Any exception while reading it
            // counts as not debuggable.
            info.flags and 2 != 0
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * Check the /proc/$PID/status file for TracerPid flag.
     *
     * @return true if a non-zero TracerPid is found
     */
    fun isTraced(): Boolean {
        val path: String = String.format(Locale.US, "/proc/%d/status", Process.myPid())
        @Suppress("LocalVariableName")
        val KEY_PROC_TRACE_PID = "TracerPid"
        val file = File(path)
        try {
            BufferedReader(FileReader(file)).use { br ->
            var line: String?
            while (true) {
                line = br.readLine()
                if (line == null) {
                    br.close()
                    return false
                }
                if (line.contains(KEY_PROC_TRACE_PID)) {
                    // A line such as "TracerPid:\t0" splits into two parts and the trimmed second
                    // part is parsed. Only a non-zero value returns true; otherwise reading
                    // continues to the end of the file.
                    val tracePid = line.split(":".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (tracePid.size == 2 && tracePid[1].trim { it <= ' ' }.toInt() != 0) {
                        return true
                    }
                }
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
}
