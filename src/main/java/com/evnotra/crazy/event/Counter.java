package com.evnotra.crazy.event;

/**
 * An EventBus event that carries one number, which tells the receivers what happened (for example 68: the
 * IM login succeeded, so the unread count is refreshed).
 */
public class Counter {

    private final int value;

    public Counter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
