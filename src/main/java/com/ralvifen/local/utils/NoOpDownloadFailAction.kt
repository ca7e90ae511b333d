/*
 * A do-nothing callback, used as downloadStateInfo's default failure action.
 */
package com.ralvifen.local.utils

object NoOpDownloadFailAction : () -> Unit {
    override fun invoke() = Unit
}
