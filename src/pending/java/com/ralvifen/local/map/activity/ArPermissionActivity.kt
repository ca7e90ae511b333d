/*
 * Asks the user for camera and location permission before AR exploring, with one button whose text
 * and action depend on what is already granted. When neither permission is held, the button builds
 * a chain of system requests that ends by closing the page. When either permission is held, it
 * opens the app settings and flags the return. onResume re-checks both permissions, logs those
 * that survived the settings visit, and closes the page once both are granted. Each grant or
 * denial from a request callback is tracked, and a denial refreshes the button state.
 */
package com.ralvifen.local.map.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import com.ralvifen.local.storyConsume.activity.BaseViewBindActivity
import com.ralvifen.track.LocalTrack
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import com.rallenia.obteto.databinding.ActivityArPermissionBinding
import unnamed.ChainTask
import unnamed.PermissionRequester
import unnamed.SystemBarHelper

/**
 * 权限页或者权限弹窗 描述用户对权限的操作
 */
class ArPermissionActivity : BaseViewBindActivity<ActivityArPermissionBinding>() {

  private var hasCameraPermission = false
  private var hasLocationPermission = false
  /**
   * Set only after the settings page is opened, so that onResume re-checks permissions only on the
   * way back from settings.
   */
  private var pendingSettingsReturn = false

  fun onBackClick(view: View) {
    finish()
  }

  /**
   * The branch follows the button text set in updatePermissionState: the request path runs only
   * while neither permission is held.
   */
  fun onAgreeClick(view: View) {
    // 这里处理的是用户没有授权后的点击，需要去获取权限
    if (!hasCameraPermission && !hasLocationPermission) {
      // requestRun is the last task of the chain, requestRun2 the first one
      var requestRun: ChainTask? = null
      // Location comes first in the chain, so when both are missing the user sees the location
      // prompt before the camera prompt.
      if (!TrulyPermissionUtil.isLocationGranted(this)) {
        requestRun = LocationPermissionRequest(this)
      }
      val requestRun2: ChainTask?
      if (!TrulyPermissionUtil.isCameraGranted(this)) {
        val cameraRequest = CameraPermissionRequest(this)
        if (requestRun == null) {
          requestRun = cameraRequest
          requestRun2 = cameraRequest
        } else {
          // The camera request is linked after location; the head stays on location and the tail
          // advances to the task just linked.
          requestRun.setNext(cameraRequest)
          requestRun2 = requestRun
          requestRun = requestRun.next()
        }
      } else {
        requestRun2 = requestRun
      }
      // 所有权限都有了，直接退出吧
      requestRun?.setNext(FinishRunnable(this))
      // Starts the chain at its head. For example, with both missing it runs location, then
      // camera, then finish; with only camera missing it runs camera, then finish. Each step
      // advances only from a grant callback.
      requestRun2?.run()
      LocalTrack.clickWidgetAsync {
        val params = LocalTrack.PageParams()
        params.withParam("page", "PageRadarNoRight")
        params.withParam("card", "agree_to_explore")
        params.toJson()
      }
    } else {
      // 这里处理的是用户拒绝后的点击，需要去跳转页面配置了
      LocalTrack.clickWidgetAsync {
        val params = LocalTrack.PageParams()
        params.withParam("page", "PageRadarNoRight")
        params.withParam("card", "go_to_settings")
        params.toJson()
      }
      TrulyPermissionUtil.openAppSettings(this)
      // Set after launching settings so that the following onResume treats the return as coming
      // from settings.
      pendingSettingsReturn = true
    }
  }

  override fun initData(bundle: Bundle?) {
    super.initData(bundle)
    updatePermissionState()
  }

  override fun initListener() {
    super.initListener()
    viewBind.btnBack.setOnClickListener(View.OnClickListener(::onBackClick))
    viewBind.btnStart.setOnClickListener(View.OnClickListener(::onAgreeClick))
  }

  override fun initArguments(bundle: Bundle?) {
    super.initArguments(bundle)
    val systemBar = SystemBarHelper.of(this)
    systemBar.barColor(com.rallenia.obteto.R.color.transparent)
    systemBar.darkIcons(true)
    systemBar.commit()
  }

  fun updatePermissionState() {
    hasLocationPermission = TrulyPermissionUtil.checkPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    hasCameraPermission = TrulyPermissionUtil.checkPermissions(Manifest.permission.CAMERA)
    // The text is the settings label if either permission is held and the confirm label only when
    // neither is held.
    val btnText = if (hasCameraPermission || hasLocationPermission) {
      getString(com.rallenia.obteto.R.string.map_ar_explore_rights_tosetting)
    } else {
      getString(com.rallenia.obteto.R.string.map_ar_explore_rights_allowconfirm)
    }
    viewBind.btnStart.text = btnText
  }

