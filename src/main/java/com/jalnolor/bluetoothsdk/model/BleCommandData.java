/*
 * Mutable holder for the arguments of one Bluetooth command: a raw byte payload, an integer value,
 * paths to OAD and OTA image files, an OTA time and two general integer parameters. Every field is
 * public and also has a plain getter and setter, and no value is checked.
 */
package com.jalnolor.bluetoothsdk.model;

/**
 * 蓝牙消息通用数据
 */
public class BleCommandData {
    public byte[] data;
    public int value;
    public String oadImgFilepath;
    public String otaImgFilepath;
    public int otaTime;
    public int param1;
    public int param2;

    public byte[] getData() {
        return data;
    }

    public String getOadImgFilepath() {
        return oadImgFilepath;
    }

    public String getOtaImgFilepath() {
        return otaImgFilepath;
    }

    public int getOtaTime() {
        return otaTime;
    }

    public int getParam1() {
        return param1;
    }

    public int getParam2() {
        return param2;
    }

    public int getValue() {
        return value;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getData.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public void setOadImgFilepath(String oadImgFilepath) {
        this.oadImgFilepath = oadImgFilepath;
    }

    public void setOtaImgFilepath(String otaImgFilepath) {
        this.otaImgFilepath = otaImgFilepath;
    }

    public void setOtaTime(int otaTime) {
        this.otaTime = otaTime;
    }

    public void setParam1(int param1) {
        this.param1 = param1;
    }

    public void setParam2(int param2) {
        this.param2 = param2;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
