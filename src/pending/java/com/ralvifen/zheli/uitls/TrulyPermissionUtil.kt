/*
 * Wraps runtime permission requests with a local record, kept in one MMKV domain, of which
 * permissions were last seen as permanently denied. requestPermissions returns early when
 * everything is already granted. Without dialog content it hands the list straight to
 * SettingsLauncher. With dialog content, the stored flags choose between a settings-prompt dialog
 * (step 2) and a hint dialog shown during the system request (step 1). Denial callbacks ask
 * SettingsLauncher about each permission and save the answer, so the next call can go to the
 * settings dialog. The has*Permission shortcuts use checkAllGranted, so a check that finds a grant
 * also clears that permission's flag.
 */
package com.ralvifen.zheli.uitls

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.yac.common.R
import unnamed.PermissionRequestCallback
import unnamed.SettingsLauncher

/**
 * Every member lives in the companion object and is called statically.
 */
@Keep
class TrulyPermissionUtil {


    companion object {
        /**
         * Every flag read and write passes this domain, which keeps the denial flags apart from
         * other MMKV values.
         */
        const val PERMISSION_MMKV_DOMAIN = "truly_permission"

        /**
         * 权限申请，优先调用此方法
         * @param activity Activity
         * @param permissionList List<String> 需要申请的权限
         * @param dialogContentBean DialogContentBean? 对话框内容，不传则系统默认
         * @param resultCallback IPermissionResultCallback 授权结果回调
         */
        fun requestPermissions(
            activity: Activity, permissionList: List<String>,
            dialogContentBean: DialogContentBean?,
            resultCallback: IPermissionResultCallback
        ) {
            // 检查所有权限是否已授予
            if (checkAllGranted(activity, permissionList)) {
                // checkAllGranted has already cleared the flags when it returns true, so the
                // caller is notified with the stored state already reset.
                resultCallback.permissionGranted()
                // 清除拒绝标记
                permissionList.forEach {
                    setPermanentDenied(it, false)
                }
                return
            }

            // 提示内容为空，走系统默认
            if (dialogContentBean == null) {
                // No dialog content means no hint or settings dialog. The stored flags are not
                // consulted here, so a request goes out even for permissions flagged as
                // permanently denied.
                val permissionRequest = SettingsLauncher.from(activity)
                permissionRequest.setPermissions(permissionList)
                permissionRequest.request(object : PermissionRequestCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // Only a full grant reaches permissionGranted.
                            if (allGranted) {
                                // 清除拒绝标记
                                permissionList.forEach {
                                    setPermanentDenied(it, false)
                                }
                                resultCallback.permissionGranted()
                            }
                            // A partial grant is reported by onDenied, which the library calls next.
                        }

                        override fun onDenied(permissions: List<String>, permanently: Boolean) {
                            // 在回调中再次检查是否点击了“不再询问”，并将标记存储到本地
                            permissions.forEach {
                                // The library is asked about each permission instead of copying
                                // the single `permanently` flag. For example, CAMERA denied with
                                // "don't ask again" and RECORD_AUDIO denied normally store true
                                // and false.
                                val isPermanent = SettingsLauncher.isPermanentDenied(activity, it)
                                // 保存每个权限的永久拒绝状态
                                setPermanentDenied(it, isPermanent)
                            }
                            // The caller receives the library's aggregate `permanently` value, not
                            // the per-permission flags saved above.
                            resultCallback.permissionDenied(permanently)
                        }
                    })
                return
            }

