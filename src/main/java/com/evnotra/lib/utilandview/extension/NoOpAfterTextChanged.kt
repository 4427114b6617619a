/*
 * Ignores the given Editable, null included, and returns Unit.
 */
package com.evnotra.lib.utilandview.extension

import android.text.Editable

private object NoOpAfterTextChanged : Function1<Editable?, Unit> {
    override fun invoke(s: Editable?) = Unit
}
