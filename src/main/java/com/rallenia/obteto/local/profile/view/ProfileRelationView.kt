/*
 * Shows the relation buttons for a profile other than the viewer's own, and rebuilds them from
 * scratch each time a model is set or the host calls onResume. When the profile is followed or
 * blocked (isFollowing or isBlock), a single wide chat button is centered; otherwise a follow
 * button and a chat button sit side by side. Each button carries a tag string that onClick turns
 * into either a chat ticket or a follow request. Analytics calls go to the helper given through
 * setAnalysisHelper and are skipped while it is null.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.getFriendState
import com.rallenia.obteto.local.model.isBlock
import com.rallenia.obteto.local.model.isFollowed
import com.rallenia.obteto.local.model.isFollowing
import com.rallenia.obteto.local.model.isPrivate
import com.rallenia.obteto.local.model.isSelf
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.profile.repo.RelationRepo

import org.json.JSONObject

import zap.ZapTicket

class ProfileRelationView(context: Context, attribute: AttributeSet?) : ConstraintLayout(context, attribute), IProfileView {

    private var profileModel: ProfileModel? = null
    private var analysisHelper: ProfileAnalysisHelper? = null

    init {
        // The view asks for full parent width and only the height of its buttons.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        // Re-reads the current model, so any change to its relation state since the last build is
        // reflected.
        updateView()
    }

    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        this.profileModel = profileModel
        updateView()
    }
    private fun updateView() {
        // Clears the previous buttons first, or every rebuild would stack another set; for the
        // viewer's own profile the view stays empty.
        removeAllViews()
        if (profileModel.isSelf()) {
            return
        }
        makeVisible()

        // Kotlin's `or` on Booleans evaluates both checks; either one being true gives the single
        // chat button.
        if ((profileModel.isFollowing() or profileModel.isBlock())) {
            with(
                blackItemView(
                    R.drawable.icon_tab_chat_selected_new,
                    R.string.mine_profile_profile_bottom_chat,
                    "chat"
                )
            ) {
                id = View.generateViewId()
                addView(this)
                with(layoutParams as LayoutParams) {
                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                    // Constrained to all four parent edges with a fixed width, the button is
                    // centered. For example, a 1080px screen at density 3 gives 1080 - 288 =
                    // 792px.
                    width = ScreenUtils.getScreenWidth(context) - getDpToPx(96)
                    matchConstraintMinWidth = getDpToPx(160)
                    // Assigning the params back makes the view request a new layout with the
                    // changed values.
                    layoutParams = this

                }
            }
        } else {
            // The label changes when isFollowed is true; the tag stays "add" either way, so clicks
            // always go to addFriend.
            val followView = whiteItemView(
                R.drawable.profile_relationship_follow,
                if (profileModel.isFollowed()) R.string.mine_otherprofile_button_recollect else R.string.global_relationship_management_button_follow,
                "add"
            )
            // Ids are generated before either button is constrained, because each button's
            // constraints refer to the other's id.
            followView.id = View.generateViewId()
            addView(followView)
            val chatView = blackItemView(
                R.drawable.icon_tab_chat_selected_new,
                R.string.mine_profile_profile_bottom_chat,
                "chat"
            )
            chatView.id = View.generateViewId()
            addView(chatView)
            // Both buttons form a packed horizontal chain centered in the parent
            with(followView) {
                with(layoutParams as LayoutParams) {
                    topToTop = LayoutParams.PARENT_ID
                    startToStart = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    endToStart = chatView.id
                    // The chain style is read from the head of the chain, which is followView as
                    // the start-most element.
                    horizontalChainStyle = LayoutParams.CHAIN_PACKED
                    matchConstraintMaxWidth = getDpToPx(160)
                    matchConstraintMinWidth = getDpToPx(104)
                    layoutParams = this
                }
            }
            with(chatView) {
                with(layoutParams as LayoutParams) {
                    startToEnd = followView.id

                    topToTop = LayoutParams.PARENT_ID
                    bottomToBottom = LayoutParams.PARENT_ID
                    endToEnd = LayoutParams.PARENT_ID
                    matchConstraintMinWidth = getDpToPx(160)
                    // Puts a 15dp gap between the two chained buttons.
                    marginStart = getDpToPx(15)
                    layoutParams = this
                }
            }
        }

    }
    /**
     * Builds a 48dp-high horizontal pill with an optional 20dp white-tinted icon and a bold white
     * single-line label. An icon of 0 drops both the icon and the label's 4dp start margin.
     * startMargin is given in dp and is applied only when it is positive.
     */
    private fun blackItemView(icon: Int, content: Int, tag: String, startMargin: Int = 0): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, getDpToPx(48)).apply {
                if (startMargin > 0) {
                    marginStart = getDpToPx(startMargin)
                }
            }
            background = ContextCompat.getDrawable(context, R.drawable.user_add_friend_btn)
            setPadding(getDpToPx(18), 0, getDpToPx(18), 0)
            gravity = Gravity.CENTER
            if (icon != 0) {
                addView(AppCompatImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(getDpToPx(20), getDpToPx(20))
                    setImageResource(icon)
                    imageTintList = AppCompatResources.getColorStateList(context, R.color.white)
                    (layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                })
            }
            addView(TextView(context).apply {
                // The white and black builders give their labels this same id, so in the
                // two-button layout two children share it.
                id = R.id.tv_add_friend_floating
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT)
                    .apply {
                        if (icon != 0) {
                            marginStart = getDpToPx(4)
                        }
                        gravity = Gravity.CENTER_VERTICAL
                    }
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
                gravity = Gravity.CENTER
                text = context.getString(content)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                typeface = Typeface.DEFAULT_BOLD
            })
            // The tag passed in here is what onClick later uses to pick the action.
            setOnSafeClickListener {
                onClick(tag)
            }
        }
    }
    /**
     * Same structure as blackItemView, but with 24dp side padding, a different background, and
     * icon and text tinted content_1_p100. It has no start-margin parameter, and bolding goes
     * through setTextBold.
     */
    private fun whiteItemView(icon: Int, content: Int, tag: String): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, getDpToPx(48))
            background = ContextCompat.getDrawable(context, R.drawable.user_chat_friend_btn)
            setPadding(getDpToPx(24), 0, getDpToPx(24), 0)
            gravity = Gravity.CENTER
            if (icon != 0) {
                addView(AppCompatImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(getDpToPx(20), getDpToPx(20))
                    setImageResource(icon)
                    imageTintList = AppCompatResources.getColorStateList(context, R.color.content_1_p100)
                    (layoutParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER_VERTICAL
                })
            }

            addView(TextView(context).apply {
                id = R.id.tv_add_friend_floating
                layoutParams = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT).apply {

                    if (icon != 0) {
                        marginStart = getDpToPx(4)
                    }
                    gravity = Gravity.CENTER_VERTICAL
                }
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                text = context.getString(content)
                setTextColor(ContextCompat.getColor(context, R.color.content_1_p100))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setTextBold()
            })

            setOnSafeClickListener {
                onClick(tag)
            }
        }
    }

    /**
     * Tags other than "add" and "chat" do nothing.
     */
    private fun onClick(type: String) {
        when (type) {
            "add" -> {
                addFriend()
            }
            "chat" -> {
                toChat()
            }
        }
    }

    private fun toChat() {
        // With org.json, putting a null userId leaves the key out. Nickname and profile fall back
        // to empty strings.
        ZapTicket("ChatService")
            .withAction("open_conversation")
            .withServiceParams(JSONObject().apply {
                put("userId", profileModel?.userInfo?.userid)
                put("nickname", profileModel?.userInfo?.nickname ?: "")
                put("profile", profileModel?.userInfo?.profile ?: "")
            })
            .ship()

        // Tracking runs after the ticket is shipped; the page falls back to an empty string when
        // the helper has none.
        analysisHelper?.chatButtonClickTrack(
            analysisHelper?.page ?: "",
            profileModel.getFriendState(),
            profileModel?.userInfo?.spaceInfo?.let {

                // An empty spaceInfo is parsed as "{}", so optString returns ""; a null spaceInfo
                // passes null to the tracker.
                JSONObject(it.ifEmpty { "{}" }).optString("poi_space_id")

            }
        )
    }

    private fun addFriend() {
        // The click is tracked before the follow request is made, with followedStatus defaulting
        // to 0 when there is no model.
        analysisHelper?.addFriendClickTrack(
            profileModel.isPrivate(),
            profileModel?.followedStatus ?: 0
        )
        // The second argument is 8 when the previous page was "PageScan" and 3 otherwise; a
        // missing user id is sent as an empty string.
        RelationRepo.followUser(
            profileModel?.userInfo?.userid ?: "",
            if (analysisHelper?.previousPage == "PageScan") 8 else 3
        )
    }
}
