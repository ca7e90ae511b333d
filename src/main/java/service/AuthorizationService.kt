/*
 * Answers permission queries and requests that arrive as actions on a ZapService, and replies
 * through a ResultResolver with an "authorizationStatus" of "1", "0" or "3", or with a failure.
 * onAction sends the two action names to handlers through runOnUiThreadV2. Each handler reads
 * "authType" from the params JSON, maps it through permissionMap to Android permission names, and
 * needs a top ComponentActivity from AppStateObservable. For location with system location
 * services off, a settings dialog and the system location settings screen come first, and the
 * check resumes from the activity's result callback. Requests then use either a custom bottom
 * sheet (location with services on, or microphone on the floating page) or
 * TrulyPermissionUtil.requestPermissions with dialog text from settingBeanMap.
 */
package service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.floating.FloatingTrack
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.zheli.uitls.DialogContentBean
import com.rallenia.obteto.zheli.uitls.IDialogCallback
import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback
import com.rallenia.obteto.zheli.uitls.PermissionSettingDialog
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.json.JSONObject
import utils.AppStateObservable
import utils.doOnResumed
import zap.XEventService
import zap.ZapService

/**
 * READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and READ_MEDIA_AUDIO are newer platform constants, and this
 * suppresses lint's warning about them being inlined on older API levels.
 */
@SuppressLint("InlinedApi")
class AuthorizationService private constructor() : ZapService() {

    companion object {
        const val SERVICE_NAME = "AuthorizationService"
        /**
         * JSON key in the action params that holds the permission group name, one of the
         * permissionMap keys.
         */
        private const val PERMISSION_KEY = "authType"
        /**
         * Action names matched in onAction; any other action gets no branch there.
         */
        private const val ACTION_QUERY_PERMISSION = "queryAuthorization"
        private const val ACTION_REQUEST_PERMISSION = "requestAuthorization"
        // 单例
        val instance: AuthorizationService by lazy { AuthorizationService() }

        /**
         * Together with AUDIO_AUTH_TYPE, a "page" of "FloatingScene" sends a microphone request to
         * the floating bottom sheet instead of the system request flow.
         */
        private const val PAGE_KEY = "page"
        private const val PAGE_FLOATING = "FloatingScene"
        private const val AUDIO_AUTH_TYPE = "microphone"
    }

    /**
     * Set by the floating sheet's onPermission just before it dismisses, so the dismiss listener
     * does not send a second "3" or a "cancel" track; the listener resets it to false on every
     * dismiss, so the next sheet starts clean.
     */
    private var onSheetDialog2Permission = false  //点击麦克风权限弹窗为允许，则不回调端侧

