/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value straight to it and
 * exposing it as the function delegate that equality compares.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function1: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function1.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function1
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the same delegate that equals compares, so the two stay consistent in hash-based
     * collections.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