            // 判断是步骤1还是步骤2
            if (isPermanentlyDenied(permissionList)) {
                // 步骤2：提示去设置
                val permissionSettingDialog = PermissionSettingDialog(activity, R.style.normal_dialog)
                // The dialog callback reports (false, isClick) once the user acts on it.
                permissionSettingDialog.setDialog(dialogContentBean.titleSecond, dialogContentBean.contentSecond, object : IDialogCallback {
                    override fun settingCallback(isClick: Boolean) {
                        resultCallback.settingDialogCallback(false, isClick)
                    }
                })
                permissionSettingDialog.show()
                // This (true, false) "shown" event is sent right after show(), so callers receive
                // it before the dialog's own (false, isClick) report.
                resultCallback.settingDialogCallback(true, false)
            } else {
                // 步骤1：展示提示弹框
                val hintDialog by lazy {
                    PermissionHintDialog(activity, R.style.no_bg_dialog)
                }
                hintDialog.setDialog(dialogContentBean.titleFirst, dialogContentBean.contentFirst)
                hintDialog.show()
                // This signals that the hint was shown. It is later followed by (false, true) on a
                // full grant or (false, false) on a denial.
                resultCallback.hintDialogCallback(true, false)

                // Proxied to system dialog
                val permissionRequest = SettingsLauncher.from(activity)
                permissionRequest.setPermissions(permissionList)
                permissionRequest.request(object : PermissionRequestCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            hintDialog.dismiss()
                            if (allGranted) {
                                // The flags cleared here are those of the permissions the library
                                // reports, rather than permissionList as in the no-dialog branch.
                                permissions.forEach {
                                    // 每个权限都清除拒绝标记
                                    setPermanentDenied(it, false)
                                }
                                // permissionGranted fires before the hint-closed event, matching
                                // the order used on denial.
                                resultCallback.permissionGranted()
                                resultCallback.hintDialogCallback(false, true)
                            }
                            // A partial grant is reported by onDenied, which the library calls next.
                        }

                        override fun onDenied(permissions: List<String>, permanently: Boolean) {
                            hintDialog.dismiss()
                            // 在回调中再次检查是否点击了“不再询问”
                            permissions.forEach {
                                val isPermanent = SettingsLauncher.isPermanentDenied(activity, it)
                                // 保存每个权限的永久拒绝状态
                                setPermanentDenied(it, isPermanent)
                            }
                            // The denial result goes out before hintDialogCallback(false, false).
                            resultCallback.permissionDenied(permanently)
                            resultCallback.hintDialogCallback(false, false)
                        }

                    })
            }
        }

        /**
         * 权限申请（单个）
         * @param activity Activity
         * @param permission String 需要申请的权限
         * @param content DialogContentBean? 对话框内容，不传则系统默认
         * @param resultCallback IPermissionResultCallback 授权结果回调
         */
        fun requestPermission(activity: Activity, permission: String,
                              content: DialogContentBean?,
                              resultCallback: IPermissionResultCallback) {
            // The single permission is wrapped in a one-element list, so all branching and flag
            // handling are shared with requestPermissions.
            requestPermissions(activity, listOf(permission), content, resultCallback)
        }

        /**
         * 判断权限是否标记为永久拒绝
         * @param permissionList List<String>
         * @return Boolean
         */
        fun isPermanentlyDenied(permissionList: List<String>) = permissionList.any {
            // A missing key reads as false, so a permission never denied counts as not flagged. An
            // empty list returns false because `any` finds no match.
            MMKVHelper.getValue<Boolean>(permanentDeniedKey(it), false, PERMISSION_MMKV_DOMAIN)
        }

        /**
         * 判断传入权限任意其中一个是否被标记为永久拒绝
         * @return Boolean
         */
        fun isAnyPermanentlyDenied(vararg permissions: String) : Boolean {
            // The vararg array is viewed as a list and checked with the same any-match rule.
            return isPermanentlyDenied(permissions.asList())
        }

        /**
         * 保存某个权限的拒绝标记
         * @param permission String 权限描述，如：Manifest.permission.CAMERA
         * @param isDenied Boolean
         */
        private fun setPermanentDenied(permission: String, isDenied: Boolean) {
            val key = permanentDeniedKey(permission)
            // The flag is overwritten rather than merged. Writing false is how every grant path
            // resets it.
            MMKVHelper.putValue(key, isDenied, PERMISSION_MMKV_DOMAIN)
        }

        /**
         * 跳转系统设置页
         * @param context Context
         */
        fun openPermissionSettings(context: Context) {
            // This is the action callers are expected to take after the step-2 settings dialog.
            SettingsLauncher.openAppSettings(context)
        }

        /**
         * 检查所有权限是否已授予，同时更新拒绝标记
         * @param context Context
         * @param permissionList List<String>
         * @return Boolean
         */
        fun checkAllGranted(context: Context, permissionList: List<String>): Boolean {
            // `also` returns the grant result unchanged. The flags are cleared only when it is
            // true; a false result leaves earlier flags as they were.
            return SettingsLauncher.isAllGranted(context, permissionList).also { allGranted ->
                if (allGranted) {
                    permissionList.forEach {
                        // 每个权限都清除拒绝标记
                        setPermanentDenied(it, false)
                    }
                }
            }

        }

        /**
         * 默认的权限键规则
         * @param permission String
         * @return String
         */
        fun permanentDeniedKey(permission: String) = "PermanentDenied_${permission.hashCode()}"

        // region shortcuts
        /**
         * 传入单个权限检查是否已授予，同时更新拒绝标记。参阅{@link checkAllGranted}
         * @param context Context
         * @return Boolean
         */
        fun hasPermission(context: Context, permission: String): Boolean {
            // A one-element list, so a grant clears only this permission's flag.
            return checkAllGranted(context, listOf(permission))
        }

        /**
         * 存储权限检查
         * @param context Context
         * @return Boolean
         */
        fun hasStoragePermission(context: Context): Boolean {
            return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        /**
         * 麦克风权限检查
         * @param context Context
         * @return Boolean
         */
        fun hasRecordAudioPermission(context: Context) : Boolean {
            return hasPermission(context, Manifest.permission.RECORD_AUDIO)
        }

        /**
         * 相机权限检查
         * @param context Context
         * @return Boolean
         */
        fun hasCameraPermission(context: Context): Boolean {
            return hasPermission(context, Manifest.permission.CAMERA)
        }

        /**
         * 位置权限检查
         * @param context Context
         * @return Boolean
         */
        fun hasLocationPermission(context: Context): Boolean {
            // Both location permissions must be granted. A coarse-only grant returns false and
            // leaves both flags as they were.
            return checkAllGranted(context, listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
        }

        /**
         * 通信录权限检查
         * @param context Context
         * @return Boolean
         */
        fun hasContactsPermission(context: Context): Boolean {
            return hasPermission(context, Manifest.permission.READ_CONTACTS)
        }

        /**
         * 检查读取电话状态权限
         * @param context Context
         * @return Boolean
         */
        fun hasPhoneStatePermission(context: Context): Boolean {
            return hasPermission(context, Manifest.permission.READ_PHONE_STATE)
        }
        // endregion
    }





}
