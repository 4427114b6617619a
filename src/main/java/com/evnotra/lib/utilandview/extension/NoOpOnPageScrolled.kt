package com.evnotra.lib.utilandview.extension

private object NoOpOnPageScrolled : Function3<Int, Float, Int, Unit> {
    /**
     * Ignores all three arguments; a single stateless instance serves every caller.
     */
    override fun invoke(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
}
