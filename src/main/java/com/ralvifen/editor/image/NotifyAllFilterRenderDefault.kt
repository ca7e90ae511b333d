/*
 * A parameterless predicate whose invoke always answers false.
 */
package com.ralvifen.editor.image

object NotifyAllFilterRenderDefault : (() -> Boolean) {
    override fun invoke(): Boolean {
        return false
    }
}
