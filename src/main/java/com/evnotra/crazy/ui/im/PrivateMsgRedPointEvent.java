package com.evnotra.crazy.ui.im;

/**
 * An EventBus event: whether the private-message tab shows its red point (some conversation has unread
 * messages).
 */
public class PrivateMsgRedPointEvent {

    private final boolean visible;

    public PrivateMsgRedPointEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