  /**
   * At the call sites, cardType is "1" for a system request result and "0" for a check after
   * returning from settings; actionId is "1" for granted and "0" for denied.
   */
  fun trackPermission(card: String, cardType: String, actionId: String) {
    LocalTrack.clickWidgetAsync {
      val params = LocalTrack.PageParams()
      params.withParam("page", "PageRadarNoRight")
      params.withParam("card", card)
      params.withParam("card_type", cardType)
      params.withParam("action_id", actionId)
      params.toJson()
    }
  }

  override fun onResume() {
    super.onResume()
    // 如果是从系统设置页面返回，需要检查是否已经授权，(用户有可能取消授权)
    if (pendingSettingsReturn) {
      pendingSettingsReturn = false
      val currentHasLocationPermission = TrulyPermissionUtil.isLocationGranted(this)
      val currentHasCameraPermission = TrulyPermissionUtil.isCameraGranted(this)

      // Only a permission that was held before leaving for settings and is still held now gets
      // tracked; a permission newly granted there is not tracked here.
      if (hasLocationPermission && currentHasLocationPermission) {
        trackPermission("location_permission_card", "0", "1")
      }

      if (hasCameraPermission && currentHasCameraPermission) {
        trackPermission("camera_permission_card", "0", "1")
      }

      updatePermissionState()
    }

    // 如果权限已经都授予，直接关闭页面
    if (TrulyPermissionUtil.isLocationGranted(this) && TrulyPermissionUtil.isCameraGranted(this)) {
      // This runs on every resume, including the first one, so the page closes as soon as both
      // permissions are granted, whichever path granted them.
      finish()
    }
  }

  /**
   * Requests camera permission and moves to the next task in the chain only when it is granted.
   */
  private class CameraPermissionRequest(private val activity: ArPermissionActivity) : ChainTask() {
    override fun run() {
      PermissionRequester.requestCamera(
          activity, CameraPermissionCallback(activity, this)
      )
    }

    private class CameraPermissionCallback(
        private val activity: ArPermissionActivity,
        private val request: CameraPermissionRequest,
    ) : IPermissionResultCallback {
      override fun settingDialogCallback(
          isCancel: Boolean, displayDialog: Boolean,
      ) {
        super.settingDialogCallback(isCancel, displayDialog)
      }

      override fun hintDialogCallback(
          isCancel: Boolean,
          displayDialog: Boolean,
      ) {
        super.hintDialogCallback(isCancel, displayDialog)
      }

      override fun permissionGranted() {
        super.permissionGranted()
        activity.trackPermission("camera_permission_card", "1", "1")
        // Advances the chain to the next request or to the finishing task.
        request.runNext()
      }

      override fun permissionDenied(showDialog: Boolean) {
        super.permissionDenied(showDialog)
        activity.trackPermission("camera_permission_card", "1", "0")
        // A denial does not call runNext, so the rest of the chain is dropped; the page stays open
        // with its button updated to the new state.
        activity.updatePermissionState()
      }
    }
  }

  private class LocationPermissionRequest(private val activity: ArPermissionActivity) : ChainTask() {
    override fun run() {
      PermissionRequester.requestLocation(
          activity, LocationPermissionCallback(activity, this)
      )
    }

    private class LocationPermissionCallback(
        private val activity: ArPermissionActivity,
        private val request: LocationPermissionRequest,
    ) : IPermissionResultCallback {
      override fun settingDialogCallback(
          isCancel: Boolean, displayDialog: Boolean,
      ) {
        super.settingDialogCallback(isCancel, displayDialog)
      }

      override fun hintDialogCallback(
          isCancel: Boolean,
          displayDialog: Boolean,
      ) {
        super.hintDialogCallback(isCancel, displayDialog)
      }

      override fun permissionGranted() {
        super.permissionGranted()
        activity.trackPermission("location_permission_card", "1", "1")
        request.runNext()
      }

      override fun permissionDenied(showDialog: Boolean) {
        super.permissionDenied(showDialog)
        activity.trackPermission("location_permission_card", "1", "0")
        activity.updatePermissionState()
      }
    }
  }

  /**
   * The last link of every request chain, so the page closes once every requested permission has
   * been granted.
   */
  private class FinishRunnable(private val activity: ArPermissionActivity) : ChainTask() {
    override fun run() {
      activity.finish()
    }
  }
}
