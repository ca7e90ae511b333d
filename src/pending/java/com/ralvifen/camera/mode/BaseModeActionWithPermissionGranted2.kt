/*
 * No-op action that ignores the Boolean passed to it.
 */
package com.ralvifen.camera.mode

object BaseModeActionWithPermissionGranted2 : (Boolean) -> Unit {
    override fun invoke(hasRequestedAll: Boolean) {}

}
