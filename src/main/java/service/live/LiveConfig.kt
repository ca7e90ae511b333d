/*
 * Holds the live-room configuration fetched from the network and prompts the user to go back to a
 * room that is being prepared. initConfig fetches the config, stores it in configResponse, replays
 * it through configFlow and configResponseCode, and posts it on EventBus. It can then call
 * checkLivingStatus, which shows showLivingDialog when the config marks a room as preparing and
 * the user is not already in LiveActivity. Confirming that dialog sends a prepare request: success
 * routes to the voice room page, while failure emits a non-preparing copy and clears the stored
 * config. checkMicPermission is separate and answers a ResultResolver about microphone access.
 */
package service.live

import android.Manifest
import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.obteto.liveroom.proto.api.party.ApiRoomBaseConfig
import com.obteto.liveroom.proto.api.party.ApiRoomBasePrepare
import com.md.im.MDLog
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import utils.AppStateObservable
import zap.UnityHoldMsgHelper
import zap.ZapTicket

object LiveConfig {

    const val TAG = "Live.LiveConfig"

    /**
     * Cleared each time a sheet is shown and set when the widget reports a result, so a dismiss
     * after that result does not answer again.
     */
    private var onSheetDialog2Permission = false

    // Exceptions thrown by launched work are silently ignored.
    private val scope by lazy {
        // Launches that name no dispatcher, such as the failure paths and the prepare request, run
        // on IO.
        CoroutineScope(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
        )
    }

    /**
     * Holds the last successful config. It is null until initConfig succeeds and becomes null
     * again after onQuitRoom or a failed prepare; isPreparing and checkLivingStatus read only this
     * field.
     */
    private var configResponse: ApiRoomBaseConfig.Response? = null

    /**
     * With a replay of one, a collector that starts late still gets the latest config, including
     * the copy with isPrepare false that is emitted when prepare fails.
     */
    val configFlow = MutableSharedFlow<ApiRoomBaseConfig.Response>(1)

    /**
     * Emits 1 after a successful fetch and the failure code otherwise; the replay of one keeps
     * only the most recent outcome.
     */
    val configResponseCode = MutableSharedFlow<Int>(1)

    /**
     * Resolves with status "1" when microphone access is held or granted; otherwise shows a
     * permission sheet on the top activity, which must be a FragmentActivity. The resolver may be
     * called more than once by the widget's callbacks.
     */
    fun checkMicPermission(resolver: ResultResolver) {

        // The check runs against the top activity, and when the permission is already held it
        // answers at once without any UI.
        if (TrulyPermissionUtil.checkPermission(
                AppStateObservable.topActivity,
                listOf<String>(Manifest.permission.RECORD_AUDIO)
            )
        ) {
            resolver.success(JSONObject().put("authorizationStatus", "1"))
            return
        }

        onSheetDialog2Permission = false
        val dialog2Builder =
            CustomBottomSheetDialog2.Companion.Builder()
        val permissionWidget = PermissionWidget(
            AppStateObservable.topActivity, null
        )
        permissionWidget.page = ""
        permissionWidget.setData(listOf<String>("recording"))
        // The flag is set before dismissing so that the dismiss listener, which checks it, does
        // not add a failure after this result.
        permissionWidget.onPermission { isgranted ->
            onSheetDialog2Permission = true
            dialog2Builder.sheetDialog2.dismissAllowingStateLoss()
            if (isgranted) {
                resolver.success(JSONObject().put("authorizationStatus", "1"))
            } else {
                resolver.fail(-1, "no location service permission never " + isgranted, "")
            }
        }

        // onSetting and onDeny fail without setting the flag or dismissing, so a later dismiss of
        // the sheet fails the resolver again through the dismiss listener.
        permissionWidget.onSetting {
            resolver.fail(
                -1,
                "no location service permission jump to setting page",
                ""
            )
        }

        permissionWidget.onDeny {
            resolver.fail(-1, "no location service permission never " + it, "")
        }

        dialog2Builder.childView = permissionWidget
        dialog2Builder.autoHeight = true
        dialog2Builder.mDismissListener = DialogInterface.OnDismissListener {
            // This flag is set only when the widget reports a result, which has answered already;
            // dismissing without it counts as a refusal.
            if (!onSheetDialog2Permission) {
                resolver.fail(-1, "no location service permission never", "")
            }
        }
        // The cast throws ClassCastException if the top activity is not a FragmentActivity.
        dialog2Builder.show(
            (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
            "FloatingPermissionDialog"
        )


    }

    /**
     * Does no fetch of its own, so it acts only on the config stored by the last successful
     * initConfig.
     */
    fun checkLivingStatus() {

        MDLog.d(TAG, "checkLivingStatus: configResponse = ${configResponse}")

        if (configResponse?.isPrepare == true) {

            val topActivity = AppLifecycleService.getInstance().topActivity
            // A null top activity gives an empty name, which never equals "LiveActivity", so the
            // dialog is still shown.
            val topSimpleName = topActivity?.javaClass?.simpleName ?: ""

            MDLog.i(TAG, "checkLivingStatus topAct = $topSimpleName")

            if (TextUtils.equals("LiveActivity", topSimpleName)) return

            // Switches to Main because this can be reached from the IO coroutine in initConfig.
            // Missing prepareInfo fields fall back to an empty room id and zero types.
            scope.launch(Dispatchers.Main) {
                showLivingDialog(
                    roomId = configResponse?.prepareInfo?.roomId ?: "",
                    roomType = configResponse?.prepareInfo?.roomType ?: 0,
                    roomBizType = configResponse?.prepareInfo?.roomBizType ?: 0
                )
            }
        }
    }

    /**
     * Returns immediately. With displayDialog true, a successful fetch goes on to
     * checkLivingStatus.
     */
    fun initConfig(displayDialog: Boolean = false) {
        NetworkManager.requestRoomConfig(ApiRoomBaseConfig.Request.newBuilder().build(), object :
            BaseProtocolObserver<ApiRoomBaseConfig.Response>() {
            override fun onSuccess(response: ApiRoomBaseConfig.Response) {
                MDLog.i(TAG, "init Config displayDialog $displayDialog success: $response")
                // configResponse is assigned before the emits and the post, so anything reading
                // isPreparing on receiving them sees the new config.
                scope.launch(Dispatchers.IO) {
                    configResponse = response
                    configFlow.emit(response)
                    configResponseCode.emit(1)
                    EventBus.getDefault().post(configResponse)
                    if (displayDialog) checkLivingStatus()
                }
            }

            // On failure the stored config is left unchanged and only the code is emitted.
            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                MDLog.i(TAG, "init Config error code = $code, reason = $reason, msg = $msg")
                scope.launch {
                    configResponseCode.emit(code)
                }
            }
        })
    }

