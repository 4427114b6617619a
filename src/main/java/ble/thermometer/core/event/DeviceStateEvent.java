package ble.thermometer.core.event;

/**
 * Posted on the EventBus when the thermometer connects or disconnects.
 */
public class DeviceStateEvent {

    private final String address;
    private final boolean connected;

    public DeviceStateEvent(String address, boolean connected) {
        this.address = address;
        this.connected = connected;
    }

    public String getAddress() {
        return address;
    }

    public boolean isConnected() {
        return connected;
    }
}
