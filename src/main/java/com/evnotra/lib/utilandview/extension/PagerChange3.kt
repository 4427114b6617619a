/*
 * Ignores its integer argument and returns Unit, visible only here.
 */
package com.evnotra.lib.utilandview.extension

private object PagerChange3 : Function1<Int, Unit> {
    override fun invoke(p1: Int) = Unit
}
