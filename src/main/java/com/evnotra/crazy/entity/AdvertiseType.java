/*
 * Groups a list of Advertise entries under a pregnancyType value, which is matched against the
 * TYPE_ constants.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class AdvertiseType implements JsonTag {


    public static final int TYPE_PREPARE = 0;//备孕
    public static final int TYPE_PREGNANT = 1;//孕期
    public static final int TYPE_All = 2;

    public int pregnancyType;
    public List<Advertise> advertiseArray;

}
