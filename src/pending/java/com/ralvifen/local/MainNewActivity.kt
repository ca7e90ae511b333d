/*
 * Holds the small pieces that MainNewActivity works with: extension functions, bridge and WebView
 * handlers, Boolean callbacks, factories and the recommend add-friend handlers. For a web bridge
 * call, ServiceInvokeHandler builds a router ticket from the request path and JSON params. It
 * registers result and lost handlers on the ticket, dispatches it, and relays the outcome through
 * JsResponse. AudioVolumeListener turns each ringer-mode change into an event posted on
 * XEventService. The two country callbacks resume a suspended coroutine with the Boolean they
 * receive. AddFriendResponseHandler turns an add-friend reply into a toast.
 */
package com.ralvifen.local

import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.destroy.AccountDestroyGuideActivity
import com.ralvifen.local.helper.EventHelper
import com.ralvifen.local.model.AddFriendsApplyModel
import com.ralvifen.local.utils.AddressListUtils
import com.ralvifen.unity.bean.UnityUserIdsBean
import com.ralvifen.xarc.xbrid.XBrid
import com.ralvifen.xarc.xbrid.XWebView
import com.ralvifen.xarc.xrouter.getDefaultInstance
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import unnamed.ActionResolver
import unnamed.ApiResponse
import unnamed.EventMessage
import unnamed.FriendNavigator
import unnamed.JsResponse
import unnamed.RecommendFriendHelper
import unnamed.ServiceInvokeListener
import unnamed.ServiceRequest
import unnamed.ToastUtils
import unnamed.VolumeChangeListener
import utils.UserInfoServiceManager
import zap.XEventService

fun MainNewActivity.checkContactUpload() {
    AddressListUtils.instance.uploadContactsIfNeeded(null)
}

/**
 * Suspends until checkEconomicCountry completes and returns its Boolean unchanged.
 */
suspend fun MainNewActivity.enableEconomic(): Boolean {
    return checkEconomicCountry()
}

/**
 * Suspends until checkMemberSubscriptCountry completes and returns its Boolean unchanged.
 */
suspend fun MainNewActivity.enableSubscribe(): Boolean {
    return checkMemberSubscriptCountry()
}

/**
 * True launches the destroy guide with the "influence" argument; false skips the guide and opens
 * FriendNavigator from this activity.
 */
fun MainNewActivity.showDestroyGuide(showDialog: Boolean) {
    if (showDialog) {
        AccountDestroyGuideActivity.launcher.launch("influence")
    } else {
        FriendNavigator.instance.open(this)
    }
}

/**
 * Both methods are empty, so every success or failure passed here is dropped.
 */
class NoOpCallback : ActionResolver {
    override fun fail(code: Int, message: String?, detail: String?) {}

    override fun success(data: Any?) {}
}

/**
 * Has the same empty bodies as NoOpCallback, so both outcomes are ignored.
 */
class EventBusCallback : ActionResolver {
    override fun fail(code: Int, message: String?, detail: String?) {}

    override fun success(data: Any?) {}
}

class AudioVolumeListener : VolumeChangeListener {
    /**
     * The mode is logged and then posted unchanged as the "ringerMode" field of an
     * AudioRingerModeChangeNotification event.
     */
    override fun onVolumeChange(mode: Int) {
        LogUtils.i("AudioVolumeReceiver", "normal  $mode")
        val jsonObject = JSONObject()
        jsonObject.put("ringerMode", mode)
        XEventService.instance.post(EventMessage("AudioRingerModeChangeNotification", jsonObject))
    }
}

class WebViewPageClient(private val xWebView: XWebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This runs after every finished page load, not only the first, and always passes true to
        // releaseView.
        XBrid.getInstance().releaseView(xWebView, true)
    }
}

/** Forwards a bridge call to the router and reports its outcome back through [JsResponse]. */
class ServiceInvokeHandler : ServiceInvokeListener {
    override fun onCall(identifier: String, xWebView: XWebView, request: ServiceRequest, response: JsResponse) {
        // The cast throws if params is null or is not a JSONObject, so callers must send a JSON
        // object body.
        val params = request.params as JSONObject
        val ticket = getDefaultInstance().Ticket(request.path, null)
        ticket.withRequestBody(params)
        ticket.withIdentifier(identifier)
        // A null result data is sent as an empty string, so the page always receives a non-null
        // data value.
        ticket.onResult { result ->
            response.send(result.code, result.data ?: "", result.message)
        }
        // A lost ticket reports its code and message with empty data.
        ticket.onLost { result ->
            response.send(result.code, "", result.message)
        }
        // Both handlers are attached before dispatch, so they are in place when the router starts
        // the call.
        ticket.dispatch()
    }
}

/** Callback that ignores its result. */
object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // No-op
    }
}

/** Factory for the currentActiveIdList list. */
object ActiveIdListFactory : () -> java.util.ArrayList<String> {
    /**
     * Each call returns a new empty list, so callers never share one instance.
     */
    override fun invoke() = java.util.ArrayList<String>()
}

/** Factory for hasBubble map. */
object HasBubbleMapFactory : () -> java.util.HashMap<Int, Boolean> {
    override fun invoke() = java.util.HashMap<Int, Boolean>()
}

/** Provider for the current user id. */
object UserIdProvider : () -> String {
    /**
     * The id is read on each call rather than cached.
     */
    override fun invoke() = UserInfoServiceManager.instance.userId
}

/**
 * Resumes the economic-country check's continuation with the callback's result.
 */
class EconomicCountryCallback(
    private val cancellableContinuation: CancellableContinuation<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(supported: Boolean) {
        // A continuation can be resumed only once, so the callback must fire at most once per
        // check.
        cancellableContinuation.resumeWith(Result.success(supported))
    }
}

/**
 * Resumes the member-subscription country check's continuation with the callback's result.
 */
class MemberSubscriptCountryCallback(
    private val cancellableContinuation: CancellableContinuation<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(supported: Boolean) {
        cancellableContinuation.resumeWith(Result.success(supported))
    }
}

/**
 * Puts the recommended friend's id into the parameter map under "userid".
 */
class RecommendUserIdFiller(
    private val remd: UnityUserIdsBean.RecommendFriendConversion,
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(params: MutableMap<String, Any>) {
        // Overwrites any value already stored under "userid".
        params["userid"] = remd.id
    }
}

/**
 * Handles the recommend add-friend response: on success toasts the confirmation,
 * otherwise toasts the response message.
 */
class AddFriendResponseHandler(
    private val remd: UnityUserIdsBean.RecommendFriendConversion,
    private val activity: MainNewActivity,
) : (ApiResponse) -> Unit {
    override fun invoke(response: ApiResponse) {
        val data: AddFriendsApplyModel? = response.data
        if (data != null) {
            // Only status 1 posts the friend-apply update. The toast and onApplySent run for any
            // non-null data, whatever the status.
            if (data.friendsStatus == 1) {
                EventHelper.instance.postUpdateFriendApply(remd.id)
            }
            ToastUtils.show(activity.getString(com.rallenia.obteto.R.string.relationship_addfriend_scanqr_toast_sent))
            RecommendFriendHelper.instance.onApplySent(activity)
        } else {
            // Null data is treated as failure, and the server message is shown instead.
            ToastUtils.show(response.message)
        }
    }
}
