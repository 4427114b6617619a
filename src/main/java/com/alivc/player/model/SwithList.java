/*
 * Holds a Switch array by reference; the getter returns it uncopied.
 */
package com.alivc.player.model;

public class SwithList {
    private Switch[] mSwitch;

    public Switch[] getSwitch() {
        return this.mSwitch;
    }

    public void setSwitch (Switch[] mSwitch) {
        this.mSwitch = mSwitch;
    }

}
