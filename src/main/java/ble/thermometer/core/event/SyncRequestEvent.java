package ble.thermometer.core.event;

/**
 * Posted on the EventBus when the user asks for the thermometer's readings to be synced.
 */
public class SyncRequestEvent {
}
