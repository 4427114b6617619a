/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it. Equality and
 * hashing follow the wrapped function, so two wrappers around the same function instance compare
 * as equal.
 */
package com.evnotra.crazy.ui.motherbabychange

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // The hash comes from the same delegate, which keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
