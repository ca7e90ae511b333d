/*
 * Renders a chat row for a location-sharing request message and handles what happens when that row
 * is tapped. The bind step first resets state that recycled rows may carry over (the portrait
 * margin and the image click listener). It then picks text, icons, margins, layout direction and
 * click handlers from two inputs: whether the current user sent the message (`isSelf`), and the
 * "handle_status" extra. On rows that were accepted, a tap runs `clickListener` →
 * `onEnterMapClick` → `sendLocationRequest`, and `ShareLocationCallback` then opens a map screen.
 * The provider also supplies summary and push text, and it only accepts non-destruct
 * `LocationRequestMessage` content.
 */
package com.ralvifen.local.chat.message.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.entity.LocationRequestMessage
import com.ralvifen.local.chat.imhepler.IMUserManager
import com.ralvifen.local.chat.utils.PushIMEnum
import com.ralvifen.local.map.activity.PermissionStreamActivity
import com.ralvifen.local.map.activity.ShareLocationActivity
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ActivityHelper
import unnamed.BaseMessageProvider
import unnamed.ClickTracker
import unnamed.ImageLoader
import unnamed.ItemCallback
import unnamed.LocationShareRequester
import unnamed.ProviderConfig
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.UiMessage
import unnamed.ViewHolder
import unnamed.showToast
import utils.AppStateObservable
import utils.UserInfoServiceManager

/**
 * The class keeps mutable state across binds. `rootView` holds the row from the last
 * `createViewHolder`, and `viewHolder` holds the last holder from `createAndCacheHolder`. Both are
 * overwritten on each creation.
 */
class LocationRequestProvider : BaseMessageProvider<LocationRequestMessage>() {


    private lateinit var rootView: LinearLayout


    /**
     * Setting this flag runs every time a provider instance is constructed. It writes to the
     * shared `ProviderConfig` object, not to per-instance state.
     */
    init {
        ProviderConfig.isAutoRefresh = false
    }

    override fun createViewHolder(
        group: ViewGroup?,
        viewType: Int
    ): ViewHolder {
        val layoutView =
            LayoutInflater.from(group?.context)
                .inflate(R.layout.rc_item_location_message, group, false)
        rootView = layoutView.findViewById(R.id.rc_layout)
        // The row is sized to the screen width minus 16dp of margin on each side. For example, a
        // 1080px screen where dp2px(32f) returns 96 gives a width of 984px.
        rootView.layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(32f)
        return ViewHolder(group?.context, layoutView)
    }

    /**
     * Only permission types "0" and "1" have entries. For any other `permissionType`, `get`
     * returns null and the `let` blocks in bind are skipped, so the time icon and those texts are
     * left as they were.
     */
    private val permissionIcons = hashMapOf(
        "0" to -1,
        "1" to -1,
    )


