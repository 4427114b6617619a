/*
 * One-slot blocking handoff of a timestamp: set waits until the previous value has been taken, and
 * get waits until a value is present, so each set is matched by one get.
 */
package com.duanqu.qupai.trim.codec;

class SynTimeQueue {

    private long timeUs;

    /**
     * 1 while a value waits to be read, 0 otherwise.
     */
    private int synCount = 0;

    static long TIME_EOS = -1;

    void set(long value) {

        synchronized (this) {
            while (synCount > 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            ++synCount;

            timeUs = value;
            notifyAll();
        }

    }

    long get() {

        synchronized (this) {
            while (synCount == 0) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            --synCount;
            notifyAll();

            return timeUs;

        }
    }

}
