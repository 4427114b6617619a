/*
 * Converts epoch milliseconds between UTC and local wall-clock form by adding or subtracting the
 * default zone's raw offset plus its daylight-saving offset, both read at the given instant; zero
 * means now.
 */
package app.util;

import java.util.Calendar;

/**
 * 本地时间与UTC时间转换
 */

public class CalendarUtils {

    /**
     * UTC时间转本地时间
     */
    public static long toLocalTime(long timestamp) {
        //为0时使用当前时间
        Calendar calendar = Calendar.getInstance();
        if (timestamp != 0) {
            calendar.setTimeInMillis(timestamp);
        }
        //取得时区偏移量.
        final int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        //取得夏令时差.
        final int dstOffset = calendar.get(Calendar.DST_OFFSET);
        //加上这些差量，即可以取得本地时间
        calendar.add(Calendar.MILLISECOND, (zoneOffset + dstOffset));
        return calendar.getTimeInMillis();
    }


    /**
     * 本地时间转UTC时间
     */
    public static long toUtcTime(long timestamp) {
        //为0时使用当前时间
        Calendar calendar = Calendar.getInstance();
        if (timestamp != 0) {
            calendar.setTimeInMillis(timestamp);
        }

        //取得时区偏移量.
        final int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        //取得夏令时差.
        final int dstOffset = calendar.get(Calendar.DST_OFFSET);
        //从本地时间里扣除这些差量，即可以取得UTC时间！
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        // In UTC+8 without daylight saving, 28800000 becomes 0 here. Near a daylight-saving switch
        // the offsets at the input and at the result can differ, so a round trip through both
        // methods may land an hour off.
        return calendar.getTimeInMillis();
    }
}
