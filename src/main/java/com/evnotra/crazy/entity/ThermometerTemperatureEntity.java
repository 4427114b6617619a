/*
 * Holds one temperature reading with its record time, a measure mode (TYPE_MODE_REAL or
 * TYPE_MODE_PREDICT) and a unit (TYPE_UNIT_C or TYPE_UNIT_F). Sorting and equality use different
 * fields: compareTo orders by realRecordTime, while equals checks recodeTime and temperature.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.Tools;

/**
 * <h1>Conflict</h1>
 * ThermometerTemperatureEntity
 * <p/>
 */
public class ThermometerTemperatureEntity implements Comparable<ThermometerTemperatureEntity> {
    public int recodeTime;
    public int realRecordTime;
    public double temperature;
    public int measureMode;
    public int temperatureUnit;

    public static final int TYPE_MODE_REAL = 0x33; // 实测
    public static final int TYPE_MODE_PREDICT = 0x44; // 预测

    public static final int TYPE_UNIT_C = 0x11; // 摄氏度
    public static final int TYPE_UNIT_F = 0x22; // 华氏度


    public ThermometerTemperatureEntity(int recodeTime, double temperature, int measureMode, int temperatureUnit) {
        this.recodeTime = recodeTime;
        // realRecordTime starts equal to recodeTime; both are public, so one can later change
        // without the other.
        this.realRecordTime = recodeTime;
        this.temperature = temperature;
        this.measureMode = measureMode;
        this.temperatureUnit = temperatureUnit;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ThermometerTemperatureEntity) {
            // Uses exact double comparison: two readings at the same time match only if their
            // temperatures are the identical value.
            return  this.recodeTime == ((ThermometerTemperatureEntity) o).recodeTime &&
                    this.temperature == ((ThermometerTemperatureEntity) o).temperature;
        }
        return super.equals(o);
    }

    public double getTemperatureInC(boolean isUserC) {
        return isUserC ? temperature : Tools.fahrenheitToCelsius(temperature);
    }

    @NonNull
    @Override
    public String toString() {
        return "ThermometerTemperatureEntity{" +
                "recodeTime=" + recodeTime +
                ", temperature=" + temperature +
                ", measureMode=" + measureMode +
                ", temperatureUnit=" + temperatureUnit +
                '}';
    }

    @Override
    public int compareTo(@NonNull ThermometerTemperatureEntity entity) {
        // Boxing to Integer and calling compareTo gives ascending order, e.g. 100 before 200, with
        // no overflow of the kind int subtraction can produce.
        Integer thisTime = realRecordTime;
        Integer otherTime = entity.realRecordTime;
        return thisTime.compareTo(otherTime);
    }
}
