/*
 * No-op action with no arguments, for callers expecting a () -> Unit.
 */
package com.ralvifen.camera.mode

object BaseModeActionWithPermissionGranted1 : () -> Unit {
    override fun invoke() {}
}
