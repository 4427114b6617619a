package com.evnotra.crazy.entity;

/**
 * Detail of a thermometer device (TServer.getHardwareDetailData); no caller reads a field yet.
 */
public class ThermometerHardwareDetailEntity implements JsonTag {
}
