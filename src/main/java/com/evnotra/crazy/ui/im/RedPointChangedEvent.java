package com.evnotra.crazy.ui.im;

/**
 * An EventBus event: whether any tab of the message page shows a red point, for the entry that leads to it.
 */
public class RedPointChangedEvent {

    public final boolean containRedPoint;

    public RedPointChangedEvent(boolean containRedPoint) {
        this.containRedPoint = containRedPoint;
    }
}
