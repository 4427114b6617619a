/*
 * Turns a millisecond duration into a clock string, splitting whole seconds into two-digit minutes
 * and seconds, with a two-digit hours part added in front only when it is non-zero.
 */
package com.evnotra.crazy.utils.videoplayer;

/**
 * Describe:时间格式化
 */

public class VideoTimeFormatter {

    public static String formatTime(int time) {
        // Integer division drops the sub-second part. For example, 3725000 ms gives 3725 s, which
        // splits into 5 s, 2 min and 1 h and is returned as "01:02:05".
        time = time / 1000;
        String timeDisplay = "";
        int seconds = time % 60;
        time = time / 60;
        int minutes = time % 60;
        time = time / 60;
        int hours = time;
        if (hours > 9) {
            timeDisplay = hours + ":";
        } else if (hours > 0) {
            timeDisplay = "0" + hours + ":";
        }
        if (minutes > 9) {
            timeDisplay += minutes + ":";
        } else if (minutes > 0) {
            timeDisplay += "0" + minutes + ":";
        } else {
            timeDisplay += "00:";
        }
        if (seconds > 9) {
            timeDisplay += seconds;
        } else if (seconds > 0) {
            timeDisplay += "0" + seconds;
        } else {
            timeDisplay += "00";
        }
        return timeDisplay;
    }

}
