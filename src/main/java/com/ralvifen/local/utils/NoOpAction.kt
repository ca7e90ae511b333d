/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.ralvifen.local.utils

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
