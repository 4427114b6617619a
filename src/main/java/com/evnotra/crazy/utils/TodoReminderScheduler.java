package com.evnotra.crazy.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.ui.todo.TodoHelper;

import java.util.TimeZone;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * Sets or cancels the alarm of one to-do after it is saved. A to-do rings only when its remind
 * flag is on and it is not deleted. "everyDay" rings daily at its clock time; "mensDay" holds the
 * cycle days ("3,10"), counted from the period start, and rings on the next of them still ahead;
 * "timesDay" holds the unix seconds of its one time.
 */
public final class TodoReminderScheduler {

    private TodoReminderScheduler() {
    }

    public static void updateReminder(@Nullable Context context, @Nullable DateTime periodStart, @NonNull Todo todo) {
        if (context == null) return;
        int alarmId = TodoHelper.alarmIdOf(todo);
        long trigger = todo.isDerail() && todo.getIsdelete() != 1 ? nextTriggerMillis(periodStart, todo) : 0;
        String title = TextUtils.isEmpty(todo.getTitle()) ? "待办提醒" : todo.getTitle();
        AlarmNotifier.setAlarm(context, alarmId, title, title, trigger, trigger <= 0);
    }

    /** The next time the to-do rings, or 0 when it has none ahead. */
    private static long nextTriggerMillis(@Nullable DateTime periodStart, @NonNull Todo todo) {
        DateTime clock = todo.getClockDateTime();
        if ("everyDay".equals(todo.getType())) {
            DateTime today = DateUtils.today();
            DateTime at = new DateTime(today.getYear(), today.getMonth(), today.getDay(), clock.getHour(), clock.getMinute(), 0, 0);
            long millis = at.getMilliseconds(TimeZone.getDefault());
            return millis < System.currentTimeMillis() ? millis + DateUtils.MILLIS_PER_DAY : millis;
        }
        if ("mensDay".equals(todo.getType())) {
            if (TextUtils.isEmpty(todo.getValue())) return 0;
            long next = 0;
            for (String day : todo.getValue().split(",")) {
                long millis = AlarmNotifier.nextOccurrenceMillis(periodStart, day.trim(), clock);
                if (millis > 0 && (next == 0 || millis < next)) next = millis;
            }
            return next;
        }
        if ("timesDay".equals(todo.getType())) {
            long millis = Tools.parseInt(todo.getValue(), 0) * 1000L;
            return millis < System.currentTimeMillis() ? 0 : millis;
        }
        return 0;
    }
}
