/*
 * Reports the progress and success of the item with this id.
 */
package com.ralvifen.common.event

/**
 * As a data class, equality and hashCode compare all three fields.
 */
data class MaterialDownloadProgressEvent(
    val id: String, var progress: Int, var success: Boolean
) {
}