    @SuppressLint("WrongConstant")
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        t: LocationRequestMessage,
        uiMessage: UiMessage,
        position: Int,
        messages: List<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ) {


        // The cached user info may be null. Both branches read its name, and the other-sender
        // branch falls back to a friend lookup when it is null.
        val myInfo = IMUserManager.getInstanceLazy().cachedUserInfo
        val extra = uiMessage.extra
        // A missing extras map or a missing key both count as "0" (pending). A value other than
        // "0", "1" or "2" matches no `when` branch, so the row keeps whatever a previous bind set.
        val handleStatus = extra?.get("handle_status") ?: "0"


        // The portrait comes from the parent holder of this row, not from `holder`. Its bottom
        // margin is reset to 0 on every bind because the pending branch for the other sender
        // raises it to 44dp, and a reused view would otherwise keep that offset.
        val portrait = parentHolder.getView<ImageView>(R.id.rc_left_portrait)
        val leftMargin = portrait?.layoutParams as ViewGroup.MarginLayoutParams
        leftMargin.bottomMargin = DensityUtil.dp2px(0f)
        portrait.layoutParams = leftMargin


        // This single value is reused as the two non-zero margin arguments in both pending
        // branches. The self branch passes it in the first two positions, and the other-sender
        // branch passes it in the middle two.
        val dp55 = DensityUtil.dp2px(55f)


        // The image listener is cleared before the branches run, so a recycled row does not keep
        // an old handler. Only the two pending branches attach a new one.
        holder.setOnClickListener(R.id.rc_location_result_image, null)
        val locationResultImage = holder.getView<ImageView>(R.id.rc_location_result_image)
        val dimen = DensityUtil.dp2px(20f).toFloat()
        // The GIF is only loaded when `ActivityStateChecker.isAlive` reports the image's context
        // as alive. The Glide `GranularRoundedCorners` arguments are top-left, top-right,
        // bottom-right and bottom-left, so only the top two corners are rounded, by 20dp each.
        if (ActivityHelper.ActivityStateChecker.isAlive(locationResultImage.context)) {
            ImageLoader.with(locationResultImage.context)
                .load("file:///android_asset/gif/map_request_open.gif")
                .apply(
                    RequestOptions.bitmapTransform(
                        GranularRoundedCorners(
                            dimen,
                            dimen,
                            0f,
                            0f
                        )
                    )
                )
                .into(locationResultImage)
        }

        val liner_location_card = holder.getView<View>(R.id.rc_location_card_layout)
        // The card layout is adjusted according to whether this row shows its header.
        bindCardLayout(liner_location_card, uiMessage.isHeaderVisible)

        // `isSelf` comes from the base provider. It selects which of the two mirrored layouts
        // below is used.
        if (isSelf) {
            //自己发送
            permissionIcons[t.permissionType]?.let {
                holder.setImageResource(
                    R.id.rc_location_time_icon,
                    it
                )
                holder.setText(
                    R.id.rc_location_hint,
                    holder.context.getString(R.string.apply_open_each_other_location)
                )
            }

            // Pending rows from the current user show the top invitation hint and the time icon.
            // Both the image and the card only toast that the other side must agree first; neither
            // opens the map.
            when (handleStatus) {
                "0" -> {
                    holder.setText(
                        R.id.rc_location_hint,
                        holder.context.getString(R.string.apply_open_each_other_location)
                    )
                    holder.setVisible(R.id.rc_location_result_layout, false)
                    holder.setVisible(R.id.rc_location_time_icon, true)
                    holder.setOnClickListener(R.id.rc_location_result_image) {
                        showImageAgreeHint(holder, it)
                    }

                    holder.setOnClickListener(R.id.rc_location_card_layout) {
                        showCardAgreeHint(holder, it)
                    }
                    holder.setText(
                        R.id.rc_location_top_hint,
                        java.lang.String.format(
                            holder.context.getString(R.string.you_send_map_invitation_to_someone),
                            myInfo?.name
                        )
                    )
                    holder.setVisible(R.id.rc_location_top_hint, true)

                    holder.setMargins(R.id.rc_location_card, dp55, dp55, 0, 0)

                    val longArrow = holder.getView<FrameLayout>(R.id.rc_location_card)
                    // Left-to-right direction here, paired with the left-leaning margins, mirrors
                    // the right-to-left layout used for a pending row from the other side.
                    longArrow.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)

                }
                //0未接受1同意2拒绝
                "1" -> {
                    // Permission type "0" selects the 24-hour "opened" text. Any other type
                    // selects the plain "opened" text.
                    val hasOpen = if (t.permissionType == "0") {
                        holder.context.getString(R.string.has_opened_twenty_four_hours)
                    } else {
                        holder.context.getString(R.string.has_opened)
                    }
                    holder.setText(
                        R.id.rc_location_hint,
                        holder.context.getString(R.string.click_enter_into_map)
                    )

                    holder.setVisible(R.id.rc_location_result_layout, true)
                    holder.setImageResource(
                        R.id.rc_location_result_icon,
                        R.drawable.request_dui
                    )
                    holder.setVisible(R.id.rc_location_result_txt, true)
                    holder.setText(
                        R.id.rc_location_result_txt,
                        hasOpen
                    )


                    holder.setVisible(R.id.rc_location_time_icon, false)
                    holder.setVisible(R.id.rc_location_top_hint, false)

                    holder.setMargins(R.id.rc_location_card, 0, 0, 0, 0)

                    // The result area and the card share one listener, so tapping either starts
                    // the same map request.
                    holder.setOnClickListener(R.id.rc_location_result_layout, clickListener)
                    holder.setOnClickListener(R.id.rc_location_card_layout, clickListener)

                }
                "2" -> {
                    holder.setText(
                        R.id.rc_location_hint,
                        holder.context.getString(R.string.has_refused)
                    )
                    holder.setVisible(R.id.rc_location_result_layout, true)
                    holder.setImageResource(
                        R.id.rc_location_result_icon,
                        R.drawable.request_cuo
                    )
                    holder.setVisible(R.id.rc_location_result_txt, false)

                    holder.setVisible(R.id.rc_location_time_icon, false)
                    holder.setVisible(R.id.rc_location_top_hint, false)

                    // On refused rows both listeners are cleared, so taps on the card do nothing.
                    holder.setOnClickListener(R.id.rc_location_result_layout, null)
                    holder.setOnClickListener(R.id.rc_location_card_layout, null)

                    holder.setMargins(R.id.rc_location_card, 0, 0, 0, 0)
                }
            }


        } else {
            //对方发送
            //未缓存用户信息时，按对方id查询好友昵称
            permissionIcons[t.permissionType]?.let {
                // The nickname starts from the cached user info. Only when that cache is null does
                // the code query "FriendService.getFriendInfo" with the conversation target id in
                // a `userIds` array.
                var nikeName = myInfo?.name
                if (myInfo == null) {
                    ServiceLocator
                        .getInstance()
                        .newCall("FriendService")
                        .setMethodName("getFriendInfo")
                        .setParams(JSONObject().apply {
                            put("userIds", JSONArray().put(uiMessage.message.targetId))
                        })
                        .setCallback { xresult ->
                            val userInfoString = xresult.data as? String
                            val jsonArray = JSONArray(userInfoString)
                            if (!jsonArray.isNull(0)) {
                                val optJSONObject =
                                    jsonArray.optJSONObject(0).optJSONObject("user_info")
                                nikeName = optJSONObject?.optString("nickname")
                            }
                        }
                        .execute()
                }

                holder.setText(
                    R.id.rc_location_top_hint,
                    java.lang.String.format(
                        holder.context.getString(R.string.someone_send_map_invitation_to_you),
                        nikeName
                    )
                )
                holder.setImageResource(
                    R.id.rc_location_time_icon,
                    it
                )

            }

            // These branches mirror the self branches with different margins. The pending branch
            // adds a tap on the image that raises an item action.
            when (handleStatus) {
                "0" -> {
                    holder.setVisible(R.id.rc_location_time_icon, true)
                    holder.setOnClickListener(R.id.rc_location_result_layout, null)
                    holder.setOnClickListener(R.id.rc_location_card_layout, null)

                    holder.setText(
                        R.id.rc_location_hint,
                        holder.context.getString(R.string.apply_open_each_other_location)
                    )
                    holder.setMargins(R.id.rc_location_card, 0, dp55, dp55, 0)
                    holder.setVisible(R.id.rc_location_result_layout, false)
                    // Tapping the image on a pending incoming request forwards the message to the
                    // list callback through `onCancelRequestClick`.
                    holder.setOnClickListener(R.id.rc_location_result_image) {
                        onCancelRequestClick(callback, uiMessage, it)
                    }

                    val longArrow = holder.getView<FrameLayout>(R.id.rc_location_card)
                    longArrow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)

                    val leftMargin = portrait.layoutParams as ViewGroup.MarginLayoutParams
                    leftMargin.bottomMargin = DensityUtil.dp2px(44f)
                    portrait.layoutParams = leftMargin
                }

                "1" -> {
                    val hasOpen = if (t.permissionType == "0") {
                        holder.context.getString(R.string.has_opened_twenty_four_hours)
                    } else {
                        holder.context.getString(R.string.has_opened)
                    }

                    holder.setVisible(R.id.rc_location_time_icon, false)
                    holder.setVisible(R.id.rc_location_result_layout, true)
                    holder.setOnClickListener(R.id.rc_location_result_layout, clickListener)
                    holder.setOnClickListener(R.id.rc_location_card_layout, clickListener)
                    holder.setImageResource(
                        R.id.rc_location_result_icon,
                        R.drawable.request_dui
                    )
                    holder.setVisible(R.id.rc_location_result_txt, true)
                    holder.setText(
                        R.id.rc_location_result_txt,
                        hasOpen
                    )

                    holder.setText(
                        R.id.rc_location_hint,
                        holder.context.getString(R.string.click_enter_into_map)
                    )

                    // Accepted and refused incoming rows use a 24dp top margin, while the self
                    // branches reset every margin to 0.
                    holder.setMargins(R.id.rc_location_card, 0, DensityUtil.dp2px(24f), 0, 0)

                }
                "2" -> {
                    holder.setVisible(R.id.rc_location_time_icon, false)
                    holder.setVisible(R.id.rc_location_result_layout, true)
                    holder.setImageResource(
                        R.id.rc_location_result_icon,
                        R.drawable.request_cuo
                    )
                    holder.setVisible(R.id.rc_location_result_txt, false)
                    holder.setText(
                        R.id.rc_location_hint,
                        holder.context.getString(R.string.has_refused)
                    )

                    holder.setOnClickListener(R.id.rc_location_result_layout, null)
                    holder.setOnClickListener(R.id.rc_location_card_layout, null)

                    holder.setMargins(R.id.rc_location_card, 0, DensityUtil.dp2px(24f), 0, 0)
                }
            }

        }


    }

    override fun getSummaryContent(message: LocationRequestMessage?): CharSequence {
        // Every message gets the same summary text, whatever its content, including a null
        // message.
        return PushIMEnum.map_permission.keyCache
    }

    override fun getPushContent(
        context: Context?,
        t: LocationRequestMessage,
        senderUserId: String,
        conversation: Conversation
    ): CharSequence {
        // The sender is compared with the logged-in user's id. A match selects the "you sent"
        // wording; any other sender selects the "other sent" wording.
        return if (senderUserId == UserInfoServiceManager.getInstance().userId) {
            ResourceUtil.getString(R.string.you_send_open_location_invitation)
        } else ResourceUtil.getString(R.string.other_send_open_location_invitation)
    }

    /**
     * Nothing is sent when the cached user info or its `userId` is null. The view is used only for
     * click tracking.
     */
    private fun onEnterMapClick(view: View) {
        ClickTracker.track(view)
        val userInfo = IMUserManager.getInstanceLazy().cachedUserInfo
        userInfo?.userId?.let {
            sendLocationRequest(it)
        }
    }


    private fun sendLocationRequest(
        friendId: String) {
        // The request is anchored to whichever activity is on top at click time. An empty string
        // stands in when the cached name is null.
        val myInfo = IMUserManager.getInstanceLazy().cachedUserInfo
        LocationShareRequester.request(
            AppStateObservable.instance.topActivity, friendId,
            myInfo?.name ?: "",
            ShareLocationCallback(
                friendId,
                myInfo
            ),
            null,
            false
        )
    }

    /**
     * Holds the friend id and user info captured when the request was made. Success handling
     * therefore uses those values even if the cache changes later.
     */
    class ShareLocationCallback(
        private val friendId: String,
        private val userInfo: UserInfo?)
        : LocationShareRequester.Callback {

        override fun onSuccess() {
            // The map of extras is built up front but is only passed on when
            // `PermissionStreamActivity.launch` returns false.
            val map = hashMapOf<String, Any>(
                "from" to "PagePrivateLetterChat",
                "friend_id" to friendId,
                "nickname" to (userInfo?.name ?: ""),
                "profile" to (userInfo?.portraitUri ?: ""))
            val result = PermissionStreamActivity.launch(
                AppStateObservable.instance.topActivity,
                userInfo?.name ?: ""
            )
            if (!result) ShareLocationActivity.start(
                AppStateObservable.instance.topActivity, map)
        }

        override fun onError(errorCode: Int, errorMessage: String) {
            // Only the message text is shown to the user; the error code is not displayed.
            errorMessage.showToast()
        }

    }

    override fun createAndCacheHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        // Creation is delegated to the base class, and its result is recorded before being
        // returned.
        val viewHolder = super.createAndCacheHolder(group, viewType)
        // The newest holder is stored.
        this.viewHolder = viewHolder
        return viewHolder
    }


    //最近一次创建的 holder
    var viewHolder: ViewHolder? = null


    override fun canDisplay(content: MessageContent?): Boolean {
        // Both conditions must hold: the content must be a `LocationRequestMessage` and it must
        // not be marked destruct.
        return content is LocationRequestMessage && content.isDestruct.not()
    }

    override fun isShowHeader(
        holder: ViewHolder?,
        model: LocationRequestMessage?,
        uiMessage: UiMessage?,
        position: Int,
        messages: MutableList<UiMessage>?,
        callback: ItemCallback<UiMessage>?
    ): Boolean {
        // The header is always shown, whatever holder, message or position is passed in.
        return true
    }

    /**
     * One listener instance is shared by every bound row. It captures no message, only the tapped
     * view, so every tap leads to the same request path.
     */
    private val clickListener = View.OnClickListener {
        onEnterMapClick(it)
    }

    /**
     * Tapping the image on your own pending request shows a toast saying the other side must agree
     * before the map can be entered.
     */
    private fun showImageAgreeHint(holder: ViewHolder, it: View?) {
        holder.context.getString(R.string.opposite_agree_can_enter_into_map).showToast()
    }

    /**
     * Shows the same toast as `showImageAgreeHint`, but is attached to the card instead of the
     * image.
     */
    private fun showCardAgreeHint(holder: ViewHolder, it: View?) {
        holder.context.getString(R.string.opposite_agree_can_enter_into_map).showToast()
    }

    private fun onCancelRequestClick(
        callback: ItemCallback<UiMessage>?,
        uiMessage: UiMessage,
        it: View?
    ) {
        // Passes action code -11 together with the message to the list callback. Nothing happens
        // when no callback was supplied.
        callback?.onItemAction(-11, uiMessage)
    }

}
