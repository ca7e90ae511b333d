/*
 * Supplies a new, empty ArrayList of Int each time it is invoked, so each caller gets its own
 * list.
 */
package com.ralvifen.local.profile

internal object VisibleItemFactory : () -> ArrayList<Int> {
    override fun invoke(): ArrayList<Int> {
        return ArrayList<Int>()
    }
}
