/*
 * Shows a bar for one user with an avatar, a nickname, a close control and an optional shortcut to
 * a private chat. A host calls setUserInfo to fill the avatar and name views and to decide whether
 * the chat shortcut is shown. The click handlers wired in init later read the stored userId,
 * userName, userProfile and conversation type. Tapping the user area opens the profile page, while
 * tapping the shortcut logs a click event and sends an open_conversation request to ChatService.
 * The close control calls PropsDecorationService.switchGroupZoom.
 */
package com.ralvifen.local.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.conversation.extension.RongExtension
import com.ralvifen.local.spaceprop.service.PropsDecorationService
import com.ralvifen.track.LocalTrack
import io.rong.imlib.model.Conversation
import org.json.JSONException
import org.json.JSONObject
import unnamed.ChatServiceCall
import unnamed.PageRouter2
import utils.UserInfoServiceManager

class ActorZoomToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * View.inflate with this as root attaches the layout's children to this FrameLayout and
     * returns the root, so childView is this view itself.
     */
    val childView: View? = inflate(context, R.layout.view_actor_zoom_bar, this)

    lateinit var layoutInflater: LayoutInflater
    var userId: String? = null
    var userName: String? = null
    private var userProfile: String? = null
    private var spaceToolbar: SpaceToolbar? = null
    private var rongExtension: RongExtension? = null
    /**
     * Stays GROUP until setUserInfo runs; the click handlers use it to pick page names for routing
     * and tracking.
     */
    var conversactionType: Conversation.ConversationType =
        Conversation.ConversationType.GROUP

    /**
     * Stores the values the click handlers read later and refreshes the views; spaceBar and
     * rongExtension are only stored here. A null profile or name leaves the previous avatar or
     * nickname on screen.
     */
    fun setUserInfo(
        mUserId: String?,
        userName: String?,
        userProfile: String?,
        mConversactionType: Conversation.ConversationType,
        spaceBar: SpaceToolbar,
        rongExtension: RongExtension,
        isFriends: Boolean,
    ) {
        this.conversactionType = mConversactionType
        this.spaceToolbar = spaceBar
        this.userId = mUserId
        this.userName = userName
        this.userProfile = userProfile
        this.rongExtension = rongExtension
        userProfile?.let {
            Glide.with(context).load(it).apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            ).into(childView?.findViewById(R.id.user_profile))
        }
        userName?.let {
           childView?.findViewById<TextView>(R.id.user_nickname)?.text = it
        }

        //群聊且与对方是好友
        if (mUserId != UserInfoServiceManager.a.Z() && conversactionType == Conversation.ConversationType.GROUP && isFriends) {
            // Shown only when mUserId differs from UserInfoServiceManager.a.Z(), the conversation
            // is GROUP and isFriends is true. Every other case hides the shortcut, so a reused bar
            // never keeps a stale one.
            childView?.findViewById<LinearLayout>(R.id.ll_go_chat)?.visibility = View.VISIBLE
        } else {
            childView?.findViewById<LinearLayout>(R.id.ll_go_chat)?.visibility = View.GONE
        }
    }

    /**
     * Initializers and init blocks run in declaration order, so childView is already inflated when
     * the listeners are bound here.
     */
    init {
        this.bindClickListeners()
    }


    private fun onCloseZoomClick(view: View?) {
        // The view argument is ignored, and the bar itself keeps no zoom state.
        PropsDecorationService.getInstances().switchGroupZoom()
    }

    private fun onProfileClick(view: View?) {
        openProfile()
    }

    private fun onChatClick(view: View?) {
        openChat()
    }

    private fun bindClickListeners() {
        childView?.findViewById<ImageView>(R.id.close_zoom)?.setOnClickListener { view ->
            this.onCloseZoomClick(view)
        }
        childView?.findViewById<LinearLayout>(R.id.ll_user_content)?.setOnClickListener { view ->
            this.onProfileClick(view)
        }
        childView?.findViewById<LinearLayout>(R.id.ll_go_chat)?.setOnClickListener { view ->
            this.onChatClick(view)
        }
    }

    private fun openProfile() {
        // A local copy lets the null check smart-cast; a tap before setUserInfo, or with a null
        // id, does nothing.
        val userId = userId
        if (userId != null) {
            val param = mutableMapOf<String, Any>()
            param["userid"] = userId
            // GROUP maps to "PageGroupChat"; PRIVATE and every other type map to
            // "PagePrivateLetterChat".
            val previousPage: String =
                if (conversactionType == Conversation.ConversationType.GROUP) "PageGroupChat" else "PagePrivateLetterChat"
            param["previousPage"] = previousPage
            PageRouter2.openPage(context, "profile_page", param)
        }
    }

    private fun openChat() {
        // Unlike openProfile, openChat doesn't check userId, so both the tracking event and the
        // request go out even when it is null.
        val pageData = LocalTrack.PageParams().apply {
            withParam("page", "PageStatusDetailFriend")
            withParam("card", "private_letter_card")
            withParam("author_id", userId)
            // For the same conversation type these page names differ from the ones openProfile
            // sends.
            val prePage = if (conversactionType == Conversation.ConversationType.GROUP)
                "PageGroupSpace"
            else
                "PageDoubleSpace"
            withParam("previous_page", prePage)
        }
        LocalTrack.clickWidgetLogged(pageData.toJson())

        val json = JSONObject()
        // On Android, JSONObject.put with a null value removes the key, so a missing name or
        // profile is simply absent from the payload.
        try {
            json.put("userId", userId)
            json.put("nickname", userName)
            json.put("profile", userProfile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val serviceCall: ChatServiceCall = ChatServiceCall("ChatService")
        serviceCall.action("open_conversation")
        serviceCall.params(json)
        serviceCall.send()
    }
}
