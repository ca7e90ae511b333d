/*
 * A do-nothing callback, used as downloadStateInfo's default success action.
 */
package com.ralvifen.local.utils

object NoOpDownloadAction : () -> Unit {
    override fun invoke() = Unit
}
