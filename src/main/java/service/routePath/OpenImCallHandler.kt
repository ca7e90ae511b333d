/*
 * Routes a voice-call request to the right screen, dialog or floating window. openPage builds a
 * FloatInfo from flat params or takes a prebuilt one. A HANG_UP state is refused, and a
 * push-originated call leads to the IM tab and a server status check. A call with a different peer
 * while another call is active only shows a busy toast. Otherwise, when the Unity channel is
 * ready, a checkDeeplink result picks one of three confirm dialogs, and each one's answer path
 * ends in callProcessing, which acts on the friend relationship. The mutable jsonObject field is
 * shared state: openPage fills or replaces it, later steps read voicecall_id, from_push and
 * incoming_sound from it, and ChatService tickets forward it as their service params.
 */
package service.routePath

import android.content.Context
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.obteto.im.proto.api.IMVoicecallInviteReject
import com.md.im.MDLog
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialogWithUser
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.FloatingWindowState
import com.rallenia.obteto.local.floatcall.GlobalCallTimer
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.local.live.floating.LiveFloatingStatus
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.repository.VoiceCallRepository
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONArray
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.AppStateObservable
import zap.UnityHoldMsgHelper
import zap.XEventService
import zap.ZapTicket
import zap.unity.UnityRequest

@RouteAction("voice_call_page")
class OpenImCallHandler : AOpenPageHandler() {
    /**
     * Backs the refuse and status-check requests made in this class, and also a hang-up request.
     */
    private val repository = VoiceCallRepository()
    /**
     * Service params shared across the whole call flow. openPage either adds float_call_info and
     * from_push to it or replaces it with the incoming params. Values from an earlier openPage on
     * the same instance stay unless the params carry float_call_info.
     */
    var jsonObject = JSONObject()

    /**
     * Chooses how to continue an accepted call from the peer's relationship. A friend gets a mini
     * floating window when display_model is "mini", otherwise the ChatService voice_call_page. A
     * peer missing from the following list gets a follow prompt, and a followed non-friend goes to
     * the call page. Every branch reports onResult as success with an empty payload, even when
     * only the prompt appears.
     */
    private fun callProcessing(
        tempFloatInfo: FloatInfo,
        params: JSONObject,
        onResult: (Boolean, Any) -> Unit
    ) {
        //判断 peerUid 是否为好友，是否存在Contacts
        if (friendRelationManager.isFriend(tempFloatInfo.peerUid)) {
            // display_model is read from the incoming params, while the call page itself receives
            // the shared jsonObject.
            if (params.optString("display_model") == "mini") {
                FloatingWindowManager.getInstance(MainApp.getInstance())
                    .showFloatingWindow(tempFloatInfo)
            } else {
                ZapTicket("ChatService")
                    .withAction("voice_call_page").withServiceParams(jsonObject)
                    .ship()
            }
        } else if (friendRelationManager.getFollowing(tempFloatInfo.peerUid) == null) {
            // When the top screen is a UnityCommonContainerActivity or a MainNewActivity, nothing
            // is shown at all, yet onResult below still reports true.
            if (AppStateObservable.topActivity !is UnityCommonContainerActivity && AppStateObservable.topActivity !is MainNewActivity) {
                showAttentionDialog(tempFloatInfo)
            }
        } else {
            if (!friendRelationManager.isFriend(tempFloatInfo.peerUid)) {
                ZapTicket("ChatService")
                    .withAction("voice_call_page").withServiceParams(jsonObject)
                    .ship()
            }
        }
        onResult(true, "")
    }

    /**
     * Asks AudioService to play the incoming_sound URL from position 0 as a single-entry source
     * list. voicecall_id is used as both the session and the music_id, and missing keys become
     * empty strings.
     */
    private fun playIncomingSoundAudio() {
        val paramsJson = JSONObject()
        paramsJson.put("session", jsonObject.optString("voicecall_id", ""))
        paramsJson.put("zIndex", 9)
        val extra = JSONObject()
        val jsonArray = JSONArray()
        val sourcesJsonObject = JSONObject()
        sourcesJsonObject.put("music_id", jsonObject.optString("voicecall_id", ""))
        sourcesJsonObject.put("music_url", jsonObject.optString("incoming_sound", ""))
        jsonArray.put(sourcesJsonObject)
        extra.put("sourceList", jsonArray)
        extra.put("startTime", 0L)
        paramsJson.put("extra", extra)
        ZapTicket("AudioService").withAction("play")
            .withServiceParams(paramsJson)
            .onResult {
                it.result as? JSONObject ?: return@onResult
            }.ship()
    }

