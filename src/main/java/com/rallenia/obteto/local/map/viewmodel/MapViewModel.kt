/*
 * Checks and requests location and camera permissions for the map, and reports the result as
 * Boolean values on permissionFlow. Requests run in a fixed order: location first, then camera.
 * The location callback starts the camera request whether location was granted or denied. The
 * camera callback emits true only when all three permissions are held at that point. Each path
 * needs an initialized top activity. Without one, requests return silently and the check reports
 * false.
 */
package com.rallenia.obteto.local.map.viewmodel

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.map.MapPermissionHelper
import com.rallenia.obteto.zheli.uitls.DialogContentBean
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import utils.AppStateObservable

class MapViewModel : ViewModel() {
    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped, so collectors
     * must subscribe before initPermission or a request runs.
     */
    val permissionFlow = MutableSharedFlow<Boolean>()

    private fun requestCameraPermission() {
        if (!AppStateObservable.isTopActivityInitialized()) return
        val uiContent = DialogContentBean(
            titleFirst = getStrRes(R.string.settings_privacy_camera_head),
            contentFirst = getStrRes(R.string.settings_privacy_camera_subhead),
            titleSecond = getStrRes(R.string.settings_privacy_camera_head),
            contentSecond = getStrRes(R.string.settings_privacy_camera_subhead),
        )
        TrulyPermissionUtil.requestPermission(
            AppStateObservable.getTopActivity(), Manifest.permission.CAMERA, uiContent,
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    // Granting the camera alone is not enough: if location was denied earlier and
                    // the camera is granted now, this still emits false.
                    if (checkHasAllPermission()) {
                        viewModelScope.launch { permissionFlow.emit(true) }
                    } else {
                        viewModelScope.launch { permissionFlow.emit(false) }
                    }
                }

                // The never flag is ignored, so every denial emits false.
                override fun permissionDenied(never: Boolean) {
                    viewModelScope.launch { permissionFlow.emit(false) }
                }
            })
    }

    private fun requestLocationPermission(onResult: () -> Unit) {
        // Without a top activity nothing is requested and onResult is not called, so the camera
        // request and any emission are skipped too.
        if (!AppStateObservable.isTopActivityInitialized()) return

        val uiContent = DialogContentBean(
            titleFirst = getString(R.string.settings_privacy_loacation_head),
            contentFirst = getString(R.string.settings_privacy_location_subhead),
            titleSecond = getString(R.string.settings_privacy_loacation_head),
            contentSecond = getString(R.string.settings_privacy_location_subhead),
        )
        TrulyPermissionUtil.requestPermissions(
            AppStateObservable.getTopActivity(),
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            uiContent, object : IPermissionResultCallback {
                // Both outcomes continue to the camera request, which leaves the final verdict to
                // the combined check in the camera callback.
                override fun permissionGranted() { onResult() }
                override fun permissionDenied(never: Boolean) { onResult() }
            })
    }

    // 检查权限
    fun checkHasAllPermission(): Boolean {
        // Returns false rather than failing when there is no activity to check against.
        if (!AppStateObservable.isTopActivityInitialized()) return false
        val permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        return TrulyPermissionUtil.checkPermission(AppStateObservable.getTopActivity(), permissions)
    }

    fun initPermission() {
        // On the first map entry this returns without emitting, so collectors get no value from
        // this call.
        if(MapPermissionHelper.isFirstEnterMap()) return

        if (checkHasAllPermission()) {
            viewModelScope.launch { permissionFlow.emit(true) }
        } else {
            viewModelScope.launch { permissionFlow.emit(false) }
        }
    }

    fun requestPermission() {
        requestLocationPermission { requestCameraPermission() }
    }

    // 检查所有权限，如果有缺少，弹框请求
    fun showRequestPermissionDialog() {
        // Skips both dialogs when all three permissions are already held.
        if (checkHasAllPermission()) {
            viewModelScope.launch { permissionFlow.emit(true) }
        } else {
            requestLocationPermission { requestCameraPermission() }
        }
    }

}
