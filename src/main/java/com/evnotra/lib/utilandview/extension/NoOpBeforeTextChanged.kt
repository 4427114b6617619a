package com.evnotra.lib.utilandview.extension

private object NoOpBeforeTextChanged : Function4<CharSequence?, Int, Int, Int, Unit> {
    /**
     * Ignores the text and all three integers; stateless no-op default.
     */
    override fun invoke(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
}
