/*
 * Request body holding a device's factory, firmware generation, firmware version and MAC address,
 * with plain getters and setters.
 */
package com.jalnolor.bluetoothsdk.http.reqmodel;

public class CheckFirmwareVersionReq {
    /**
     * Fields are public as well as having accessors, so they can be set directly; unset ints stay
     * 0 and unset strings stay null.
     */
    public int factory;
    public int firmwareGeneration;
    public String firmwareVersion;
    public String macAddress;

    public int getFactory() {
        return factory;
    }

    public int getFirmwareGeneration() {
        return firmwareGeneration;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setFactory(int factory) {
        this.factory = factory;
    }

    public void setFirmwareGeneration(int firmwareGeneration) {
        this.firmwareGeneration = firmwareGeneration;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }


}