    /**
     * Maps each accepted authType to the permissions that must all be granted; any other authType
     * is rejected in checkPermissionParams. For example "location" needs both coarse and fine
     * location, and "album" needs both images and video.
     */
    private val permissionMap by lazy {
        hashMapOf(
            "location" to listOf(Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION),
            "camera" to listOf(Manifest.permission.CAMERA),
            "album" to listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ),
            "audio" to listOf(Manifest.permission.READ_MEDIA_AUDIO),
            "microphone" to listOf(Manifest.permission.RECORD_AUDIO),
        )
    }

    /**
     * Dialog text for TrulyPermissionUtil.requestPermissions, keyed like permissionMap. It is
     * lazy, so the string resources are read only on the first request. "audio" and "microphone"
     * share the same text.
     */
    private val settingBeanMap by lazy {
        hashMapOf(
            "location" to DialogContentBean(
                getString(R.string.settings_privacy_loacation_head),
                getString(R.string.settings_privacy_location_subhead),
                getString(R.string.settings_privacy_loacation_head),
                getString(R.string.settings_privacy_location_subhead)
            ),

            "camera" to DialogContentBean(
                getString(R.string.settings_privacy_camera_head_android),
                getString(R.string.settings_privacy_camera_subhead_ios),
                getString(R.string.settings_privacy_camera_head_android),
                getString(R.string.settings_privacy_camera_subhead),
            ),

            "album" to DialogContentBean(
                getString(R.string.settings_privacy_storage_head_android),
                getString(R.string.settings_privacy_storage_subhead_android),
                getString(R.string.settings_privacy_storage_head_android),
                getString(R.string.settings_privacy_stroage_subhead)
            ),

            "audio" to DialogContentBean(
                getString(R.string.settings_privacy_mic_head),
                getString(R.string.settings_privacy_mic_suubhead_android),
                getString(R.string.settings_privacy_mic_head),
                getString(R.string.settings_privacy_mic_subhead),
            ),

            "microphone" to DialogContentBean(
                getString(R.string.settings_privacy_mic_head),
                getString(R.string.settings_privacy_mic_suubhead_android),
                getString(R.string.settings_privacy_mic_head),
                getString(R.string.settings_privacy_mic_subhead),
            ),
        )
    }

    /**
     * Returns the permission list for authType, or fails the resolver with code -1 and returns
     * null when authType is null, empty or not a permissionMap key. Callers that get null must not
     * answer the resolver again.
     */
    private fun checkPermissionParams(
        authType: String?,
        resolver: ResultResolver
    ): List<String>? {
        if (authType.isNullOrEmpty()) {
            resolver.fail(-1, "error authType ", "")
            return null
        }
        val permissionList = permissionMap[authType]
        if (permissionList.isNullOrEmpty()) {
            resolver.fail(-1, "error authType ", "")
            return null
        }
        return permissionList
    }

    private fun handleQueryPermission(
        params: Any,
        resolver: ResultResolver,
    ) {
        // If params cannot be read as JSON, authType stays null and checkPermissionParams reports
        // the error.
        val json = params.getJSONObject()
        val authType = json?.optString(PERMISSION_KEY)
        // The list may be null here; queryPermissionReal checks again for null or empty before
        // using it.
        val permissionList = checkPermissionParams(authType = authType, resolver = resolver)

        // Both handlers need a ComponentActivity on top, because showSettingDialog and the
        // activity result launcher are tied to it.
        val observable = AppStateObservable
        if (!observable.isTopActivityInitialized()) {
            resolver.fail(-1, "no active activity", "")
            return
        }
        val thisActivity = observable.getTopActivity() as? ComponentActivity
        if (thisActivity == null) {
            resolver.fail(-1, "no active activity", "")
            return
        }
        // This reads the device-wide location switch, not the app's permission, so a granted
        // permission can still lead to the settings detour below.
        val isLocationOpen = LocationManagerCompat.isLocationEnabled(
            MainApp.getInstance().getSystemService(LocationManager::class.java)
        )
        // With system location services switched off, the app permission alone does not help, so
        // the user is first sent to the system location settings. Only if services are on after
        // the return does it proceed to the real query.
        if (!isLocationOpen && authType == "location") {
            showSettingDialog(thisActivity) {
                // The argument is the dialog's isGoSetting; false means the user declined to open
                // settings.
                if (!it) {
                    resolver.fail(-1, "no location service permission", "")
                    return@showSettingDialog
                }
                // The result callback is registered before the launch so that the return from the
                // settings screen is caught. The result itself is ignored, and services are
                // checked again instead. clearCallback then removes it so later launches on this
                // activity do not re-run it.
                val current = AppStateObservable.getCurrentActivityLauncher(thisActivity)
                current?.callback?.setResultCallback { result ->
                    if (LocationManagerCompat.isLocationEnabled(
                            MainApp.getInstance().getSystemService(LocationManager::class.java))) {
                        queryPermissionReal(authType, permissionList, resolver)
                    } else {
                        resolver.fail(-1, "no location service permission", "")
                    }
                    current.callback.clearCallback()
                }
                current?.launcher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

        } else queryPermissionReal(authType, permissionList, resolver)
    }

    /**
     * Routes a request three ways: location goes to the bottom sheet, or to the settings detour
     * first when services are off; microphone on the floating page goes to
     * onFloatingRequestPermission; everything else goes to requestPermissionReal.
     */
    private fun handlerRequestPermission(params: Any, resolver: ResultResolver) {
        val json = params.getJSONObject()
        val authType = json?.optString(PERMISSION_KEY)
        // The page name is read from the same params object as authType.
        val pageJson = params.getJSONObject()
        val page = pageJson?.optString(PAGE_KEY)
        // A null result means the resolver has already been failed, so the handler stops here.
        val permissionList = checkPermissionParams(authType = authType, resolver = resolver)
            ?: return

        val observable = AppStateObservable
        if (!observable.isTopActivityInitialized()) {
            resolver.fail(-1, "no active activity", "")
            return
        }
        val thisActivity = observable.getTopActivity() as? ComponentActivity
        if (thisActivity == null) {
            resolver.fail(-1, "no active activity", "")
            return
        }
        if (authType == "location") {
            val isLocationOpen = LocationManagerCompat.isLocationEnabled(
                MainApp.getInstance().getSystemService(LocationManager::class.java)
            )
            if (isLocationOpen) {
                val builder = CustomBottomSheetDialog2.Companion.Builder()
                // Local flag shared by the sheet's closures. It becomes true only when "1" has
                // been sent, which lets the dismiss listener skip its "3".
                var permissionAnswered = false

                val view = PermissionWidget(observable.getTopActivity(), null)
                view.page = ""
                // The list passed to setData picks which permission content the widget shows; the
                // floating path passes "recording" instead.
                view.setData(listOf("location"))
                // A null pair is ignored. first=false with second=true waits 2000 ms, then waits
                // for the top activity to be resumed, then re-checks the grant. first=false with
                // second=false answers "3" at once. Any pair with first=true does nothing here.
                view.onSetting {
                    if (it == null) return@onSetting
                    if (!it.first && it.second) {
                        // The delay and the resumed wait let the check run after the user returns
                        // from wherever the widget sent them, so the grant state is current.
                        view.postDelayed({
                            (AppStateObservable.getTopActivity() as FragmentActivity).lifecycle.doOnResumed {
                                if (TrulyPermissionUtil.checkPermission(
                                        AppStateObservable.getTopActivity(),
                                        permissionList
                                    )
                                ) {
                                    permissionAnswered = true
                                    resolver.success(JSONObject().put("authorizationStatus", "1"))
                                    notifyLocationUnityGuide(true)
                                } else {
                                    resolver.success(JSONObject().put("authorizationStatus", "3"))
                                    notifyLocationUnityGuide(false)
                                }
                                builder.sheetDialog2.dismissAllowingStateLoss()
                            }
                        }, 2000L)
                    } else if (!it.first && !it.second) {
                        resolver.success(JSONObject().put("authorizationStatus", "3"))
                        notifyLocationUnityGuide(false)
                        builder.sheetDialog2.dismissAllowingStateLoss()
                    }
                }
                // Answers "3" without dismissing the sheet, so the sheet stays open.
                view.onDeny {
                    resolver.success(JSONObject().put("authorizationStatus", "3"))
                    notifyLocationUnityGuide(false)
                }
                // Any dismissal of the sheet answers "3" and posts a false guide event, including
                // a dismissal triggered by the other handlers in this block, unless "1" was sent.
                builder.setMDismissListener {
                    if (permissionAnswered) return@setMDismissListener
                    resolver.success(JSONObject().put("authorizationStatus", "3"))
                    notifyLocationUnityGuide(false)
                }
                // Sends "1" only when every location permission is granted. Otherwise it only
                // dismisses, and the dismiss listener supplies the "3".
                view.onPermission {
                    if (TrulyPermissionUtil.checkPermission(
                            AppStateObservable.getTopActivity(),
                            permissionList
                        )
                    ) {
                        permissionAnswered = true
                        resolver.success(JSONObject().put("authorizationStatus", "1"))
                        notifyLocationUnityGuide(true)
                    }
                    builder.sheetDialog2.dismissAllowingStateLoss()
                }
                builder.setChildView(view) // 内容
                builder.setAutoHeight(true)
                // Shown on the top activity's support fragment manager under a fixed tag; the
                // sheet is not touched again after this.
                builder.show((observable.getTopActivity() as FragmentActivity).supportFragmentManager, "LocationPermissionDialog")
            } else showSettingDialog(thisActivity) {
                //位置弹窗
                if (!it) {
                    // Declining the settings dialog fails the request, as in the query path.
                    resolver.fail(-1, "no location service permission", "")
                    return@showSettingDialog
                }
                val current = AppStateObservable.getCurrentActivityLauncher(thisActivity)
                current?.callback?.setResultCallback { result ->
                    if (LocationManagerCompat.isLocationEnabled(
                            MainApp.getInstance().getSystemService(LocationManager::class.java))) {
                        // After the return from settings with services now on, the normal request
                        // flow runs with the list checked earlier.
                        requestPermissionReal(authType, page, permissionList, resolver)
                    } else {
                        resolver.fail(-1, "no location service permission", "")
                    }
                    current.callback.clearCallback()
                }
                current?.launcher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        } else if (PAGE_FLOATING == page && authType == AUDIO_AUTH_TYPE) {//麦克风在悬浮页使用底部弹窗样式
            // Microphone request from the floating page: the already-granted case is answered at
            // once, and otherwise a bottom sheet is shown instead of the system flow.
            onFloatingRequestPermission(params, resolver)
        } else {
            // Covers every non-location type, and microphone requests from any page other than the
            // floating one.
            requestPermissionReal(authType, page, permissionList, resolver)
        }
    }

    /**
     * Posts "EventFinishLocationGuide" with the grant result through XEventService. Each
     * location-sheet answer calls it, true alongside "1" and false alongside "3".
     */
    private fun notifyLocationUnityGuide(permission: Boolean) {
        val json = JSONObject()
        json.put("permission", permission)
        XEventService.postEvent(XBaseEvent("EventFinishLocationGuide", json))
    }

    private fun onFloatingRequestPermission(params: Any, resolver: ResultResolver) {
        val observable = AppStateObservable
        val requestedPermission = listOf(Manifest.permission.RECORD_AUDIO)
        // When RECORD_AUDIO is already granted, the else branch answers "1" with no UI.
        if (!TrulyPermissionUtil.checkPermission(AppStateObservable.getTopActivity(), requestedPermission)) {
            val builder = CustomBottomSheetDialog2.Companion.Builder()
            val view = PermissionWidget(observable.getTopActivity(), null)
            view.page = ""
            view.setData(listOf("recording"))
            // The boolean picks both the reply ("1" or "3") and the track label ("allow" or
            // "not_allow"). The flag is set before dismissing so that the dismiss listener skips
            // its "3" and its "cancel" track.
            view.onPermission {
                //【点击跳转系统设置按钮】  set
                //【点击不允许】 not_allow_remind
                //【点击允许】  allow
                FloatingTrack.clickFloatingPermissionMicDialogTrack(if (it) "allow" else "not_allow")
                onSheetDialog2Permission = true
                builder.sheetDialog2.dismissAllowingStateLoss()
                resolver.success(JSONObject().put("authorizationStatus", if (it) "1" else "3"))
            }
            // Always fails the request; the "set" track is sent only when the pair's first value
            // is true.
            view.onSetting {
                if (it != null && it.first) FloatingTrack.clickFloatingPermissionMicDialogTrack("set")
                resolver.fail(-1, "no location service permission jump to setting page", "")
            }
            // The boolean is put into the failure message; the "not_allow_remind" track is sent
            // only when it is true.
            view.onDeny {
                if (it) FloatingTrack.clickFloatingPermissionMicDialogTrack("not_allow_remind")
                resolver.fail(-1, "no location service permission never $it", "")
            }
            builder.setChildView(view) // 内容
            builder.setAutoHeight(true)
            builder.setMDismissListener {
                //点击遮罩层
                if (!onSheetDialog2Permission) {
                    resolver.success(JSONObject().put("authorizationStatus", "3"))
                    FloatingTrack.clickFloatingPermissionMicDialogTrack("cancel")
                }
                onSheetDialog2Permission = false
            }
            builder.show((observable.getTopActivity() as FragmentActivity).supportFragmentManager, "FloatingPermissionDialog")
            // The view track is sent right after the sheet is handed to the fragment manager.
            FloatingTrack.viewFloatingPermissionMicDialogTrack()
        } else {
            resolver.success(JSONObject().put("authorizationStatus", "1"))
        }
    }

    /**
     * Checks the grant against the application context and answers "1" when all listed permissions
     * are held, else "0". Location and the other types give the same reply shape; location just
     * returns early.
     */
    private fun queryPermissionReal(
        authType: String?,
        permissionList: List<String>?,
        resolver: ResultResolver
    ) {
        if (permissionList.isNullOrEmpty()) {
            resolver.fail(-1, "permission params error", "")
            return
        }

        if (authType == "location") {
            val usable = TrulyPermissionUtil.checkPermission(
                MainApp.getInstance(),
                permissionList
            )
            resolver.success(
                JSONObject().put(
                    "authorizationStatus", if (usable) {
                        "1" //已允许
                    } else {
                        "0" // 未允许
                    }
                )
            )
            return
        }

        val usable = TrulyPermissionUtil.checkPermission(
            MainApp.getInstance(),
            permissionList
        )
        resolver.success(
            JSONObject().put(
                "authorizationStatus", if (usable) {
                    "1" //已允许
                } else "0" // 未允许
            )
        )
    }

    /**
     * Hands the request to TrulyPermissionUtil with the matching dialog text and turns its
     * callbacks into replies: a grant gives "1", a denial gives "3" whether or not "never" is set,
     * and a settings dialog that is not shown also gives "3".
     */
    private fun requestPermissionReal(
        authType: String?,
        page: String?,
        permissionList: List<String>,
        resolver: ResultResolver
    ) {
        val contentBean: DialogContentBean? = settingBeanMap[authType]
        TrulyPermissionUtil.requestPermissions(
            AppStateObservable.getTopActivity(),
            permissionList,
            contentBean,
            object : IPermissionResultCallback {
                // No reply here; only the default behaviour of the interface runs.
                override fun hintDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                    super.hintDialogCallback(isShow, isGoSetting)
                }

                override fun permissionDenied(never: Boolean) {
                    resolver.success(JSONObject().put("authorizationStatus", "3"))
                }

                override fun permissionGranted() {
                    resolver.success(JSONObject().put("authorizationStatus", "1"))
                }

                override fun settingDialogCallback(isShow: Boolean, isGoSetting: Boolean) {
                    if (!isShow) {
                        resolver.success(
                            JSONObject().put(
                                "authorizationStatus", "3"
                            )
                        )
                        return
                    }

                    // When the settings dialog is shown for location, only a view track is sent,
                    // and only if a page name was given. The reply is left to the other callbacks.
                    if (authType == "location") {
                        if (page.isNullOrEmpty()) {
                            return
                        }
                        LocalTrack.viewDialog {
                            LocalTrack.Builder()
                                .setPage(page)
                                .setCard("location_permission_again")
                                .build()
                        }
                    }
                }
            })
    }

    /**
     * Shows the settings prompt with the location head and subhead text, whatever the permission,
     * and passes the user's isGoSetting choice to goSetting. Only the location paths call it.
     */
    private fun showSettingDialog(
        componentActivity: ComponentActivity, goSetting: (Boolean) -> Unit
    ) {
        PermissionSettingDialog(
            componentActivity, com.rallenia.obteto.yac.common.R.style.normal_dialog
        ).apply { setDialog(
            getStrRes(R.string.settings_privacy_loacation_head),
            getStrRes(R.string.settings_privacy_location_subhead),
            object : IDialogCallback {
                override fun settingCallback(isGoSetting: Boolean) {
                    goSetting(isGoSetting)
                }
            }) }.show()
    }

    /**
     * Only action is examined; path and options are not read. Both handlers are passed to
     * runOnUiThreadV2 because they show dialogs and launch activities.
     */
    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        when (action) {
            ACTION_QUERY_PERMISSION -> {
                runOnUiThreadV2 { handleQueryPermission(params, resolver) }
            }

            ACTION_REQUEST_PERMISSION -> runOnUiThreadV2 {
                handlerRequestPermission(params, resolver)
            }
        }
    }

}
