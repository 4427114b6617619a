/*
 * Resettable time source that gives both a relative time and an absolute time.
 */
package com.duanqu.qupai.player.play;

public interface Clock {

    void reset();

    long time();

    long absoluteTime();
}
