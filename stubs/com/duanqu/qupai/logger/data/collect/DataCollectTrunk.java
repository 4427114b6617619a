// Stand-in for the Qupai recorder SDK: the process-wide store of recorder statistics, numbers kept by
// id. add* adds to the number under an id, put* replaces it; the get* readers give 0 (false, null)
// for an id never set, and reset() forgets them all.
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

    public synchronized Object getValue(int id) {
        return _Values.get(id);
    }

    public synchronized long getLong(int id) {
        Long v = _Values.get(id);
        return v == null ? 0L : v;
    }

    public synchronized int getInt(int id) {
        return (int) getLong(id);
    }

    public synchronized double getDouble(int id) {
        return getLong(id);
    }

    public synchronized float getFloat(int id) {
        return getLong(id);
    }

    public synchronized boolean getBoolean(int id) {
        return getLong(id) != 0L;
    }

    public synchronized String getString(int id) {
        Long v = _Values.get(id);
        return v == null ? null : String.valueOf(v);
    }

    public synchronized void reset() {
        _Values.clear();
    }
}
