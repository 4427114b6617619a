package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus, which the chat kit posts its message events on too.
 */
public final class EventBusProvider {

	private EventBusProvider() {
	}

	public static EventBus getDefault() {
		return EventBus.getDefault();
	}

	public static EventBus getInstance() {
		return EventBus.getDefault();
	}
}
