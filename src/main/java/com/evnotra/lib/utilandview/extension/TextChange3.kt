package com.evnotra.lib.utilandview.extension

private object TextChange3 : Function4<CharSequence?, Int, Int, Int, Unit> {
    /**
     * Ignores the text and all three integers; stateless no-op default.
     */
    override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) = Unit
}
