// Stand-in for the Qupai recorder SDK: turns the DataCollectTrunk's running totals into per-period
// figures every interval (ms). No native collectors feed the trunk here, so no timer runs: it keeps
// when the current period began (start and reset begin one, cancel ends it).
package com.duanqu.qupai.logger.data.collect;

import android.os.SystemClock;

public class DataTrunkStatistics {
    private long _PeriodStart = -1;

    public DataTrunkStatistics(int interval) {
    }

    public void start() {
        _PeriodStart = SystemClock.elapsedRealtime();
    }

    public void reset() {
        if (_PeriodStart >= 0) {
            _PeriodStart = SystemClock.elapsedRealtime();
        }
    }

    public void cancel() {
        _PeriodStart = -1;
    }
}
