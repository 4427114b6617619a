// Stand-in for the OpenIM support library's WXThreadPoolMgr: runs the IM code's background work, on
// a small pool, or in order on one thread when the caller asks for that.
package com.alibaba.wxlib.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WXThreadPoolMgr {
    private static final WXThreadPoolMgr INSTANCE = new WXThreadPoolMgr();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final ExecutorService serial = Executors.newSingleThreadExecutor();

    public static WXThreadPoolMgr getInstance() {
        return INSTANCE;
    }

    public void doAsyncRun(Runnable task) {
        doAsyncRun(task, false);
    }

    public void doAsyncRun(Runnable task, boolean inOrder) {
        (inOrder ? serial : pool).execute(task);
    }
}
