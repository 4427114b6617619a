// Stand-in for the thermometer SDK's DateUtil (missing from the tree): the date format of the
// readings ("yyyy-MM-dd HH:mm") and date strings to epoch seconds.
package com.jalnolor.bluetoothsdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String getSimpleDateMeasure(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
    }

    /** Epoch seconds of a "yyyy-MM-dd HH:mm:ss" string; 0 when it doesn't parse (e.g. ""). */
    public static long getStringToDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
