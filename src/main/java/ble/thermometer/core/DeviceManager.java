package ble.thermometer.core;

/**
 * Holds whether a thermometer is bound for this app run; the device screens read and clear it.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private boolean bound;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
