// Stand-in for the Qupai recorder SDK: the process-wide store of recorder statistics, numbers kept by
// id. add* adds to the number under an id, put* replaces it.
package com.duanqu.qupai.logger.data.collect;

import java.util.HashMap;

public class DataCollectTrunk {
    /** Id of the time (ms) the video encoder was started; the collectors' ids are 4096.. and 19. */
    public static final int ID_VIDEO_ENCODER_START_TIME = 18;

    private static final DataCollectTrunk INSTANCE = new DataCollectTrunk();

    private final HashMap<Integer, Long> _Values = new HashMap<Integer, Long>();

    public static DataCollectTrunk getInstance() {
        return INSTANCE;
    }

    public synchronized void addIntValue(int id, int value) {
        addLongValue(id, value);
    }

    public synchronized void addLongValue(int id, long value) {
        Long old = _Values.get(id);
        _Values.put(id, (old == null ? 0L : old) + value);
    }

    public synchronized void putIntValue(int id, int value) {
        _Values.put(id, (long) value);
    }

    public synchronized void putLongValue(int id, long value) {
        _Values.put(id, value);
    }

    public synchronized long getVideoEncoderStartTime() {
        Long v = _Values.get(ID_VIDEO_ENCODER_START_TIME);
        return v == null ? 0L : v;
    }
}
