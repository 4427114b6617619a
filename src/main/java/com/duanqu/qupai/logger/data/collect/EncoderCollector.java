/*
 * Feeds encoder statistics into the DataCollectTrunk singleton. Frame counts and data size go
 * through addIntValue. The encode cost time goes through putLongValue and is not added.
 */
package com.duanqu.qupai.logger.data.collect;

public class EncoderCollector {

    public void addVideoEncoderFrameCount(int count) {
        DataCollectTrunk.getInstance().addIntValue(4098, count);
    }

    public void addAudioEncoderFrameCount(int count) {
        DataCollectTrunk.getInstance().addIntValue(4097, count);
    }

    public void addVideoEncoderDataSize(int size) {
        DataCollectTrunk.getInstance().addIntValue(4110, size);
    }

    public void setVideoEncoderCostTime(long time) {
        DataCollectTrunk.getInstance().putLongValue(19, time);
    }
}
