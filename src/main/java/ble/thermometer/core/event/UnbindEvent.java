package ble.thermometer.core.event;

/**
 * Posted on the EventBus after the bound thermometer was unbound.
 */
public class UnbindEvent {
}
