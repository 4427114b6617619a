// Stand-in for the thermometer SDK's HardwareInfo (missing from the tree): a bound device as
// HardwareModel stores it (hard type 1 is a thermometer); two entries are the same device when
// their MAC addresses match.
package com.jalnolor.bluetoothsdk.info;

public class HardwareInfo {
    public String macAddress;
    public String name;
    public int hardType;

    public int getHardType() {
        return hardType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HardwareInfo)) {
            return false;
        }
        String other = ((HardwareInfo) o).macAddress;
        return macAddress == null ? other == null : macAddress.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() {
        return macAddress == null ? 0 : macAddress.toUpperCase().hashCode();
    }
}
