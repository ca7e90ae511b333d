/*
 * Generic event pairing a changed item with its add, remove or update code.
 */
package com.rallenia.obteto.gallery.picker.event

import kotlin.annotation.AnnotationRetention

class SourceChangedEvent<T>(val t: T, @param:ChangeType @field:ChangeType val type: Int) {

    /**
     * SOURCE retention keeps this annotation out of compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChangeType {
        companion object {
            const val TYPE_ADD = 1
            const val TYPE_REMOVE = 2
            const val TYPE_UPDATE = 3
        }
    }
}
