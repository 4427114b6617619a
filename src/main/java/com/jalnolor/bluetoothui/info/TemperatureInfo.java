/*
 * Holds one temperature reading with its measurement time. It can travel through a Parcel, written
 * as a double then a long, and the Parcel constructor and readFromParcel read back in that order.
 * getUploadJson turns a reading into a JSON object for upload.
 */
package com.jalnolor.bluetoothui.info;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureInfo implements Parcelable {

    /**
     * 温度
     */
    private double temperature;

    /**
     * 测量时间
     */
    private long measureTime;

    public long getMeasureTime() {
        return measureTime;
    }

    public double getTemperature() {
        return temperature;
    }

    public JSONObject getUploadJson(@NonNull String mac, double highTemperature) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mac", mac);
            // Both temperatures are scaled by 100 and rounded to a long, so 36.5 is sent as 3650.
            jsonObject.put("high_val", Math.round(highTemperature*100));
            jsonObject.put("val", Math.round(temperature*100));
            jsonObject.put("measure_time", measureTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public TemperatureInfo() {
    }

    /**
     * Must read in writeToParcel's order; reordering one side without the other swaps the field
     * values.
     */
    public TemperatureInfo(Parcel in) {
        temperature = in.readDouble();
        measureTime = in.readLong();
    }

    public void readFromParcel(Parcel in) {
        temperature = in.readDouble();
        measureTime = in.readLong();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeDouble(temperature);
        dest.writeLong(measureTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static field to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<TemperatureInfo> CREATOR = new Creator<TemperatureInfo>() {
        @Override
        public TemperatureInfo createFromParcel(Parcel in) {
            return new TemperatureInfo(in);
        }

        @Override
        public TemperatureInfo[] newArray(int size) {
            return new TemperatureInfo[size];
        }
    };

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public TemperatureInfo(double temperature, long measureTime) {
        this.temperature = temperature;
        this.measureTime = measureTime;
    }
}
