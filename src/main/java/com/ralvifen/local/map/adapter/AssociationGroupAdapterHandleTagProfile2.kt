/*
 * Returns the same constant string, in #RRGGBB form, on every call.
 */
package com.ralvifen.local.map.adapter

internal object AssociationGroupAdapterHandleTagProfile2 : () -> String {
    override fun invoke(): String {
        return "#60EE55"
    }
}
