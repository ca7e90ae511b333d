/*
 * Wraps a three-argument photo status callback as a function object that passes availability and
 * both ids through unchanged.
 */
package com.ralvifen.local.spaceprop

internal class PhotoStatusForwarder(
    private val callback: (Boolean, String, String) -> Unit
) : (Boolean, String, String) -> Unit {
    override fun invoke(available: Boolean, propId: String, spacePropId: String) {
        callback.invoke(available, propId, spacePropId)
    }
}
