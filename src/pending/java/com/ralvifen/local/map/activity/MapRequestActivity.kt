/*
 * Shows a pop-up screen that invites one friend, named by the intent extras, to share location for
 * a chosen duration. The invite button calls checkMapState with CheckStateCallback, which may open
 * PermissionStreamActivity or call HttpClient.inviteShareLocation, and SendInviteCallback then
 * sends the chat map request through ChatService. The screen closes only after that message is
 * sent, or on back, cancel or a tap on the root. The target id and name, the page label and the
 * radio selection are shared state, read by the tracking calls, the requests and the nested
 * callbacks.
 */
package com.ralvifen.local.map.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.local.map.bean.CheckUserMapStateBean
import com.ralvifen.track.LocalTrack
import com.elvaren.improxy.compat.imlib.IRongCallback
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActMapRequestBinding
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.json.JSONObject
import java.util.HashMap
import unnamed.ApiCallback
import unnamed.ChatService
import unnamed.HttpClient
import unnamed.ImageLoader
import unnamed.ServiceLocator
import unnamed.StatusBarHelper
import unnamed.ToastUtils

class MapRequestActivity : BaseActivity() {

    lateinit var viewBinding: ActMapRequestBinding

    lateinit var targetId: String
    lateinit var targetName: String
    /**
     * Kept when the intent carries no from_page extra; both button handlers report this value as
     * the tracking page.
     */
    private var fromPage: String = "PageMap"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val statusBar = StatusBarHelper.with(this)
        statusBar.statusBarColor(R.color.transparent)
        statusBar.statusBarDarkFont(true)
        statusBar.init()

        viewBinding = ActMapRequestBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.setOnClickListener { onCloseClicked(it) }

        // orEmpty turns a missing extra into an empty string, so both lateinit fields are set
        // before any click handler or callback reads them.
        targetId = intent.getStringExtra("target_id").orEmpty()
        targetName = intent.getStringExtra("target_name").orEmpty()
        fromPage = intent.getStringExtra("from_page") ?: fromPage

