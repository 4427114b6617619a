package com.evnotra.lib.utilandview.extension

private object PagerChange2 : Function3<Int, Float, Int, Unit> {
    /**
     * Ignores all three arguments; a single stateless instance serves every caller.
     */
    override fun invoke(p1: Int, p2: Float, p3: Int) = Unit
}
