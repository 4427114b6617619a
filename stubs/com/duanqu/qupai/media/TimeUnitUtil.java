// Stand-in for the Qupai recorder SDK: seconds/nanoseconds conversions.
package com.duanqu.qupai.media;

public class TimeUnitUtil {
    public static float nanosToSeconds(long nanos) {
        return (float) (nanos / 1000000000.0);
    }

    public static long secondsToNanos(double seconds) {
        return (long) (seconds * 1000000000.0);
    }
}
