/*
 * Checks and requests Android runtime permissions through XXPermissions, and keeps a stored
 * "permanently denied" flag for each permission in its own MMKV domain. Checks and grants reset
 * the flags to false, while denial callbacks set each one from the library's permanent-denial
 * test. requestPermissions returns at once if everything is already granted. Otherwise it requests
 * directly when no dialog content is given, shows a settings dialog when any permission is
 * flagged, or shows a hint dialog while the system prompt runs. Results reach the caller through
 * IPermissionResultCallback, and a full grant covering both location permissions posts an event
 * through ZapTicket.
 */
package com.rallenia.obteto.zheli.uitls

import android.app.Activity
import android.content.Context

import androidx.annotation.Keep

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.yac.common.R
import com.rallenia.obteto.yac.core.zap.ZapTicket

import org.json.JSONObject

@Keep
class TrulyPermissionUtil {

    companion object {
        /**
         * All permanent-denial flags are read and written in this MMKV domain, kept apart from
         * other stored values.
         */
        private const val PERMISSION_MMKV_DOMAIN = "truly_permission"

        //region 权限状态检测
        fun checkPermission(context: Context, permission: String): Boolean {
            return checkPermission(context, listOf(permission))
        }

        /**
         * Vararg form of the list overload below: true when at least one of the given permissions
         * has a stored flag.
         */
        fun isPermanentDenied(vararg permissions: String): Boolean {
            return isPermanentDenied(permissions.asList())
        }

        fun checkPermission(context: Context, permissionList: List<String>): Boolean {
            // When this is true, every listed permission's flag is reset to false, so a grant made
            // later in system settings clears an earlier permanent denial.
            val ret = XXPermissions.isGranted(context, permissionList)
            if (ret) {
                permissionList.forEach{permission->
                    setPermissionPermanentDenied(permission, false)
                }
            }
            return ret
        }

        /**
         * Reads only the stored flags, not the live permission state, and returns on the first
         * flagged entry. A key that was never written defaults to false, and an empty list returns
         * false.
         */
        fun isPermanentDenied(permissions: List<String>): Boolean {
            permissions.forEach {
                if ((MMKVHelper.getValue(genPermissionPermanentDenied(it),
                        false, PERMISSION_MMKV_DOMAIN) as Boolean)
                ) return true
            }
            return false
        }

        /**
         * 永久拒绝状态的存储key：前缀 + 权限名的hashCode
         */
        private fun genPermissionPermanentDenied(permission: String): String {
            // The key depends only on the string content through hashCode, so the same permission
            // always maps to the same key across runs.
            return "PermanentDenied_" + permission.hashCode()
        }

        private fun notifyPermissionGranted(permissionList: List<String>) {
            // Only a list holding both fine and coarse location triggers the event; a request for
            // just one of them posts nothing.
            if (permissionList.contains("android.permission.ACCESS_FINE_LOCATION") &&
                permissionList.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                val json = JSONObject()
                json.put("name", "LocationAuthorizationDidChange")
                val body = JSONObject()
                body.put("locationSwitch", "on")
                json.put("body", body)
                // The empty onLost and onResult handlers mean the event's delivery outcome is
                // ignored.
                ZapTicket("xevent").let { router ->
                    router.withAction("postEvent")
                            .withServiceParams(json)
                            .onLost { }
                            .onResult { }
                            .ship()
                }
            }
        }

        private fun setPermissionPermanentDenied(permission: String, isPermanentDenied: Boolean) {
            val key = genPermissionPermanentDenied(permission)
            MMKVHelper.putValue(key, isPermanentDenied, PERMISSION_MMKV_DOMAIN)
        }

        fun checkCamera(context: Context): Boolean {
            return checkPermission(context, "android.permission.CAMERA")
        }

        fun checkContacts(context: Context): Boolean {
            return checkPermission(context, "android.permission.READ_CONTACTS")
        }

        /**
         * Returns true only if the check on both location permissions passes; if it does, both
         * flags are cleared together.
         */
        fun checkLocation(context: Context): Boolean {
            return checkPermission(
                context, listOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            )
        }

        fun checkPhoneState(context: Context): Boolean {
            return checkPermission(context, "android.permission.READ_PHONE_STATE")
        }

        fun checkRecordAudio(context: Context): Boolean {
            return checkPermission(context, "android.permission.RECORD_AUDIO")
        }

        fun checkStorage(context: Context): Boolean {
            return checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
        }
        // endregion

        /**
         * 打开应用的系统权限设置页
         */
        fun gotoSystemSetting(context: Context) {
            XXPermissions.startPermissionActivity(context)
        }

        // region 权限申请
        fun requestPermission(
            activity: Activity,
            permission: String,
            dialogContentBean: DialogContentBean?,
            resultCallback: IPermissionResultCallback
        ) {
            requestPermissions(
                activity,
                listOf(permission),
                dialogContentBean,
                resultCallback
            )
        }

        fun requestPermissions(
            activity: Activity,
            permissionList: List<String>,
            dialogContentBean: DialogContentBean?,
            resultCallback: IPermissionResultCallback
        ) {
            // When everything is already granted, the caller hears permissionGranted with no
            // dialog, no system prompt and no location event; the flags were already reset inside
            // checkPermission.
            if (checkPermission(activity,permissionList)) {
                resultCallback.permissionGranted()
                permissionList.forEach {permission->
                    setPermissionPermanentDenied(permission,false)
                }
                return
            }
            //如果dialogContentBean为空，则进行普通的申请弹框
            if (null == dialogContentBean) {
                // Plain path: the caller supplied no dialog text, so only the system prompt
                // appears.
                XXPermissions.with(activity)
                    .permission(permissionList)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                            // Flags are cleared before permissionGranted is called, so a caller
                            // that re-checks isPermanentDenied from inside the callback sees
                            // false.
                            if (all) {
                                permissionList.forEach {
                                    setPermissionPermanentDenied(it, false)
                                }
                                resultCallback.permissionGranted()

                                // 通知定位授权事件
                                TrulyPermissionUtil.notifyPermissionGranted(permissionList)
                            }
                            // A partial grant is reported by onDenied, which the library calls next.
                        }

                        override fun onDenied(
                            permissions: MutableList<String>, doNotAskAgain: Boolean
                        ) {
                            // Each denied permission's flag is set from the library's live test,
                            // so an ordinary denial stores false and overwrites any earlier true.
                            permissions.forEach {
                                setPermissionPermanentDenied(
                                    it,
                                    XXPermissions.isPermanentDenied(activity, it)
                                )
                            }
                            // doNotAskAgain is passed through unchanged, letting the caller decide
                            // whether to send the user to settings.
                            resultCallback.permissionDenied(doNotAskAgain)
                        }
                    })

            } else {
                //如果之前有权限永久拒绝状态,给出权限拒绝弹窗,否则给出权限申请弹窗
                if (isPermanentDenied(permissionList)) {
                    // If the activity is finishing or destroyed, nothing is shown and no callback
                    // fires, so the caller gets no result for this call.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        PermissionSettingDialog(activity, R.style.normal_dialog).apply {
                            setDialog(
                                dialogContentBean.titleSecond,
                                dialogContentBean.contentSecond, object : IDialogCallback {
                                    override fun settingCallback(isGoSetting: Boolean) {
                                        // First argument false marks the dialog as closed;
                                        // isGoSetting tells whether the user chose to open
                                        // settings.
                                        resultCallback.settingDialogCallback(false, isGoSetting)
                                    }
                                })
                            show()
                            // Reports (true, false) straight after show(), meaning the dialog is
                            // on screen and no choice has been made yet.
                            resultCallback.settingDialogCallback(true, false)
                        }
                    }
                } else {
                    // The dialog is built on first access, so it is created even when the activity
                    // check below fails, because the request callbacks call dismiss on it.
                    val permissionHintDialog by lazy {
                        PermissionHintDialog(activity, R.style.no_bg_dialog)
                    }
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        permissionHintDialog.setDialog(
                            dialogContentBean.titleFirst, dialogContentBean.contentFirst
                        )
                        permissionHintDialog.show()
                        resultCallback.hintDialogCallback(true, false)
                    }
                    // The system request starts whether or not the hint dialog was shown, so the
                    // hint stays on screen alongside the prompt.
                    XXPermissions.with(activity)
                        .permission(permissionList)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                all: Boolean
                            ) {
                                permissionHintDialog.dismiss()
                                // On a partial grant (all == false) no result callback fires
                                // here, as in the plain branch; onDenied is relied on to report
                                // the rest.
                                if (all) {
                                    // Here the flags are cleared for the granted list the library
                                    // returns, rather than for permissionList as in the plain
                                    // branch.
                                    permissions.forEach {
                                        setPermissionPermanentDenied(it, false)
                                    }
                                    resultCallback.permissionGranted()

                                    // 通知定位授权事件
                                    TrulyPermissionUtil.notifyPermissionGranted(permissionList)

                                    // (false, true) reports the hint dialog closed with the
                                    // permissions granted.
                                    resultCallback.hintDialogCallback(false, true)
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>, doNotAskAgain: Boolean
                            ) {
                                permissionHintDialog.dismiss()
                                permissions.forEach {
                                    setPermissionPermanentDenied(
                                        it,
                                        XXPermissions.isPermanentDenied(activity, it)
                                    )
                                }
                                resultCallback.permissionDenied(doNotAskAgain)
                                // (false, false) reports the hint dialog closed without a grant,
                                // after the denial itself has been sent.
                                resultCallback.hintDialogCallback(false, false)
                            }
                        })
                }
            }
        }
        //endregion
    }
}
