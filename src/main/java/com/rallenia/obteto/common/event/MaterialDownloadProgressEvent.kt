/*
 * Data class with a fixed id while progress and success stay mutable; equality compares all three.
 */
package com.rallenia.obteto.common.event

data class MaterialDownloadProgressEvent(
        val id: String,
        var progress: Int,
        var success: Boolean
)
