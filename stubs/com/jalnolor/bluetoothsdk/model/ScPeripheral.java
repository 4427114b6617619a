// Stand-in for the thermometer SDK's ScPeripheral (missing from the tree): a device found by a scan.
package com.jalnolor.bluetoothsdk.model;

public class ScPeripheral {
    private final String name;
    private final String address;

    public ScPeripheral(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
