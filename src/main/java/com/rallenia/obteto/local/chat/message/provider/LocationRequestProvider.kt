/*
 * Renders a chat row for a location-sharing invitation and handles the map actions the row offers.
 * Binding reads the message's "handle_status" expansion and whether the current user sent it, then
 * sets texts, icons, padding, layout direction and click listeners on the shared ViewHolder.
 * Accepted rows route taps through onGoMapListener to onGoMapPage, which checks map access for the
 * cached chat target before opening PermissionStreamActivity. onMapRequest posts the privacy
 * change, guarded by isMapRequesting, writes the new status back into the message expansion, sends
 * a result message and records a tracking event. Push and list summaries are fixed strings, with
 * getMsgSummary choosing by sender.
 */
package com.rallenia.obteto.local.chat.message.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.View.LAYOUT_DIRECTION_LTR
import android.view.View.LAYOUT_DIRECTION_RTL
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.SystemUtils
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.LocationRequestMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.imhepler.IMCenter
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.chat.ui.adapter.IViewProviderListener
import com.rallenia.obteto.local.chat.ui.adapter.ViewHolder
import com.rallenia.obteto.local.chat.utils.PushIMEnum
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.map.MapPermissionHelper
import com.rallenia.obteto.local.map.activity.PermissionStreamActivity
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.core.zap.zap

import org.json.JSONArray
import org.json.JSONObject

import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * Location request message
 *
 */
class LocationRequestProvider : BaseMessageItemProvider<LocationRequestMessage>() {

    /**
     * Reassigned on every onCreateMessageContentViewHolder call, so it holds the root of the most
     * recently inflated row; it is only read inside that method.
     */
    private lateinit var rootView: LinearLayout
    /**
     * Set before a privacy request is posted and cleared in both onSuccess and onFailure, so a
     * second onMapRequest while one is in flight only shows a toast. The flag is shared by every
     * row this provider binds, not kept per message.
     */
    private var isMapRequesting = false
    /**
     * Looked up by t.permissionType ("0" or "1"). If the type is any other value, the lookup
     * returns null and the whole let block is skipped, so the time icon and the hint text from
     * that block are left as they were.
     */
    // Mended: both icons were -1 (their art lost), which no ImageView resolves: binding the row threw
    // NotFoundException. They point at the 24-hour and permanent icons (placeholders).
    private val mTimeIcon: HashMap<String, Int> = hashMapOf(
        "0" to R.drawable.location_time_hour,
        "1" to R.drawable.location_time_permanent
    )

    /**
     * With the built-in content bubble off, the row draws its own card, and addBubble is applied
     * to the card layout during binding instead.
     */
    init {
        mConfig.showContentBubble = false
    }

    /**
     * Returning true marks every item click as handled with no action; the row's real actions come
     * from the listeners set per status in bindMessageContentViewHolder.
     */
    override fun onItemClick(
        holder: ViewHolder?, t: LocationRequestMessage?,
        uiMessage: UiMessage?, position: Int, list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        return true
    }

