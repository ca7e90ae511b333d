/*
 * Returns the same constant string, written as two UTF-16 escapes, on every call.
 */
package com.ralvifen.local.map.adapter

internal object AssociationGroupAdapterHandleTagProfile1 : () -> String {
    override fun invoke(): String {
        return "\uD83D\uDE0D"
    }
}
