/*
 * Holds one temperature reading stamped with create_time, and compareTo orders readings by that
 * stamp, so sorting a list puts the earliest reading first.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.Tools;

public class HardwareTemperature implements Comparable<HardwareTemperature> {
    public int create_time;
    private double temperature;

    public double getTemperature() {
        return temperature;
    }

    /**
     * Returns the stored value unchanged when isKey is true, and otherwise passes it through
     * Tools.toCelsius.
     */
    public double getTemperatureInC(boolean isKey) {
        return isKey ?
                temperature : Tools.toCelsius(temperature);
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    @Override
    public int compareTo(@NonNull HardwareTemperature o) {
        // Integer.compare gives the sign directly, with none of the overflow a subtraction of two
        // large ints could cause.
        return Integer.compare(create_time, o.create_time);
    }
}