        val imageLoader = ImageLoader.with(this)
        imageLoader.setTag("")
        imageLoader.load("file:///android_asset/gif/map_request_open.gif")
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtil.dp2px(10f))))
            .into(viewBinding.imageMainBg)

        viewBinding.btnShareCancel.setOnClickListener { onCancelClicked(it) }
        viewBinding.btnShareLocation.setOnClickListener { onInviteClicked(it) }

        // The dim layer fades to 0.6 alpha over 200 ms, starting 250 ms after creation.
        viewBinding.root.postDelayed({
            animateAlpha(0f, 0.6f, 200L)
        }, 250L)
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Back, root tap, cancel and a sent message all end here, so the dim layer fades out and the
     * screen slides down on every exit path.
     */
    override fun finish() {
        super.finish()
        animateAlpha(0.6f, 0f, 150L)
        overridePendingTransition(0, R.anim.slide_out_bottom)
    }

    fun animateAlpha(from: Float, to: Float, duration: Long) {
        val animator = ObjectAnimator.ofFloat(viewBinding.viewColorBg, "alpha", from, to)
        animator.duration = duration
        animator.start()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onCancelClicked(view: View) {
        val builder = LocalTrack.Builder()
        builder.withPage(fromPage)
        builder.withCard("share_location_invite_popup_card")
        builder.withParam("author_id", targetId)
        builder.withParam("share_time", getShareTime())
        builder.withParam("action_id", "cancel")
        LocalTrack.track(builder.build())
        finish()
    }

    /**
     * The state check only starts the request, so the invite event is tracked whatever the server
     * later answers.
     */
    private fun onInviteClicked(view: View) {
        checkMapState(CheckStateCallback(this))
        val builder = LocalTrack.Builder()
        builder.withPage(fromPage)
        builder.withCard("share_location_invite_popup_card")
        builder.withParam("author_id", targetId)
        builder.withParam("share_time", getShareTime())
        builder.withParam("action_id", "invite")
        LocalTrack.track(builder.build())
    }

    /**
     * Returns a tracking label for the checked radio button; radioPermanent and no selection both
     * fall to "permanent".
     */
    fun getShareTime(): String {
        val checkedRadioButtonId = viewBinding.radioSelected.checkedRadioButtonId
        return when (checkedRadioButtonId) {
            R.id.radio_240 -> "4_hour"
            R.id.radio_10080 -> "7_day"
            else -> "permanent"
        }
    }

    /**
     * friends_permission is always sent as 1; the reply goes to the given callback, which decides
     * whether to invite.
     */
    fun checkMapState(callback: ApiCallback<CheckUserMapStateBean>) {
        HttpClient.checkUserMapState(
            HashMap<String, Any>().apply {
                put("friends_userid", targetId)
                put("friends_permission", 1)
            },
            callback
        )
    }

    /**
     * The minute values match the tracking labels: 240 minutes is 4 hours and 10080 is 7 × 24 ×
     * 60, or 7 days. If no ChatService is registered, the safe call sends nothing and the screen
     * stays open.
     */
    fun sendMapRequestMessage() {
        val checkedRadioButtonId = viewBinding.radioSelected.checkedRadioButtonId
        // Share duration in minutes; "0" means permanent
        val valInt: String = when (checkedRadioButtonId) {
            R.id.radio_240 -> "240"
            R.id.radioPermanent -> "0"
            R.id.radio_10080 -> "10080"
            else -> "0"
        }

        (ServiceLocator.getInstance().getService("ChatService") as ChatService?)?.sendMapRequest(
            targetId,
            Conversation.ConversationType.PRIVATE,
            valInt,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                }

                // This is the only callback that closes the screen; onAttached and onError leave
                // it open with no message to the user.
                override fun onSuccess(message: Message) {
                    finish()
                }

                override fun onError(
                    message: Message,
                    code: RongIMClient.ErrorCode,
                ) {
                }
            }
        )
    }

    /**
     * Holds the activity directly, and onSuccess returns at once if isDestroy reports it gone,
     * before touching its views or strings.
     */
    class CheckStateCallback(private val activity: MapRequestActivity) :
        ApiCallback<CheckUserMapStateBean>() {

        override fun onSuccess(result: CheckUserMapStateBean) {
            if (isDestroy(activity)) {
                return
            }

            // When toastState is false, the user only sees the wait_other toast and no invite is
            // sent.
            val toastState = result.toastState
            if (toastState.not()) {
                ToastUtils.show(activity.getString(R.string.wait_other))
                return
            }

            // The invite request goes out only when launch returns false, so a true result leaves
            // the rest of the flow to PermissionStreamActivity.
            val launch =
                PermissionStreamActivity.launch(activity, activity.targetName)
            if (launch.not()) {
                HttpClient.inviteShareLocation(
                    HashMap<String, Any>().apply {
                        put("friends_userid", activity.targetId)
                    },
                    SendInviteCallback(activity)
                )
            }
        }

        override fun onFailure(msg: String) {
        }

        /**
         * A successful invite leads to the chat message via sendMapRequestMessage; a failure shows
         * the server's message as a toast.
         */
        class SendInviteCallback(private val activity: MapRequestActivity) :
            ApiCallback<JSONObject>() {

            override fun onSuccess(obj: JSONObject) {
                activity.sendMapRequestMessage()
            }

            override fun onFailure(msg: String) {
                ToastUtils.show(msg)
            }
        }
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate. slide_in_bottom here pairs with
         * slide_out_bottom in finish.
         */
        fun start(act: Activity, targetFriendId: String, targetFriendName: String, fromPage: String) {
            val intent = Intent(act, MapRequestActivity::class.java)
            intent.putExtra("target_id", targetFriendId)
            intent.putExtra("target_name", targetFriendName)
            intent.putExtra("from_page", fromPage)
            act.startActivity(intent)
            act.overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }
}
