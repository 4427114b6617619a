package app.core.base.ui.home;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.utils.Tools;

import hirondelle.date4j.DateTime;
import util.DateUtils;

/**
 * Whether a to-do falls on a given day: "everyDay" always; "mensDay" when the day's index in the
 * cycle (the cycle's first day is 1) is one of its listed days ("3,10"); "timesDay" when its
 * stored unix seconds fall on that day.
 */
public final class TodoScheduleUtil {

    private TodoScheduleUtil() {
    }

    public static boolean isTodoInCycle(@Nullable DateTime cycleStart, @NonNull Todo todo, @NonNull DateTime day) {
        String type = todo.getType();
        if ("everyDay".equals(type)) {
            return true;
        }
        if ("mensDay".equals(type)) {
            if (cycleStart == null || TextUtils.isEmpty(todo.getValue())) return false;
            int index = cycleStart.numDaysFrom(day) + 1;
            if (index < 1) return false;
            for (String d : todo.getValue().split(",")) {
                if (Tools.parseInt(d, 0) == index) return true;
            }
            return false;
        }
        if ("timesDay".equals(type)) {
            int seconds = Tools.parseInt(todo.getValue(), 0);
            return seconds > 0 && DateUtils.fromTimestamp(seconds).isSameDayAs(day);
        }
        return false;
    }
}
