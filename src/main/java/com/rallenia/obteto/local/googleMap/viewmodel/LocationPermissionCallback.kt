/*
 * Adapts an optional callback to the permission-result interface, invoking it on grant and on
 * denial alike.
 */
package com.rallenia.obteto.local.googleMap.viewmodel

import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback

class LocationPermissionCallback(private val onResult: (() -> Unit)?) : IPermissionResultCallback {

    override fun permissionGranted() {
        onResult?.invoke()
    }

    override fun permissionDenied(never: Boolean) {
        onResult?.invoke()
    }
}
