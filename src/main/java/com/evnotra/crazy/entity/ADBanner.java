/*
 * Holds one Advertise in the normal field, with a plain getter and setter.
 */
package com.evnotra.crazy.entity;

public class ADBanner implements JsonTag {
    private Advertise normal;

    public Advertise getNormal() {
        return normal;
    }

    public void setNormal(Advertise normal) {
        this.normal = normal;
    }
}
