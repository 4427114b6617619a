/*
 * Holds a local and a hardware temperature for one timestamp, plus a flag choosing between them.
 */
package com.evnotra.crazy.entity;

public class ConflictTemp implements JsonTag {

    public ConflictTemp(long id, int timestamp, double localTemp, double hardwareTemp) {
        this.id = id;
        this.timestamp = timestamp;
        this.localTemp = localTemp;
        this.hardwareTemp = hardwareTemp;
    }

    public long id;
    public int timestamp;
    public double localTemp;
    public double hardwareTemp;
    public boolean isHardwareTempChecked = true;

    /**
     * Hardware is chosen by default: local 36.5 and hardware 36.7 give 36.7, and 36.5 once
     * isHardwareTempChecked is false.
     */
    public double getCheckedTemp() {
        return this.isHardwareTempChecked ? hardwareTemp : localTemp;
    }
}
