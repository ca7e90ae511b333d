/*
 * Wraps a plain lambda so it can be registered as a lifecycle Observer and forwards every value to
 * that lambda.
 */
package com.rallenia.obteto.local.chat.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any) -> Unit,
) : Observer<Any>, FunctionAdapter {

    override fun onChanged(t: Any) {
        function(t)
    }

    /**
     * Equality and hashCode depend only on the wrapped function, so a new adapter around the same
     * lambda compares equal to an earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
