/*
 * Turns a status callback into a no-argument call that reports unavailable with empty ids.
 */
package com.ralvifen.local.spaceprop

internal class PhotoStatusNotFound(
    private val callback: (Boolean, String, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke(false, "", "")
    }
}