    /**
     * True only when a config is stored and its isPrepare flag is set.
     */
    val isPreparing: Boolean
        get() {
            return configResponse?.isPrepare == true
        }

    /**
     * Dropping the stored config makes isPreparing false and checkLivingStatus a no-op until the
     * next successful initConfig.
     */
    fun onQuitRoom(){
        /** quit room */
        configResponse = null
    }

    /**
     * Shows a two-button system dialog on the top activity, which must be a FragmentActivity.
     * roomId, roomType and roomBizType go unchanged into both the prepare request and the route.
     * With callPrepare false, the positive button does nothing.
     */
    fun showLivingDialog(
        roomId: String,
        roomType: Int,
        roomBizType: Int,
        callPrepare: Boolean = true,
        negativeCallBack: (() -> Unit)? = null
    ) {

        MDLog.d(
            TAG,
            "showLivingDialog: roomId = $roomId , roomType = $roomType , roomBizType = $roomBizType"
        )

        SystemDialog.create((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
            .setTitle(getStrRes("bonshow_homepage_popup_title_goback"))
            .setPositive(getStrRes("bonshow_homepage_popup_button_enter"))
            .setRequestCode(-1)
            .setNegative(getStrRes("global_popupbutton_general_center_think"))
            .showCancelView(false)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    if (callPrepare) {
                        scope.launch {
                            NetworkManager.requestPrepare(
                                ApiRoomBasePrepare.Request.newBuilder()
                                    .setRoomId(roomId)
                                    .setRoomType(roomType)
                                    .setRoomBizType(roomBizType)
                                    .build(), object :
                                    BaseProtocolObserver<ApiRoomBasePrepare.Response>() {
                                    override fun onSuccess(data: ApiRoomBasePrepare.Response?) {
                                        super.onSuccess(data)

                                        // When prepare succeeds but the channel is not ready, only
                                        // a loading toast is shown and no navigation happens. The
                                        // stored config is kept, so a later checkLivingStatus can
                                        // prompt again.
                                        if (!UnityHoldMsgHelper.isChannelReady()) {
                                            ToastUtils.show(
                                                getStrRes("bonshow_homepage_toast_loading")
                                            )
                                            return
                                        }
                                        // The route is shipped on the UI thread, because the
                                        // request was launched from an IO coroutine.
                                        runOnUiThreadV2 {
                                            AppStateObservable.topActivity
                                            // gameId falls back to an empty string.
                                            // prepareResponse carries the whole prepare reply
                                            // encoded by to64String, or an empty string when data
                                            // is null. fromScene is fixed at 2.
                                            ZapTicket("LiveRoomService")
                                                .withAction("voiceroom_page")
                                                .withServiceParams(JSONObject().apply {
                                                    put("gameId", data?.intoInfo?.roomInfo?.gameId ?: "")
                                                    put("roomId", roomId)
                                                    put("roomType", roomType)
                                                    put("roomBizType", roomBizType)
                                                    put("fromScene", 2)
                                                    put(
                                                        "prepareResponse",
                                                        data?.to64String() ?: ""
                                                    )
                                                })
                                                .ship()
                                        }
                                    }

                                    override fun onFailure(errcode: Int, reason: String?, msg: String?) {
                                        super.onFailure(errcode, reason, msg)
                                        MDLog.d(
                                            TAG,
                                            "prepare room response : " +
                                                    "code = $errcode , reason = $reason , msg = $msg"
                                        )

                                        // The copy is built from the config captured here, before
                                        // onQuitRoom clears the field just below, so the later
                                        // coroutine still has it. The copy tells collectors the
                                        // room is no longer preparing.
                                        configResponse?.also { response ->

                                            scope.launch {
                                                val copy = response.toBuilder()
                                                    .setIsPrepare(false).build()
                                                configFlow.emit(copy)
                                            }
                                        }
                                        onQuitRoom()
                                        // reason is looked up as a string resource key. A
                                        // non-empty result is shown, an empty one falls back to
                                        // the generic network error toast, and a null reason or
                                        // null lookup shows nothing.
                                        reason?.apply {
                                            getStrRes(this)?.also { reason ->
                                                if (!TextUtils.isEmpty(reason)) {
                                                    ToastUtils.show(reason)
                                                } else {
                                                    ToastUtils.show(getString(R.string.global_toast_network_popup_error))
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                }
            }).showCancelView(false)
            .show(AppStateObservable.topActivity)
    }

}
