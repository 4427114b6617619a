// Stand-in for the Qupai recorder SDK: pairs encoder output frames with the timestamps pushed for the
// input frames, in order: translate hands back the oldest pushed timestamp not yet used
// (Long.MIN_VALUE when none is left).
package com.duanqu.qupai.android.media;

import java.util.ArrayDeque;

public class TimestampTranslator {
    private final ArrayDeque<Long> _Queue = new ArrayDeque<Long>();

    public synchronized void pushTimestamp(long timestamp) {
        _Queue.add(timestamp);
    }

    public synchronized long translate(long presentationTimeUs) {
        Long t = _Queue.poll();
        return t == null ? Long.MIN_VALUE : t;
    }
}
