/*
 * Keeps a process-wide stack of open activities, fed by lifecycle callbacks once
 * registerToApplication runs and by addActivity for pages that add themselves. The stack runs
 * bottom to top, so its last element is the newest activity, and destroyed activities are taken
 * off it. Lookups and the close methods match activities by class simple name; the close methods
 * finish each match they close and drop it from the stack. Named groups of activities are kept in
 * a separate map that the stack methods never touch.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.ui.base.EmptyActivityLifecycleCallbacks;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

public class ActivityHelper extends EmptyActivityLifecycleCallbacks {

	/**
	 * Created lazily on the first getInstance call.
	 */
	private static ActivityHelper instance;
	private final Stack<Activity> activityStack = new Stack<>();
	/**
	 * Maps a group name to its activities. removeGroup only detaches the set and finishes nothing.
	 */
	private final HashMap<String, HashSet<Activity>> activityGroups = new HashMap<>();

	private ActivityHelper() {}

	public static ActivityHelper getInstance() {
		if (instance == null) {
			instance = new ActivityHelper();
		}
		return instance;
	}

	/**
	 * 回到应用首页的Intent
	 */
	@NonNull
	public static Intent startOrReturnApp(@NonNull Context context) {
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(new ComponentName(context.getPackageName(),
				WelcomeActivity.class.getName()));
		// These flags mirror a home-screen launch of WelcomeActivity, which opens the app's own
		// task instead of stacking onto the caller's.
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	public void addToGroup(@NonNull String groupName, @NonNull Activity activity) {
		// Each group is a set, so adding the same activity twice keeps a single entry.
		HashSet<Activity> group = activityGroups.get(groupName);
		if (group == null) {
			group = new HashSet<>();
		}
		if (!group.contains(activity)) {
			group.add(activity);
			activityGroups.put(groupName, group);
		}
	}

	/**
	 * 关闭某一个activity，所有在activityStack中具有相同名字的activity都会被关闭
	 *
	 * @param activityName 待关闭的activity的名字
	 */
	public void closeActivity(@Nullable String activityName) {
		for (int i = 0; i < activityStack.size(); i++) {
			Activity activity = activityStack.get(i);
			if (activity.getClass().getSimpleName().equals(activityName)) {
				activityStack.remove(activity);
				activity.finish();
				// 移除后后面的元素前移，需要重新检查当前下标
				i--;
			}
		}
	}
    
	public void closeAll() {
		while (!activityStack.isEmpty()) {
			Activity activity = activityStack.pop();
			if (activity != null) {
				activity.finish();
			}
		}
	}

	/**
	 * 从顶部开始关闭activity，直到出现唯一的activityName
	 */
	public void closeTopActivity(@Nullable String activityName) {
		boolean isSingleActivity = false;
		// Nothing is closed without a match, since otherwise the loop would finish every activity
		// on the stack.
		if (hasActivityExists(activityName)) {
			boolean foundTopActivity = false;
			// Example with stack A, B, A, C (top last) and name A. C is finished, then the upper A
			// is finished because two A remain. B is finished next, and finally the last A is
			// found single and on top, so it is pushed back, leaving only A.
			while (!activityStack.isEmpty()) {
				// Counted before each pop, so the match kept is the last one left once every
				// activity above it is gone.
				isSingleActivity = hasSingleActivity(activityName);
				Activity topActivity = activityStack.pop();
				if (topActivity != null && !foundTopActivity) {
					if (isSingleActivity && topActivity.getClass().getSimpleName().equals(activityName)) {
						foundTopActivity = true;
						activityStack.push(topActivity);
						break;
					} else {
						topActivity.finish();
					}
				}
			}
		}
	}

	@Nullable
	public Activity getActivity(@Nullable String activityName) {
		Activity activity = null;
		for (int i = 0; i < activityStack.size(); i++) {
			Activity temp = activityStack.get(i);
			// The loop has no break, so the last match, the one nearest the top, is returned.
			if (temp.getClass().getSimpleName().equals(activityName)) {
				activity = temp;
			}
		}
		return activity;
	}

	@Nullable
	public Activity getCurActivity() {
		// The newest entry on the stack, or null when the stack is empty.
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}

	public void goLoginActivity(@NonNull final Activity activity) {
		GuideActivity.launch(activity,
				new int[]{Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
	}

	public boolean hasActivityExists(@Nullable String activityName) {
		Iterator<Activity> iterator = activityStack.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getClass().getSimpleName().equals(activityName)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasSingleActivity(@Nullable String activityName) {
		int count = 0;
		for (Activity activity : activityStack) {
			if (activity.getClass().getSimpleName().equals(activityName)) {
				count++;
			}
		}
		// True for exactly one match; zero matches or several give false.
		return count == 1;
	}

	public boolean isActivityOnTop(@Nullable Activity activity) {
		// Compares by identity with the top of the stack; an empty stack gives false.
		return !activityStack.isEmpty() && activityStack.peek() == activity;
	}

	@Override
	public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
		activityStack.push(activity);
	}

	@Override
	public void onActivityDestroyed(@NonNull Activity activity) {
		// Keeps destroyed pages off the stack, so lookups and closes only see live ones.
		activityStack.remove(activity);
	}

	public void registerToApplication(@NonNull Application application) {
		application.registerActivityLifecycleCallbacks(this);
	}

	@NonNull
	public Set<Activity> removeGroup(@NonNull String groupName) {
		Set<Activity> activities = activityGroups.remove(groupName);
		if (activities == null) {
			// A group that is absent yields an immutable empty set.
			activities = Collections.emptySet();
		}
		return activities;
	}

	/**
	 * Pages that register themselves (BaseActivity) go on the stack here; one already there from
	 * the lifecycle callbacks is not pushed twice.
	 */
	public void addActivity(@NonNull Activity activity) {
		if (!activityStack.contains(activity)) {
			activityStack.push(activity);
		}
	}

	public void remove(@Nullable Activity activity) {
		activityStack.remove(activity);
	}
}
