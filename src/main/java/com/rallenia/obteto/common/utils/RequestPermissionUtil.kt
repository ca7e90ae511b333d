/*
 * Wraps TrulyPermissionUtil to check whether permissions are held and to request them, with dialog
 * texts picked by which predefined permission list the caller passes. requestPermission compares
 * the given list against the constant lists at the bottom of the object, builds a
 * DialogContentBean when one matches, and forwards the helper's callbacks to caller lambdas.
 * Dialog view and click events for the camera and storage lists are also reported through
 * StatisticUtils as JSON events. jumpToPermissionSettings opens the system app details screen so
 * the user can grant permissions there.
 */
package com.rallenia.obteto.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.rallenia.obteto.common.R
import com.rallenia.obteto.statistic.StatisticUtils
import com.rallenia.obteto.zheli.uitls.DialogContentBean
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject

object RequestPermissionUtil {

    /**
     * 检查是否拥有麦克风权限
     */
    fun checkAudio(context: Context): Boolean {
        return TrulyPermissionUtil.checkRecordAudio(context)
    }

    /**
     * 检查是否拥有相机权限
     */
    fun checkCamera(context: Context): Boolean {
        return TrulyPermissionUtil.checkCamera(context)
    }

    /**
     * 检查permissions是否拥有全部权限
     */
    fun checkPermissions(context: Context, permissionList: List<String>): Boolean {
        // The list is handed to TrulyPermissionUtil unchanged, so the result depends only on how
        // that helper evaluates it.
        return TrulyPermissionUtil.checkPermission(context, permissionList)
    }

    /**
     * 检查是否拥有存储权限
     */
    fun checkStorage(context: Context): Boolean {
        return TrulyPermissionUtil.checkStorage(context)
    }