    /**
     * Hangs up the call whose id comes from the floating window manager. On success it stops the
     * global call timer and removes the floating window; on failure it only logs.
     */
    private fun requestVoiceCallHangUp() {
        val request =
            IMVoicecallInviteReject.Request.newBuilder().setVoicecallId(currentVoiceCallIdValue)
        repository.requestVoiceCallHangUp(currentVoiceCallIdValue, null, {
            GlobalCallTimer.stop()
            FloatingWindowManager.getInstance(MainApp.getInstance())
                .removeFloatingWindow()
        }, {
            MDLog.e("VoiceCallViewModel", "requestVoiceCallHangUp: failure $it")
        })
    }

    /**
     * Rejects the invitation for currentVoiceCallIdValue. openPage uses it for the HANG_UP state,
     * and every confirm dialog uses it for its reject button. Success stops GlobalCallTimer and
     * removes the floating window; failure is only logged.
     */
    private fun requestVoiceCallInviteRefuse() {
        val request =
            IMVoicecallInviteReject.Request.newBuilder().setVoicecallId(currentVoiceCallIdValue)
        repository.requestVoiceCallRefuse(currentVoiceCallIdValue, null, {
            GlobalCallTimer.stop()
            FloatingWindowManager.getInstance(MainApp.getInstance())
                .removeFloatingWindow()
        }, {
            MDLog.e("VoiceCallViewModel", "requestVoiceCallInviteRefuse: failure $it")
        })
    }

    /**
     * Checks the current call with the server before acting. With an empty id it logs and returns,
     * and onSuccess never runs. On success, a push-originated call (from_push 1 in jsonObject)
     * opens the call page and plays the ringtone without running onSuccess. Any other call passes
     * the repository's integer to onSuccess.
     */
    private fun requestVoiceCallStatusCheck(onSuccess: ((Int) -> Unit)? = null) {
        if (currentVoiceCallIdValue.isEmpty()) {
            MDLog.e("VoiceCallViewModel", "requestVoiceCallStatusCheck: failure voiceCallId is empty")
            return
        }
        val request =
            IMVoicecallInviteReject.Request.newBuilder().setVoicecallId(currentVoiceCallIdValue)
        repository.requestVoiceCallStatusCheck(currentVoiceCallIdValue, {
            MDLog.d(
                "VoiceCallViewModel",
                "requestVoiceCallStatusCheck: success  " + currentVoiceCallIdValue
            )
            // openPage's push branch calls this method with no onSuccess, so this branch is what
            // actually shows a push call.
            if (jsonObject.optInt("from_push", 0) == 1) {
                ZapTicket("ChatService")
                    .withAction("voice_call_page").withServiceParams(jsonObject)
                    .ship()
                playIncomingSoundAudio()
            } else {
                onSuccess?.invoke(it)
            }
        }, {
            MDLog.e("VoiceCallViewModel", "requestVoiceCallStatusCheck: failure $it   getCurrentVoiceCallIdValue:$currentVoiceCallIdValue")
            jsonObject.optInt("from_push", 0)
        })
    }

    /**
     * Tells the user the call could not go through and offers to follow the peer. Positive sends a
     * follow request with source 9 and ignores its outcome; negative does nothing. topActivity
     * must be a FragmentActivity, or the cast throws.
     */
    private fun showAttentionDialog(floatInfo: FloatInfo) {
        SystemDialog.create((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
            .setTitle(
                getString(R.string.message_chat_voicecall_callfailure_reminder)
            )
            .showCancelView(false)
            .setPositive(getString(R.string.global_relationship_management_button_follow))
            .setNegative(
                getString(R.string.global_popupbutton_general_center_think)
            )
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    //关注
                    // Mended: the call named followUser's parameters otherUserId/source/success/error; they are userId/from/onSuccess/onFailure.
                    friendRelationManager.followUser(
                        userId = floatInfo.peerUid,
                        from = 9,
                        onSuccess = {

                        },
                        onFailure = { code, requestType, msg ->

                        }
                    )
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {

                }
            })
            .show(AppStateObservable.topActivity)
    }

