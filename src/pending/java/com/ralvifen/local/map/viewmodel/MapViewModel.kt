/*
 * Checks and requests coarse location, fine location and camera permissions against the current
 * activity, and reports the outcome through permissionState. requestPermission emits true at once
 * when all three are already held. Otherwise it asks for location first, and the camera request
 * follows through PermissionCallback. The camera callback then rechecks all three permissions
 * before emitting. Emissions are launched in viewModelScope, so they are tied to this view model's
 * lifetime.
 */
package com.ralvifen.local.map.viewmodel

import android.Manifest
import com.ralvifen.zheli.uitls.DialogContentBean
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.rallenia.obteto.R
import unnamed.MutableFlowSource
import unnamed.ResourceUtil
import unnamed.SharedFlowFactory
import unnamed.ViewModelBase
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import utils.AppStateObservable

class MapViewModel : ViewModelBase() {

    // Emits whether location and camera permissions ended up granted
    val permissionState: MutableFlowSource<Boolean> = SharedFlowFactory.create<Boolean>()

    /**
     * Without a current activity this returns false. Otherwise it is true only when every one of
     * the three permissions is held.
     */
    fun hasAllPermissions(): Boolean =
        if (!AppStateObservable.hasCurrentActivity()) false
        else listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
        ).let { TrulyPermissionUtil.hasPermissions(AppStateObservable.currentActivity(), it) }

    fun requestCameraPermission() {
        if (!AppStateObservable.hasCurrentActivity()) return
        val contentBean = DialogContentBean(
            ResourceUtil.getString(R.string.settings_privacy_camera_head),
            ResourceUtil.getString(R.string.settings_privacy_camera_subhead),
            ResourceUtil.getString(R.string.settings_privacy_camera_head),
            ResourceUtil.getString(R.string.settings_privacy_camera_subhead)
        )
        TrulyPermissionUtil.requestPermission(
            AppStateObservable.currentActivity(),
            Manifest.permission.CAMERA,
            contentBean,
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    // Granting the camera alone is not enough. If location was denied in the
                    // earlier step, this recheck fails and false is emitted.
                    if (hasAllPermissions()) viewModelScope.launch {
                        permissionState.emit(true)
                    }
                    else viewModelScope.launch {
                        permissionState.emit(false)
                    }
                }

                // The never flag is ignored, so every kind of denial emits false.
                override fun permissionDenied(never: Boolean) {
                    viewModelScope.launch {
                        permissionState.emit(false)
                    }
                }
            }
        )
    }

    fun requestLocationPermission(callback: () -> Unit) {
        // With no activity this returns before the dialog, so the callback never runs and
        // requestPermission emits nothing.
        if (!AppStateObservable.hasCurrentActivity()) return
        val contentBean = DialogContentBean(
            ResourceUtil.stringOf(R.string.settings_privacy_loacation_head),
            ResourceUtil.stringOf(R.string.settings_privacy_location_subhead),
            ResourceUtil.stringOf(R.string.settings_privacy_loacation_head),
            ResourceUtil.stringOf(R.string.settings_privacy_location_subhead)
        )
        TrulyPermissionUtil.requestPermissions(
            AppStateObservable.currentActivity(),
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            contentBean,
            PermissionCallback(callback)
        )
    }

    /**
     * Entry point. It skips both dialogs when everything is already granted.
     */
    fun requestPermission() {
        if (hasAllPermissions()) {
            viewModelScope.launch {
                permissionState.emit(true)
            }
        } else requestLocationPermission {
            // The camera is asked for whether or not location was granted
            requestCameraPermission()
        }
    }

    /**
     * Both outcomes run the same callback, so the caller cannot tell a grant from a denial.
     */
    class PermissionCallback(
        private val callback: () -> Unit
    ) : IPermissionResultCallback {
        override fun permissionDenied(never: Boolean) {
            callback()
        }

        override fun permissionGranted() {
            callback()
        }
    }

}