    @SuppressLint("WrongConstant")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder, parentHolder: ViewHolder,
        t: LocationRequestMessage, uiMessage: UiMessage, position: Int,
        list: List<UiMessage>?, listener: IViewProviderListener<UiMessage>?
    ) {
        // The cached target is the other side of this private chat and may be null; the sender's
        // top hint and the receiver's name both start from it.
        val targetInfo = IMUserManager.instance.cacheTargetInfo
        // A missing expansion or key counts as "0", the pending state. "1" and "2" are accepted
        // and refused; any other value falls into the empty else branches, so a recycled holder
        // keeps whatever a previous bind set.
        val status = uiMessage.expansion?.get("handle_status") ?: "0"
        // The portrait's bottom margin is reset to 0 on each bind because only the receiver's
        // pending branch raises it to 44dp; without the reset a recycled holder would keep the
        // raised margin.
        val portraitView = parentHolder.getView<ImageView>(R.id.rc_left_portrait)
        (portraitView?.layoutParams as MarginLayoutParams).run {
            bottomMargin = DensityUtil.dp2px(0f)
            portraitView?.layoutParams = this
        }
        // 55dp inset used only by the pending branches: the sender passes it as the second and
        // third setPadding arguments, the receiver as the third and fourth.
        val leftPadding = DensityUtil.dp2px(55f)
        //Background image
        holder.setOnClickListener(R.id.rc_location_result_image, null)
        val resultImg = holder.getView<ImageView>(R.id.rc_location_result_image)
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so only the
        // two top corners are rounded at 20dp and the bottom edge stays square.
        val radius = DensityUtil.dp2px(20f).toFloat()
        // When SystemUtils.isValid rejects the image's context, no load starts and the image keeps
        // its previous content.
        if (SystemUtils.isValid(resultImg.context)) {
            GlideModule.withContext(resultImg.context)
                .loadGif("file:///android_asset/gif/map_request_open.gif")
                .apply(RequestOptions.bitmapTransform(GranularRoundedCorners(radius, radius, 0f, 0f)))
                .into(resultImg)
        }

        val cardLayout = R.id.rc_location_card_layout
        // Uses the card layout as the bubble target, since the default content bubble is disabled
        // in init.
        addBubble(holder.getView<View>(cardLayout), uiMessage)

        if (isSender) {
            // The hint set here is the same text the "0" branch sets; branches "1" and "2"
            // overwrite it with their own text.
            mTimeIcon[t.permissionType]?.let {
                holder.setImageResource(R.id.rc_location_time_icon, it)
                    .setText(R.id.rc_location_hint, holder.context.getString(R.string.apply_open_each_other_location))
            }
            // Sender, pending: taps on the image or the card only show a toast saying the other
            // side must agree, and the card is laid out left-to-right.
            when (status) {
                "0" -> holder.setText(R.id.rc_location_hint, holder.context.getString(R.string.apply_open_each_other_location))
                    .setVisible(R.id.rc_location_result_layout, false)
                    .setVisible(R.id.rc_location_time_icon, true)
                    .setOnClickListener(R.id.rc_location_result_image) { ToastUtils.show(holder.context.getString(R.string.opposite_agree_can_enter_into_map)) }
                    .setOnClickListener(cardLayout) { ToastUtils.show(holder.context.getString(R.string.opposite_agree_can_enter_into_map)) }
                    .setText(R.id.rc_location_top_hint, String.format(holder.context.getString(R.string.you_send_map_invitation_to_someone), targetInfo?.name))
                    .setVisible(R.id.rc_location_top_hint, true)
                    .setPadding(R.id.rc_location_card, leftPadding, leftPadding, 0, 0)
                    .getView<FrameLayout>(R.id.rc_location_card)
                    .setLayoutDirection(LAYOUT_DIRECTION_LTR)

                //Accepted
                "1" -> {
                    // permissionType "0" is the 24-hour case, matching the hour icon key in
                    // mTimeIcon; every other value shows the plain opened text.
                    val str = if (t.permissionType == "0") {
                        holder.context.getString(R.string.has_opened_twenty_four_hours)
                    } else {
                        holder.context.getString(R.string.has_opened)
                    }
                    // Both the result layout and the whole card open the map through
                    // onGoMapListener, and the card padding is removed.
                    holder.setText(R.id.rc_location_hint, holder.context.getString(R.string.click_enter_into_map))
                        .setVisible(R.id.rc_location_result_layout, true)
                        .setImageResource(R.id.rc_location_result_icon, R.drawable.request_dui)
                        .setVisible(R.id.rc_location_result_txt, true)
                        .setText(R.id.rc_location_result_txt, str)
                        .setVisible(R.id.rc_location_time_icon, false)
                        .setVisible(R.id.rc_location_top_hint, false)
                        .setPadding(R.id.rc_location_card, 0, 0, 0, 0)
                        .setOnClickListener(R.id.rc_location_result_layout, onGoMapListener)
                        .setOnClickListener(cardLayout, onGoMapListener)
                }

                //Refused
                "2" -> holder.setText(R.id.rc_location_hint, holder.context.getString(R.string.has_refused))
                    .setVisible(R.id.rc_location_result_layout, true)
                    .setImageResource(R.id.rc_location_result_icon, R.drawable.request_cuo)
                    .setVisible(R.id.rc_location_result_txt, false)
                    .setVisible(R.id.rc_location_time_icon, false)
                    .setVisible(R.id.rc_location_top_hint, false)
                    .setOnClickListener(R.id.rc_location_result_layout, null)
                    .setOnClickListener(cardLayout, null)
                    .setPadding(R.id.rc_location_card, 0, 0, 0, 0)

                else -> {
                }
            }
        } else {
            // Receiver side: the icon and top hint are set only when permissionType is a known
            // key, as on the sender side.
            mTimeIcon[t.permissionType]?.let {
                // Declared as var so the FriendService callback can assign the fetched nickname to
                // it.
                var name = targetInfo?.name
                // When no target is cached, the nickname is requested from FriendService by the
                // message's targetId. It is read from the first entry's nickname, and only if that
                // entry is not null.
                if (targetInfo == null) {
                    // Fetch the nickname when the target isn't cached
                    zap.ticket("FriendService")
                        .withAction("getFriendInfo")
                        .withServiceParams(JSONObject().apply { put("userIds", JSONArray().put(uiMessage.message.targetId)) })
                        .onResult { xresult ->
                            val optJSONArray = JSONArray(xresult.result as? String)
                            // Guards against an empty or null first element before reading
                            // its nickname.
                            if (!optJSONArray.isNull(0)) {
                                name = optJSONArray.optJSONObject(0).optString("nickname")
                            }
                        }
                        .ship()
                }
                // The top hint is built by formatting the invitation string resource with the
                // current value of name.
                holder.setText(R.id.rc_location_top_hint, String.format(holder.context.getString(R.string.someone_send_map_invitation_to_you), name))
                    .setImageResource(R.id.rc_location_time_icon, it)
            }
            // Receiver, pending: tapping the image reports view click -11 to the adapter listener,
            // the card is laid out right-to-left and the portrait is lifted by 44dp.
            when (status) {
                "0" -> holder.setVisible(R.id.rc_location_time_icon, true)
                    .setOnClickListener(R.id.rc_location_result_layout, null)
                    .setOnClickListener(cardLayout, null)
                    .setText(R.id.rc_location_hint, holder.context.getString(R.string.apply_open_each_other_location))
                    .setPadding(R.id.rc_location_card, 0, leftPadding, leftPadding, 0)
                    .setVisible(R.id.rc_location_result_layout, false)
                    .apply {
                        // Set inside apply so the chain keeps returning the holder; the listener
                        // receives -11 together with this row's uiMessage.
                        holder.setOnClickListener(R.id.rc_location_result_image) {
                            listener?.onViewClick(-11, uiMessage)
                        }
                    }
                    .getView<FrameLayout>(R.id.rc_location_card)
                    .setLayoutDirection(LAYOUT_DIRECTION_RTL)
                    .also {
                        (portraitView?.layoutParams as MarginLayoutParams).run {
                            // This 44dp margin applies only to the receiver's pending row; the
                            // start of each bind sets it back to 0.
                            bottomMargin = DensityUtil.dp2px(44f)
                            portraitView?.layoutParams = this
                        }
                    }

                //Accepted
                "1" -> {
                    // Same choice as the sender side: "0" gives the 24-hour text, anything else
                    // the plain opened text.
                    val str = if (t.permissionType == "0") {
                        holder.context.getString(R.string.has_opened_twenty_four_hours)
                    } else {
                        holder.context.getString(R.string.has_opened)
                    }
                    // Receiver, accepted: as on the sender side, taps open the map, but the card
                    // keeps a 24dp second padding argument instead of zero.
                    holder.setVisible(R.id.rc_location_time_icon, false)
                        .setVisible(R.id.rc_location_result_layout, true)
                        .setOnClickListener(R.id.rc_location_result_layout, onGoMapListener)
                        .setOnClickListener(cardLayout, onGoMapListener)
                        .setImageResource(R.id.rc_location_result_icon, R.drawable.request_dui)
                        .setVisible(R.id.rc_location_result_txt, true)
                        .setText(R.id.rc_location_result_txt, str)
                        .setText(R.id.rc_location_hint, holder.context.getString(R.string.click_enter_into_map))
                        .setPadding(
                            R.id.rc_location_card,
                            0,
                            DensityUtil.dp2px(24f),
                            0,
                            0
                        )
                }

                //Refused
                "2" -> holder.setVisible(R.id.rc_location_time_icon, false)
                    .setVisible(R.id.rc_location_result_layout, true)
                    .setImageResource(R.id.rc_location_result_icon, R.drawable.request_cuo)
                    .setVisible(R.id.rc_location_result_txt, false)
                    .setText(R.id.rc_location_hint, holder.context.getString(R.string.has_refused))
                    .setOnClickListener(R.id.rc_location_result_layout, null)
                    .setOnClickListener(cardLayout, null)
                    .setPadding(
                        R.id.rc_location_card,
                        0,
                        DensityUtil.dp2px(24f),
                        0,
                        0
                    )

                else -> {
                }
            }
        }
    }

    /**
     * Held as a property so every accepted row shares one listener. ViewForbidDoubleClick guards
     * the view against rapid repeat taps, then the map opens only when the cached target has a
     * userId; with no cached target the tap does nothing.
     */
    private val onGoMapListener: OnClickListener = OnClickListener { v: View ->
        ViewForbidDoubleClick.forbidDoubleClick(v)

        val targetInfo = IMUserManager.instance.cacheTargetInfo

        val friendUserId = targetInfo?.userId

        if (friendUserId != null) {
            onGoMapPage(friendUserId)
        }
    }

    /**
     * Each new holder re-inflates the location row layout without attaching it, using the parent's
     * context when one is given.
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.rc_item_location_message, parent, false)
        rootView = view.findViewById<View>(R.id.rc_layout) as LinearLayout
        rootView.let {
            val params = it.layoutParams
            // Row width is screen width minus 32dp; for example a 1080px screen at density 3 gives
            // 1080 - 96 = 984px.
            params.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(32f)
        }

        return ViewHolder(parent?.context, view)
    }

    /**
     * Every location request gives the same push summary, whatever its content.
     */
    override fun getMsgPushSummary(messageContent: LocationRequestMessage?): CharSequence {
        return PushIMEnum.map_permission.keyCache
    }

    override fun getMsgSummary(
        context: Context?, t: LocationRequestMessage,
        senderUserId: String, conversation: Conversation
    ): CharSequence {
        // Compares the sender with the logged-in user id to pick the "you sent" or "other sent"
        // invitation text.
        return if (senderUserId == UserInfoServiceManager.getUserId())
            getString(R.string.you_send_open_location_invitation) else
            getString(R.string.other_send_open_location_invitation)
    }

    /**
     * The same invitation text is returned for every message of this type.
     */
    override fun getSummarySpannable(context: Context?, t: LocationRequestMessage?): Spannable {
        return BoundsSafeSpannableStringBuilder(context?.getString(R.string.send_open_location_invitation))
    }

    /**
     * Only non-destruct LocationRequestMessage content is rendered by this provider.
     */
    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is LocationRequestMessage && !messageContent.isDestruct()
    }

    /**
     * Passes the top activity, the target id and the cached name, or "" without a cache, to
     * MapPermissionHelper; the listener decides what follows the check.
     */
    private fun onGoMapPage(targetId: String) {
        val targetInfo = IMUserManager.instance.cacheTargetInfo
        MapPermissionHelper.openAndCheckInMap(
            AppStateObservable.getTopActivity(),
            targetId,
            targetInfo?.name ?: "",
            object : MapPermissionHelper.ICheckListener {
                // On a successful check the permission activity is opened for the cached target
                // name.
                override fun onSuccess() {
                    val map = hashMapOf<String, Any>()
                    map["from"] = "PagePrivateLetterChat"
                    map["friend_id"] = targetId
                    val name = targetInfo?.name ?: ""
                    map["nickname"] = name
                    val portraitUri = targetInfo?.portraitUri ?: ""
                    map["profile"] = portraitUri
                    PermissionStreamActivity.checkAndOpen(AppStateObservable.getTopActivity(), targetInfo?.name ?: "")
                }

                // A failed check only shows the helper's error message as a toast.
                override fun onError(errorCode: Int, errorMessage: String) {
                    ToastUtils.show(errorMessage)
                }
            },
            null,
            false
        )
    }

    /**
     * openStatus and timeStatus are sent as given, and the tracking event maps them: timeStatus 1
     * is "24_hour" and anything else "permanent", openStatus 1 is "accept" and anything else
     * "reject". For example openStatus 2 with timeStatus 1 records reject and 24_hour.
     */
    private fun onMapRequest(uiMessage: UiMessage, friendUserid: String, openStatus: Int, timeStatus: Int) {
        if (isMapRequesting) {
            ToastUtils.show(YacBaseApplication.context.getString(R.string.operation_failed_try_again))
            return
        }
        isMapRequesting = true
        // Request body for setFriendsPrivacy; "map_state" selects the map permission for this
        // friend.
        val hashMap = HashMap<String, Any?>()
        hashMap["friends_userid"] = friendUserid
        hashMap["permission"] = "map_state"
        hashMap["time_status"] = timeStatus
        hashMap["open_status"] = openStatus
        NetworkManager.setFriendsPrivacy(hashMap, object : BaseObserver<JSONObject?>() {
            override fun onSuccess(data: JSONObject?) {
                isMapRequesting = false
                // Records openStatus as the handle_status so the next bind shows the matching
                // branch, e.g. openStatus 1 becomes "1", the accepted row. A new map is used when
                // the message has no expansion, and a copy is stored on the message.
                val expansion = uiMessage.expansion ?: HashMap()
                expansion["handle_status"] = openStatus.toString()
                uiMessage.message.setExpansion(HashMap(expansion))
                // The result is sent as openStatus text to the friend's private conversation; all
                // three send callbacks are empty, so the send outcome does not affect this flow.
                IMCenter.getInstance()
                    .sendLocationResult(
                        friendUserid,
                        Conversation.ConversationType.PRIVATE,
                        "$openStatus",
                        object : ICallback.ISendMessageCallback {
                            override fun onAttached(message: Message) {

                            }

                            override fun onSuccess(message: Message) {

                            }

                            override fun onError(message: Message, errorCode: IMClient.ErrorCode) {

                            }

                        }
                    )

                val targetInfo = IMUserManager.instance.cacheTargetInfo
                // If coarse location is not yet granted after the change, the permission activity
                // is opened for the cached target's name.
                if (ContextCompat.checkSelfPermission(
                        AppStateObservable.getTopActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    PermissionStreamActivity.checkAndOpen(AppStateObservable.getTopActivity(), targetInfo?.name)
                }
            }

            // Clearing the flag here as well lets the user retry after a failure.
            override fun onFailure(errorMessage: String?) {
                ToastUtils.show(errorMessage)
                isMapRequesting = false
            }
        })

        // Report the reply to the map invitation
        val targetInfo = IMUserManager.instance.cacheTargetInfo
        // Sent right after the request is posted, before any response, so the event is recorded
        // whether the request later succeeds or fails; an early return on isMapRequesting skips
        // it.
        LocalTrack.clickWidget(
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .addParams("message_type", "share_location_message")
                .addParams("author_id", targetInfo?.userId)
                .addParams("share_time", if (timeStatus == 1) "24_hour" else "permanent")
                .addParams("action_id", if (openStatus == 1) "accept" else "reject")
                .build()
        )
    }
}
