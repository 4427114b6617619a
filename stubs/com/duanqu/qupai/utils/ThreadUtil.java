// Stand-in for the Qupai recorder SDK: wait/join helpers that carry on when interrupted.
package com.duanqu.qupai.utils;

public class ThreadUtil {
    /** Waits once on obj's monitor (taking it if the caller does not hold it). */
    public static void wait(Object obj) {
        synchronized (obj) {
            try {
                obj.wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits until thread has ended, even when interrupted meanwhile. */
    public static void join(Thread thread) {
        boolean interrupted = false;
        while (thread.isAlive()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
