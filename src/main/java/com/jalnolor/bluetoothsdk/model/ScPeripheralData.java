/*
 * Holds one temperature reading that the peripheral syncs to the phone: a date string, a
 * temperature and a type code. The two-argument constructor leaves type at 0.
 */
package com.jalnolor.bluetoothsdk.model;

/**
 * 体温采集外设同步到手机的数据
 */
public class ScPeripheralData {
    public String date;
    public double temp;
    public int type;

    public ScPeripheralData() {
    }

    public ScPeripheralData(String date, double temp) {
        this.date = date;
        this.temp = temp;
    }

    public String getDate() {
        return date;
    }

    public double getTemp() {
        return temp;
    }

    public int getType() {
        return type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