    /**
     * Every callback defaults to a no-op, so callers pass only the events they need; the never
     * flag of permissionDenied is passed straight through from the helper.
     */
    fun requestPermission(
        activity: Activity,
        permission: List<String>,
        permissionGranted: () -> Unit = {},
        permissionDenied: (never: Boolean) -> Unit = {},
        showPermissionDialog: () -> Unit = {},
        clickAllow: () -> Unit = {},
        clickReject: () -> Unit = {},
        showSettingDialog: () -> Unit = {},
        clickSetting: () -> Unit = {},
        clickCancel:  () -> Unit = {}
    ) {
        // Stays null when the list matches none of the branches, for example
        // NOTIFICATIONS_PERMISSIONS or a list the caller builds with other permissions, and is
        // then passed to the helper as null.
        var dialogContent: DialogContentBean? = null
        // Kotlin list == compares elements in order, not identity, so a fresh
        // listOf(Manifest.permission.CAMERA) matches CAMERA_PERMISSIONS, while [RECORD_AUDIO,
        // CAMERA] matches no branch because CAMERA_AUDIO_PERMISSIONS lists CAMERA first.
        if (permission == PHONE_STATE_PERMISSIONS) {
            // In every branch the first and third arguments use the same title resource, while the
            // second and fourth use different tip resources.
            dialogContent = DialogContentBean(
                activity.getString(R.string.common_request_phone_title),
                activity.getString(R.string.common_request_phone_permission_tip),
                activity.getString(R.string.common_request_phone_title),
                activity.getString(R.string.common_request_phone_setting_tip)
            )
        } else if (permission == CAMERA_STORAGE_PERMISSIONS) {
            dialogContent = DialogContentBean(
                activity.getString(R.string.settings_privacy_cameraandstorage_head),
                activity.getString(R.string.settings_privacy_cameraandstorage_subhead_android),
                activity.getString(R.string.settings_privacy_cameraandstorage_head),
                activity.getString(R.string.settings_privacy_cameraandstorage_subhead)
            )
        } else if (permission == CAMERA_AUDIO_PERMISSIONS) {
            dialogContent = DialogContentBean(
                activity.getString(R.string.settings_privacy_cameraandmic_head),
                activity.getString(R.string.settings_privacy_cameraandmic_subhead_android),
                activity.getString(R.string.settings_privacy_cameraandmic_head),
                activity.getString(R.string.settings_privacy_cameraandmic_subhead)
            )
        } else if (permission == STORAGE_PERMISSIONS) {
            // STORAGE_WRITE_READ_PERMISSIONS is the same list as STORAGE_PERMISSIONS, so passing
            // either one lands in this branch.
            dialogContent = DialogContentBean(
                activity.getString(R.string.settings_privacy_storage_head_android),
                activity.getString(R.string.settings_privacy_storage_subhead_android),
                activity.getString(R.string.settings_privacy_storage_head_android),
                activity.getString(R.string.settings_privacy_stroage_subhead)
            )
        } else if (permission == CAMERA_PERMISSIONS) {
            dialogContent = DialogContentBean(
                activity.getString(R.string.settings_privacy_camera_head),
                activity.getString(R.string.settings_privacy_camera_subhead_ios),
                activity.getString(R.string.settings_privacy_camera_head),
                activity.getString(R.string.settings_privacy_camera_subhead)
            )
        } else if (permission == RECORD_AUDIO_PERMISSIONS) {
            dialogContent = DialogContentBean(
                activity.getString(R.string.settings_privacy_mic_head),
                activity.getString(R.string.settings_privacy_mic_suubhead_android),
                activity.getString(R.string.settings_privacy_mic_head),
                activity.getString(R.string.settings_privacy_mic_subhead)
            )
        }
        // The anonymous callback captures permission, so the statistics step knows which list
        // triggered each dialog event.
        TrulyPermissionUtil.requestPermissions(
            activity, permission, dialogContent,
            object : IPermissionResultCallback {
                override fun permissionGranted() {
                    permissionGranted.invoke()
                }

                override fun permissionDenied(never: Boolean) {
                    permissionDenied.invoke(never)
                }

                /**
                 * 授权弹窗回调
                 * @param isShow 是否显示弹窗
                 * @param isAgree 是否同意授权
                 */
                override fun hintDialogCallback(isShow: Boolean, isAgree: Boolean) {
                    // isShow takes precedence: when it is true the call counts as a view even if
                    // isAgree is also true, and only when isShow is false does isAgree choose
                    // between allow and reject.
                    if (isShow) {
                        showPermissionDialog.invoke()
                        permissionStatistic(permission, isViewDialog = true)
                    } else if (isAgree) {
                        clickAllow.invoke()
                        permissionStatistic(permission, isClickAllow = true)
                    } else {
                        clickReject.invoke()
                        permissionStatistic(permission, isClickReject = true)
                    }
                }


                /**
                 * 授权失败回调
                 * @param isShow 是否显示弹窗
                 * @param isGoSetting 是否前去设置
                 */
                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                    // Uses the same precedence as the hint dialog (isShow first, then
                    // isGoSetting), but no statistics are sent for the settings dialog.
                    if (isShow) {
                        showSettingDialog.invoke()
                    } else if (isGoSetting) {
                        clickSetting.invoke()
                    } else {
                        clickCancel.invoke()
                    }
                }
            }
        )
    }

    /**
     * Only the camera-and-storage, camera and storage lists send events; any other list, including
     * CAMERA_AUDIO_PERMISSIONS, falls through the when without a report. The flags are nullable
     * and tested with == true, so null counts as false, and each call site sets a single flag, so
     * one event goes out per call.
     */
    private fun permissionStatistic(
        permission: List<String>, isViewDialog: Boolean? = false,
        isClickAllow: Boolean? = false, isClickReject: Boolean? = false
    ) {
        when (permission) {
            // CAMERA_STORAGE_PERMISSIONS is reported under the camera page, not the photo page,
            // even though it also asks for storage.
            CAMERA_STORAGE_PERMISSIONS, CAMERA_PERMISSIONS -> {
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

            STORAGE_PERMISSIONS -> {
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
    }

    /**
     * PageCameraDialog相机弹窗上报PageCameraDialog
     *
     */
    private fun cameraDialogViewStatistic() {
        // JSONObject.put can throw JSONException; it is caught and printed here, so a failed
        // report never interrupts the permission flow.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageCameraDialog")
            StatisticUtils.onEventStatistic("viewDialog", jsonObject)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * PageCameraDialog 相机点击弹窗-PageCameraDialog
     *
     * @param isClickAllow 是否点击允许 -true 允许按钮 -false 拒绝按钮
     */
    private fun cameraDialogClickStatistic(isClickAllow: Boolean) {
        // Uses the same page value as the view event, and the card key separates allow
        // (agree_card) from reject (disagree_card).
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PageCameraDialog")
            if (isClickAllow) {
                jsonObject.put("card", "agree_card")
            } else {
                jsonObject.put("card", "disagree_card")
            }
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 图库点击弹窗上报-PagePhotoDialog
     *
     * @param isClickAllow 是否点击允许 -true 允许按钮 -false 拒绝按钮
     */
    private fun storageDialogClickStatistic(isClickAllow: Boolean) {
        // Mirrors cameraDialogClickStatistic but reports under PagePhotoDialog, so camera and
        // storage taps stay apart in the event data.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePhotoDialog")
            if (isClickAllow) {
                jsonObject.put("card", "agree_card")
            } else {
                jsonObject.put("card", "disagree_card")
            }
            StatisticUtils.onEventStatistic("clickWidget", jsonObject)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun jumpToPermissionSettings(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package: URI such as package:com.example.app selects this app's details page.
        // startActivity is not inside a try, so any exception it throws reaches the caller.
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivity(intent)
    }


    /**
     * 图库弹窗上报：PagePhotoDialog
     *
     */
    private fun storageDialogViewStatistic() {
        // Sends the same viewDialog event name as the camera view report, and only the page value
        // tells them apart.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("page", "PagePhotoDialog")
            StatisticUtils.onEventStatistic("viewDialog", jsonObject)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * requestPermission matches this list to choose the phone title and tip texts; it has no
     * statistics branch.
     */
    val PHONE_STATE_PERMISSIONS =
        listOf(Manifest.permission.READ_PHONE_STATE)

    /**
     * 相机和存储权限申请
     */
    val CAMERA_STORAGE_PERMISSIONS =
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * 相机和录音权限申请
     */
    val CAMERA_AUDIO_PERMISSIONS =
        listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

    /**
     * Order matters when requestPermission matches lists, so the same three permissions in another
     * order get no dialog texts.
     */
    val STORAGE_WRITE_READ_PERMISSIONS =
        listOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    /**
     * 存储授权
     */
    val STORAGE_PERMISSIONS = STORAGE_WRITE_READ_PERMISSIONS

    /**
     * 相机授权列表
     */
    val CAMERA_PERMISSIONS =
        listOf(Manifest.permission.CAMERA)

    /**
     * 提醒权限
     */
    val NOTIFICATIONS_PERMISSIONS =
        listOf(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * Matched for the microphone texts; like CAMERA_AUDIO_PERMISSIONS, it sends no dialog
     * statistics.
     */
    val RECORD_AUDIO_PERMISSIONS =
        listOf(Manifest.permission.RECORD_AUDIO)
}
