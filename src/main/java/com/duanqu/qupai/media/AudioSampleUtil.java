/*
 * Averages absolute 16-bit sample values over a range using absolute gets, so the buffer's
 * position is never moved.
 */
package com.duanqu.qupai.media;

import java.nio.ShortBuffer;

public final class AudioSampleUtil {

    public static int getAmplitude(
            final ShortBuffer buf) {

        return getAmplitude(buf, buf.position(), buf.limit());
    }

    public static int getAmplitude(
            final ShortBuffer buf, final int start, final int limit) {

        int ret = 0;
        for (int n = start; n < limit; ++n) {
            ret += Math.abs(buf.get(n));
        }

        // Integer division: {100,-300} gives 200. An empty range divides by zero and throws
        // ArithmeticException.
        return ret / (limit - start);
    }

}
