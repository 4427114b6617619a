package events;

/**
 * Event posted on the bus with a type code (17: the first sync screen finished a sync step,
 * 51: the feed video header was clicked); subscribers act on the type they know.
 */
public final class SyncEvent {
    public final int type;

    public SyncEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
