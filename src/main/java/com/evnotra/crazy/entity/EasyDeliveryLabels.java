package com.evnotra.crazy.entity;

/** A filter of the easy-delivery posts: its name and the list mode it selects. */
public class EasyDeliveryLabels implements JsonTag {

    public String name;
    public int mode;

    public String getName() {
        return name;
    }

    public int getMode() {
        return mode;
    }

    public EasyDeliveryLabels() {
    }

    public EasyDeliveryLabels(int mode, String name) {
        this.mode = mode;
        this.name = name;
    }
}
