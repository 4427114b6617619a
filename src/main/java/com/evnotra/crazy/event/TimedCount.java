package com.evnotra.crazy.event;

/**
 * An EventBus event about following a user: {@link #timestamp} carries the user id and {@link #count} the
 * new state (0: no longer followed, otherwise followed).
 */
public class TimedCount {

    public final long timestamp;
    public final int count;

    public TimedCount(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
