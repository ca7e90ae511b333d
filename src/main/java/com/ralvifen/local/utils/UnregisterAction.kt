/*
 * A callback that takes a URL string, ignores it and does nothing.
 */
package com.ralvifen.local.utils

object UnregisterAction : (String) -> Unit {
    override fun invoke(url: String) = Unit
}
