// Stand-in thermometer device (no radio here): a device that code, e.g. a test, switches on and
// hands readings to. While on it is found by BleConnectionManager's scan and can be connected;
// a data or history command then delivers the readings it holds to the app's ReceiveDataListener
// and empties it, as a thermometer does once its records are synced.
package com.jalnolor.bluetoothsdk;

import com.jalnolor.bluetoothsdk.model.ScPeripheralData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInThermometer {
    static final List<StandInThermometer> IN_RANGE = new CopyOnWriteArrayList<>();

    final String address;
    final String name;
    private final List<ScPeripheralData> readings = new ArrayList<>();
    private int battery = 100;

    public StandInThermometer(String address, String name) {
        this.address = address;
        this.name = name;
    }

    /** A reading taken on the device: date as the device reports it ("yyyy-MM-dd HH:mm"), temperature in °C. */
    public synchronized StandInThermometer addReading(String date, double temp) {
        readings.add(new ScPeripheralData(date, temp));
        return this;
    }

    public synchronized StandInThermometer setBattery(int percent) {
        battery = percent;
        return this;
    }

    /** Brings the device into range, so scans find it. */
    public void switchOn() {
        if (!IN_RANGE.contains(this)) {
            IN_RANGE.add(this);
        }
    }

    /** Takes the device out of range; a connection to it drops. */
    public void switchOff() {
        IN_RANGE.remove(this);
        BleConnectionManager.getInstance().deviceLost(address);
    }

    public static void switchAllOff() {
        for (StandInThermometer device : IN_RANGE) {
            device.switchOff();
        }
    }

    static StandInThermometer find(String address) {
        for (StandInThermometer device : IN_RANGE) {
            if (device.address.equalsIgnoreCase(address)) {
                return device;
            }
        }
        return null;
    }

    synchronized List<ScPeripheralData> takeReadings() {
        List<ScPeripheralData> taken = new ArrayList<>(readings);
        readings.clear();
        return taken;
    }

    synchronized int battery() {
        return battery;
    }
}
