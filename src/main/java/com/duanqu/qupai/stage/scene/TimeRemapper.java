/*
 * Holds a list of timing keys, each with start and end times, in and out points and a stretch
 * flag. addKey builds a key and appends it, so keys keep call order and duplicates are kept.
 */
package com.duanqu.qupai.stage.scene;

import java.util.ArrayList;

public class TimeRemapper extends ArrayList<TimeRemapper.Key> {
    public static class Key {
        /**startTime, endTime, inPoint, outPoint*/
        public double startTime, endTime, inPoint, outPoint;
        public boolean stretch;
    }

    public void addKey(double startTime, double endTime,
                       double inPoint, double outPoint, boolean stretch) {
        final Key key = new Key();
        key.startTime = startTime;
        key.endTime = endTime;
        key.inPoint = inPoint;
        key.outPoint = outPoint;
        key.stretch = stretch;
        add(key);
    }
}