    /**
     * Plain confirm dialog, used when checkDeeplink passes and overlay drawing is allowed.
     * Answering finishes a Unity container on top, then runs callProcessing. Rejecting refuses the
     * invitation.
     */
    private fun showVoiceAnsweringReminderDialog(
        tempFloatInfo: FloatInfo,
        params: JSONObject,
        onResult: (Boolean, Any) -> Unit
    ) {
        SystemDialog.create((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
            .setTitle(
                getString(R.string.message_chat_voicecall_incomingcalls_confirmpop)
            )
            .showCancelView(false)
            .setPositive(getString(R.string.message_chat_voicecall_incomingcalls_answer))
            .setNegative(
                getString(R.string.message_chat_voicecall_incomingcalls_reject)
            )
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    if (AppStateObservable.topActivity is UnityCommonContainerActivity) {
                        AppStateObservable.topActivity.finish()
                    }
                    callProcessing(tempFloatInfo, params, onResult)
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    requestVoiceCallInviteRefuse()
                }
            })
            .show(AppStateObservable.topActivity)
    }

    /**
     * Variant used while a live room is floating. Answering first closes the live floating window
     * through closeForJump. Its callback then runs callProcessing on the UI thread through
     * runOnUiThreadV2.
     */
    private fun showVoiceAnsweringReminderDialogWithLiveFloating(
        tempFloatInfo: FloatInfo,
        params: JSONObject,
        onResult: (Boolean, Any) -> Unit
    ) {
        SystemDialog.create((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
            .setTitle(
                getStrRes("message_chat_voicecall_incomingcalls_voiceroom_confirmpop")
            )
            .showCancelView(false)
            .setPositive(getString(R.string.message_chat_voicecall_incomingcalls_answer))
            .setNegative(
                getString(R.string.message_chat_voicecall_incomingcalls_reject)
            )
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    LiveFloatingStatus.closeForJump {
                        runOnUiThreadV2 {
                            callProcessing(tempFloatInfo, params, onResult)
                        }
                    }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    requestVoiceCallInviteRefuse()
                }
            })
            .show(AppStateObservable.topActivity)
    }

    /**
     * Caller-card dialog with the caller's name and avatar, used when overlay drawing is not
     * allowed. Answering first runs the status check. The flow continues to ACCEPT_CALL, closing a
     * Unity container and callProcessing only when the check succeeds and from_push in jsonObject
     * is not 1.
     */
    private fun showVoiceAnsweringReminderDialogWithUser(
        tempFloatInfo: FloatInfo,
        params: JSONObject,
        onResult: (Boolean, Any) -> Unit
    ) {
        SystemDialogWithUser.create((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager)
            .setTitle(
                getString(R.string.message_chat_voicecall_incomingcalls_notice)
            )
            .setName(
                tempFloatInfo.name
            )
            .setAvatar(
                tempFloatInfo.profile
            )
            .showCancelView(false)
            .setPositive(getString(R.string.message_chat_voicecall_incomingcalls_answer))
            .setNegative(
                getString(R.string.message_chat_voicecall_incomingcalls_reject)
            )
            .setRequestCode(1)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    requestVoiceCallStatusCheck {
                        if (AppStateObservable.topActivity is UnityCommonContainerActivity) {
                            AppStateObservable.topActivity.finish()
                        }
                        // The accepted state goes into jsonObject, the params the call page
                        // receives, not into tempFloatInfo.
                        jsonObject.put("state", VoiceCallAction.ACCEPT_CALL.actionCode)
                        callProcessing(tempFloatInfo, params, onResult)
                    }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    requestVoiceCallInviteRefuse()
                }
            })
            .show(AppStateObservable.topActivity)
    }

    /**
     * Id of the call tracked by the floating window manager, or an empty string when it has none.
     * Every request in this class uses this id, never one taken from params.
     */
    val currentVoiceCallIdValue: String
        get() {
            return FloatingWindowManager.getInstance(MainApp.getInstance())
                .currentVoiceCallIdValue ?: ""
        }

    /**
     * Settings.canDrawOverlays reports whether the app may draw over other apps. The answer picks
     * between the plain dialog and the caller-card dialog.
     */
    fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        var tempFloatInfo = FloatInfo()
        // Without a prebuilt FloatInfo, one is assembled from flat params with defaults. Strings
        // fall back to empty, animation_type to "default" and from_push to 0, and page is fixed to
        // ChatTopToolbar. state uses optInt, so a missing state becomes 0.
        if (params.opt("float_call_info") == null) {
            tempFloatInfo.name = params.optString("name", "")
            tempFloatInfo.profile = params.optString("profile", "")
            tempFloatInfo.page = "ChatTopToolbar"
            tempFloatInfo.peerUid = params.optString("peer_uid", "")
            tempFloatInfo.state = params.optInt("state")
            tempFloatInfo.fromPush = params.optInt("from_push", 0)
            tempFloatInfo.incoming_sound = params.optString("incoming_sound", "")
            tempFloatInfo.wait_accept_sound = params.optString("wait_accept_sound", "")
            tempFloatInfo.animationType = params.optString("animation_type", "default")
            tempFloatInfo.fromNativePage = params.optBoolean("from_native_page", false)

            // Only these two keys reach the shared jsonObject. voicecall_id and incoming_sound
            // therefore keep whatever jsonObject already held.
            jsonObject.put("float_call_info", tempFloatInfo)
            jsonObject.put("from_push", tempFloatInfo.fromPush)
        } else {
            // A caller that supplies float_call_info must put a FloatInfo there. The incoming
            // params then replace jsonObject entirely.
            tempFloatInfo = params.opt("float_call_info") as FloatInfo
            jsonObject = params
        }

        // A HANG_UP state only refuses the invitation and returns without calling onResult.
        if (tempFloatInfo.state == VoiceCallAction.HANG_UP.actionCode) {
            requestVoiceCallInviteRefuse()
            return
        }
        MDLog.d("VoiceCallViewModel", "params tempFloatInfo: $tempFloatInfo")
        // A push asks for a return to the main page on the im_tab route if a top activity exists,
        // and marks the call WAITING. The rest is left to requestVoiceCallStatusCheck, and
        // onResult is not called here.
        if (tempFloatInfo.fromPush == 1) {
            if (AppStateObservable.isTopActivityInitialized()) {
                // This local value shadows the field. It is the event payload asking
                // PageRouterService to open im_tab with the original params, while the field keeps
                // the call params.
                val jsonObject = JSONObject().apply {
                    this.put("zap_service", "PageRouterService")
                    this.put("action", "openPage")
                    this.put("route_path", "im_tab")
                    this.put("params", params)
                }
                val pageEvent = XBaseEvent("eventPopToMainPage", jsonObject)
                XEventService.postEvent(pageEvent)
            }
            jsonObject.put("state", VoiceCallAction.WAITING.actionCode)
            tempFloatInfo.state = VoiceCallAction.WAITING.actionCode
            requestVoiceCallStatusCheck()
            return
        }
        // The manager's current floating state type is copied onto the new info before the
        // comparison below.
        tempFloatInfo.floatState =
            FloatingWindowManager.getInstance(MainApp.getInstance()).currentStateValue.type
        val floatInfo =
            FloatingWindowManager.getInstance(MainApp.getInstance()).floatInfoValue
        // A busy toast stops the flow when a call with another peer is active, meaning its peer is
        // set and its state is not INIT. Example: a floating call with peer A in a non-INIT state
        // plus a request for peer B gives the toast and a return. A request for the same peer, or
        // with no active call, falls through.
        if (floatInfo.peerUid.isNotNullOrEmpty() && floatInfo.floatState != FloatingWindowState.INIT.type) {
            if (floatInfo.peerUid != tempFloatInfo.peerUid) {
                ToastUtils.show(R.string.backend_message_calling_toast)
                return
            }
        }

        // The deeplink check goes through Unity only when its channel is ready and the request did
        // not come from a native page. Otherwise the call goes straight to callProcessing with no
        // confirm dialog.
        if (UnityHoldMsgHelper.isChannelReady() && !tempFloatInfo.fromNativePage) {
            UnityRequest.api().checkDeeplink(
                JSONObject(),
                object : OnRequestCallBack {
                    override fun invoke(code: String, msg: String, tips: String, result: Any?) {
                        val checkedResult = result as? JSONObject
                        // A missing or non-JSON result counts as false.
                        val checkedResultBoolean = checkedResult?.optBoolean("checkedResult", false) ?: false
                        // A floating live room takes priority over the deeplink result.
                        if (LiveFloatingStatus.isInLiving()){
                            showVoiceAnsweringReminderDialogWithLiveFloating(tempFloatInfo, params, onResult)
                            return
                        }
                        // A true checkedResult shows a confirm dialog: the plain one when overlays
                        // are allowed, the caller-card one otherwise. False skips the dialogs and
                        // goes directly to callProcessing.
                        if (checkedResultBoolean) {
                            if (hasOverlayPermission(MainApp.getInstance())) {
                                showVoiceAnsweringReminderDialog(tempFloatInfo, params, onResult)
                            } else {
                                showVoiceAnsweringReminderDialogWithUser(
                                    tempFloatInfo,
                                    params,
                                    onResult
                                )
                            }
                        } else {
                            callProcessing(tempFloatInfo, params, onResult)
                        }
                    }
                })
        } else {
            callProcessing(tempFloatInfo, params, onResult)
        }
    }
}
