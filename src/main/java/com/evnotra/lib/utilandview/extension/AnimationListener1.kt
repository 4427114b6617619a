/*
 * Ignores its animation argument, null included, and returns Unit.
 */
package com.evnotra.lib.utilandview.extension

import android.view.animation.Animation

private object AnimationListener1 : Function1<Animation?, Unit> {
    override fun invoke(animation: Animation?) = Unit
}
