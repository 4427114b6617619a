package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.evnotra.crazy.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The app's open activities, oldest first: activities push themselves when created and remove
 * themselves when destroyed. Activities are found and finished by their simple class name.
 * Activities can also be kept under a group key.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    private final Map<String, List<Activity>> groups = new HashMap<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** The intent that opens the main screen on top of a cleared task. */
    public static Intent homeIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public synchronized void push(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
        for (List<Activity> group : groups.values()) {
            group.remove(activity);
        }
    }

    /** Keeps an activity under a group key too (it stays in the stack). */
    public synchronized void addToGroup(String key, Activity activity) {
        List<Activity> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
        }
        if (!group.contains(activity)) {
            group.add(activity);
        }
    }

    @Nullable
    public synchronized Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized boolean isTop(Activity activity) {
        return activity != null && activity == getCurrentActivity();
    }

    public synchronized boolean isTopActivity(String simpleName) {
        Activity top = getCurrentActivity();
        return top != null && top.getClass().getSimpleName().equals(simpleName);
    }

    public synchronized boolean hasActivity(String simpleName) {
        return findActivity(simpleName) != null;
    }

    /** The newest open activity of that simple class name, or null. */
    @Nullable
    public synchronized Activity findActivity(String simpleName) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every open activity of that simple class name and drops it from the stack. */
    public synchronized void finishByName(String simpleName) {
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public synchronized void finishActivity(String simpleName) {
        finishByName(simpleName);
    }

    public synchronized void removeActivity(String simpleName) {
        finishByName(simpleName);
    }

    /** Finishes every open activity. */
    public synchronized void finishAll() {
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        groups.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
