package com.evnotra.crazy.ui.todo;

import androidx.annotation.NonNull;

import com.evnotra.crazy.db.Todo;

/**
 * Alarm ids of the user's own to-do reminders. Each to-do rings under one id of idRange, picked
 * from its row id, so the alarm receiver can tell a to-do reminder from the fixed ones.
 */
public final class TodoHelper {

    /** The alarm ids reserved for to-do reminders. */
    public static final int[] idRange = buildIdRange(15000, 100);

    private TodoHelper() {
    }

    private static int[] buildIdRange(int first, int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = first + i;
        }
        return ids;
    }

    /** The alarm id of a saved to-do; an unsaved one takes the first id. */
    public static int alarmIdOf(@NonNull Todo todo) {
        long rowId = todo.getId() == null ? 0 : todo.getId();
        return idRange[(int) (Math.abs(rowId) % idRange.length)];
    }
}
