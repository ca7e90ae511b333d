/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two adapters around the same lambda compare equal and hash alike.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.inputpanel

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }
    /**
     * Equality accepts any Observer that is also a FunctionAdapter, not only this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
