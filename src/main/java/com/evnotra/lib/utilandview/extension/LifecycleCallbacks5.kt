/*
 * Takes any activity, null included, and returns Unit; visible only inside this file.
 */
package com.evnotra.lib.utilandview.extension

import android.app.Activity

/**
 * 为需要实现Application.ActivityLifecycleCallbacks的部分方法，而实现其他方法的情况
 * 提供一些默认的空实现
 */
private object LifecycleCallbacks5 : Function1<Activity?, Unit> {
    override fun invoke(activity: Activity?) = Unit
}
