/*
 * Adds a count of captured video frames to the shared DataCollectTrunk under id 4096.
 */
package com.duanqu.qupai.logger.data.collect;

public class CaptureCollector {

    public void addVideoCaptureFrameCount(int count) {
        DataCollectTrunk.getInstance().addIntValue(4096, count);
    }

}
