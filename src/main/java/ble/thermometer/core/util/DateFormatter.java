package ble.thermometer.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time given in seconds as "yyyy-MM-dd HH:mm".
 */
public class DateFormatter {

    public static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
