/*
 * Wraps TrulyPermissionUtil for runtime permission checks and requests, choosing dialog text by
 * which of the predefined permission lists the caller passes. requestPermission compares the given
 * list by content against the constants below, builds a DialogContentBean from string resources
 * (or passes null when nothing matches), and turns IPermissionResultCallback events into calls on
 * the caller's optional lambdas. Hint-dialog events are also routed through permissionStatistic,
 * which sends StatisticUtils events only for the camera and storage lists.
 * jumpToPermissionSettings is separate and opens the system details screen for this app.
 */
package com.ralvifen.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralvifen.common.R
import com.ralvifen.statistic.StatisticUtils
import com.ralvifen.zheli.uitls.DialogContentBean
import com.ralvifen.zheli.uitls.IPermissionResultCallback
import com.ralvifen.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject

object RequestPermissionUtil {

    /**
     * Each list is matched with ==, which for Kotlin lists compares elements in order, so a
     * caller's list must hold the same permissions in the same order to get the tailored dialog
     * text.
     */
    val PHONE_STATE_PERMISSIONS = listOf(
        Manifest.permission.READ_PHONE_STATE
    )

    val CAMERA_STORAGE_PERMISSIONS = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    val CAMERA_AUDIO_PERMISSIONS = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    )
    val STORAGE_WRITE_READ_PERMISSIONS = listOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * Same list object under a second name, so requestPermission and permissionStatistic treat
     * both names alike.
     */
    val STORAGE_PERMISSIONS = STORAGE_WRITE_READ_PERMISSIONS

    val CAMERA_PERMISSIONS = listOf(
        Manifest.permission.CAMERA,
    )
    /**
     * No branch in requestPermission matches this list, so requesting it passes null dialog
     * content and sends no statistics.
     */
    val NOTIFICATIONS_PERMISSIONS = listOf(
        Manifest.permission.POST_NOTIFICATIONS
    )
    val RECORD_AUDIO_PERMISSIONS = listOf(
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Sends a clickWidget event on the camera dialog page, with agree_card or disagree_card
     * depending on the user's choice.
     */
    private fun cameraDialogClickStatistic(isAuthorization: Boolean) {
        // JSONObject.put can throw JSONException; the catch prints the trace and drops the event
        // so a failure never reaches the permission flow.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageCameraDialog")
            if (isAuthorization) {
                jsonObject.put("card", "agree_card")
            } else {
                jsonObject.put("card", "disagree_card")
            }
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a viewDialog event for the camera dialog page when the hint dialog is shown.
     */
    private fun cameraDialogViewStatistic() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageCameraDialog")
            StatisticUtils.onEventStatistic("viewDialog", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkAudio(context: Context) = TrulyPermissionUtil.hasAudioPermission(context)

    fun checkCamera(context: Context) = TrulyPermissionUtil.hasCameraPermission(context)

    fun checkPermissions(context: Context, permissionList: List<String>) =
        TrulyPermissionUtil.hasPermissions(context, permissionList)

    fun checkStorage(context: Context) = TrulyPermissionUtil.hasStoragePermission(context)

    @JvmStatic
    fun jumpToPermissionSettings(activity: Activity) {
        val intent = Intent()
        // This string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS; with a
        // package: URI it opens the details screen of the app named in that URI.
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.parse("package:${activity.packageName}")
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * Every callback has an empty default, so callers supply only the events they care about;
     * permissionDenied receives the never flag from the underlying callback unchanged.
     */
    fun requestPermission(
        activity: Activity,
        permission: List<String>,
        permissionGranted: () -> Unit = {},
        permissionDenied: (Boolean) -> Unit = {},
        showPermissionDialog: () -> Unit = {},
        clickAllow: () -> Unit = {},
        clickReject: () -> Unit = {},
        showSettingDialog: () -> Unit = {},
        clickSetting: () -> Unit = {},
        clickCancel: () -> Unit = {},
    ) {
        TrulyPermissionUtil.requestPermission(
            activity,
            permission,
            if (permission == PHONE_STATE_PERMISSIONS) {
                // In each branch the first and third arguments are the same head string; the
                // second is the Android-specific subhead, and the fourth is the plain subhead (the
                // phone branch uses its permission tip and setting tip).
                DialogContentBean(
                    activity.getString(R.string.common_request_phone_title),
                    activity.getString(R.string.common_request_phone_permission_tip),
                    activity.getString(R.string.common_request_phone_title),
                    activity.getString(R.string.common_request_phone_setting_tip)
                )
            } else if (permission == CAMERA_STORAGE_PERMISSIONS) {
                DialogContentBean(
                    activity.getString(R.string.settings_privacy_cameraandstorage_head),
                    activity.getString(R.string.settings_privacy_cameraandstorage_subhead_android),
                    activity.getString(R.string.settings_privacy_cameraandstorage_head),
                    activity.getString(R.string.settings_privacy_cameraandstorage_subhead)
                )
            } else if (permission == CAMERA_AUDIO_PERMISSIONS) {
                DialogContentBean(
                    activity.getString(R.string.settings_privacy_cameraandmic_head),
                    activity.getString(R.string.settings_privacy_cameraandmic_subhead_android),
                    activity.getString(R.string.settings_privacy_cameraandmic_head),
                    activity.getString(R.string.settings_privacy_cameraandmic_subhead)
                )
            } else if (permission == STORAGE_PERMISSIONS) {
                DialogContentBean(
                    activity.getString(R.string.settings_privacy_storage_head_android),
                    activity.getString(R.string.settings_privacy_storage_subhead_android),
                    activity.getString(R.string.settings_privacy_storage_head_android),
                    activity.getString(R.string.settings_privacy_stroage_subhead)
                )
            } else if (permission == CAMERA_PERMISSIONS) {
                DialogContentBean(
                    activity.getString(R.string.settings_privacy_camera_head),
                    activity.getString(R.string.settings_privacy_camera_subhead_android),
                    activity.getString(R.string.settings_privacy_camera_head),
                    activity.getString(R.string.settings_privacy_camera_subhead)
                )
            } else if (permission == RECORD_AUDIO_PERMISSIONS) {
                DialogContentBean(
                    activity.getString(R.string.settings_privacy_mic_head),
                    activity.getString(R.string.settings_privacy_mic_suubhead_android),
                    activity.getString(R.string.settings_privacy_mic_head),
                    activity.getString(R.string.settings_privacy_mic_subhead)
                )
            } else null,
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    permissionGranted.invoke()
                }

                override fun permissionDenied(never: Boolean) {
                    permissionDenied.invoke(never)
                }

                // isShow set means the hint dialog has just appeared; otherwise isAgree tells
                // which button closed it.
                override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
                    if (isShow) {
                        showPermissionDialog()
                        // The positional true fills isViewDialog, so this records a dialog view.
                        permissionStatistic(permission, true)
                    } else {
                        if (isAgree) {
                            clickAllow()
                            permissionStatistic(permission, isClickAllow = true)
                        } else {
                            clickReject()
                            permissionStatistic(permission, isClickReject = true)
                        }
                    }
                }

                // The setting dialog only forwards to the caller's lambdas and records no
                // statistics.
                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                    if (isShow) {
                        showSettingDialog()
                    } else {
                        if (isGoSetting) {
                            clickSetting()
                        } else {
                            clickCancel()
                        }
                    }
                }
            }
        )

    }

    /**
     * Flags are nullable; the == true checks treat null the same as false. Each call in this file
     * sets exactly one flag, so one event is sent at most.
     */
    private fun permissionStatistic(permission: List<String>, isViewDialog: Boolean? = false
                                    , isClickAllow: Boolean? = false, isClickReject: Boolean? = false) {
        // Camera-with-storage and camera-only requests both report under the camera dialog page. A
        // list equal to STORAGE_PERMISSIONS cannot also match here, because its contents differ
        // from both camera lists.
        if (permission == CAMERA_STORAGE_PERMISSIONS || permission == CAMERA_PERMISSIONS) {
            if (isViewDialog == true) {
                cameraDialogViewStatistic()
            }
            if (isClickAllow == true) {
                cameraDialogClickStatistic(true)
            }
            if (isClickReject == true) {
                cameraDialogClickStatistic(false)
            }
        }

        // Storage requests report under the photo dialog page rather than the camera one.
        if (permission == STORAGE_PERMISSIONS) {
            if (isViewDialog == true) {
                storageDialogViewStatistic()
            }
            if (isClickAllow == true) {
                storageDialogClickStatistic(true)
            }
            if (isClickReject == true) {
                storageDialogClickStatistic(false)
            }
        }
    }

    /**
     * Same event shape as cameraDialogClickStatistic, but with the photo dialog page name.
     */
    private fun storageDialogClickStatistic(isAuthorization: Boolean) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePhotoDialog")
            if (isAuthorization) {
                jsonObject.put("card", "agree_card")
            } else {
                jsonObject.put("card", "disagree_card")
            }
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a viewDialog event for the photo dialog page, catching and printing any exception just
     * like the other helpers.
     */
    private fun storageDialogViewStatistic() {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePhotoDialog")
            StatisticUtils.onEventStatistic("viewDialog", jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
