package com.evnotra.crazy.ui.other.adapter;

/**
 * A callback that hands on one value, such as the id of the option that was tapped.
 */
public interface DraftDeleteListener<T> {
    void onCallback(T value);
}
