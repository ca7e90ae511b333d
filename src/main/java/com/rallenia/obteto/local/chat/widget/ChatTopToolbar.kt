/*
 * Renders the top bar of a chat page from one TitleConfig snapshot, and starts voice calls from
 * its call button. Every public setter goes through setConfig, which builds a new config from the
 * current one, logs it and posts refreshView, so the whole bar is redrawn from state rather than
 * patched widget by widget. On each refresh, setDarkModel applies the theme colors, then titles,
 * the call button, the listeners and a rebuilt row of badge icons follow. A tap on the call button
 * opens the voice call page when RECORD_AUDIO is granted, otherwise a bottom-sheet permission
 * prompt, and each path sends its own tracking event.
 */
package com.rallenia.obteto.local.chat.widget

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.databinding.ChatPageTopToolbarBinding
import com.rallenia.obteto.local.dialog.widget.PermissionWidget
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.VoiceCallAction
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog2
import com.rallenia.obteto.track.LocalTrack

import org.json.JSONObject

import service.routePath.openPage

import utils.AppStateObservable
import utils.MicroUtils

class ChatTopToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without a parent; the init block attaches the root as the only child of this
     * FrameLayout.
     */
    private val binding: ChatPageTopToolbarBinding by lazy {
        ChatPageTopToolbarBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * The single source of truth for the bar; it is replaced only inside setConfig and read by
     * refreshView when the posted block runs.
     */
    private var configModel = TitleConfig()
    var followCallBack : () -> Unit = {
    }
    init {
        // Full width with a fixed height of 100dp converted by getDp, whatever the layout params
        // the parent supplies for this view.
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, 100.getDp()))
        binding.tvChatCall.setOnSafeClickListener {
            // When MicroUtils.checkPermissionInUse() returns true, the tap does nothing at all: no
            // call, no dialog and no tracking event.
            if (MicroUtils.checkPermissionInUse()) return@setOnSafeClickListener
            if (hasRecordPermission()) {
                val info = FloatInfo()
                // Copies the floating window manager's current state type, so the call page learns
                // what state the floating window is in when the call starts.
                info.floatState = FloatingWindowManager.getInstance(MainApp.instance).currentStateValue.type
                info.name = configModel.title
                // Uses the first profile entry as the peer's picture; a null or empty profile list
                // gives an empty string.
                info.profile = configModel.profile?.firstOrNull().orEmpty()
                info.page = "ChatTopToolbar"
                info.peerUid = configModel.targetId.orEmpty()
                info.state = VoiceCallAction.START_CALL.actionCode
                info.fromNativePage = true

                // The call info travels to the page inside a JSON object under the
                // "float_call_info" key, and openPage routes to "voice_call_page" with it.
                val jsonObject = JSONObject()
                jsonObject.put("float_call_info", info)
                openPage("voice_call_page", jsonObject)


                // The click event is tracked only on the permitted path; the denied path tracks a
                // dialog view instead.
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .setPage("PagePrivateLetterChat")
                        .setCard("voice_call_card")
                        .addParams("action_id", "top_right_voice_call")
                        .addParams("friend_id", configModel.targetId.orEmpty())
                        .build()
                }
            } else {
                // Without record permission the call page is never opened; the user gets the
                // bottom-sheet prompt instead.
                showPermissionDialog()
            }
        }
    }

    /**
     * Wraps a single picture in a one-element list, so both overloads store the same shape of
     * profile.
     */
    fun setProfile(profile: String) {
        setConfig {
            copy(profile = listOf(profile))
        }
    }

    fun setProfile(profile: List<String>) {
        setConfig {
            copy(profile = profile)
        }
    }

    /**
     * Checks against the application instance rather than this view's context, so the answer does
     * not depend on which activity hosts the bar.
     */
    private fun hasRecordPermission(): Boolean {
        val permission = android.Manifest.permission.RECORD_AUDIO
        val result =
            ContextCompat.checkSelfPermission(MainApp.instance, permission) == PackageManager.PERMISSION_GRANTED
        return result
    }


    /**
     * Work is posted to the view's message queue, and the config is read when the block runs, not
     * when it is posted. Several setConfig calls in a row post several refreshes, and each one
     * draws the latest config.
     */
    private fun refreshView() {
        post {
            val model = configModel

            setDarkModel(model.mode)

            if (model.conversationType != Conversation.ConversationType.GROUP) {
                binding.tvSubTitle.text = model.subTitle
            }
            binding.tvTitle.text = model.title
            // Shown only when the subtitle is non-empty and the chat is not a group. Example: a
            // PRIVATE chat with subtitle "" gives GONE, and a GROUP chat with subtitle "x" also
            // gives GONE.
            binding.tvSubTitle.visibility =
                if (isNotNullOrEmpty(model.subTitle) && model.conversationType != Conversation.ConversationType.GROUP) View.VISIBLE else View.GONE
            // The call button is visible and enabled only for non-group conversations, so group
            // chats cannot start a voice call from here.
            if (model.conversationType != Conversation.ConversationType.GROUP) {
                binding.tvChatCall.visibility = View.VISIBLE
                binding.tvChatCall.isEnabled = true
            } else {
                binding.tvChatCall.visibility = View.GONE
                binding.tvChatCall.isEnabled = false
            }
            binding.tvUnreadCount.text = model.getUnreadCountText()
            // A null profile list becomes empty, and the bot badge resource is passed only for AI
            // bots; 0 means no badge.
            binding.userOnlineStatusHeaderView.setProfile(model.profile ?: emptyList(),
                model.profileColor,
                if (model.isAiBot) R.drawable.bot_icon else 0)

            // Listeners are rebound on every refresh from the snapshot, and a null listener in the
            // config makes the tap a no-op.
            binding.ivBack.setOnSafeClickListener { model.leftListener?.onClick(it) }
            binding.tvTitle.setOnSafeClickListener { model.titleListener?.onClick(it) }
            binding.userOnlineStatusHeaderView.setOnSafeClickListener { model.profileListener?.onClick(it) }
            binding.ivRightIcon1.setOnSafeClickListener { model.right0Listener?.onClick(it) }

            //未读数量
            binding.tvUnreadCount.isVisible = model.unreadCount > 0

            // The badge row is cleared before it is rebuilt, otherwise icons would pile up on each
            // refresh. The order of the additions below sets the left-to-right order: group count,
            // officer, BFF, VIP, do-not-disturb, arrow.
            binding.llUserExtraIcon.removeAllViews()
            binding.ivRightIcon1.isVisible = model.moreBtnVisible
            if (model.online) {
                binding.tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_online, 0, 0, 0)
            } else {
                binding.tvSubTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            // The count is wrapped by the bracket pattern from PunctuationRules, and its color
            // follows the current dark or light mode.
            if (model.groupCount.isNotEmpty()) {
                binding.llUserExtraIcon.addView(TextView(context).apply {
                    text = if (model.groupCount.isEmpty()) "" else String.format(
                        PunctuationRules.getPunctuation(PunctuationType.ROUND_BRACKETS),
                        model.groupCount
                    )
                    setTextColor(context.getColor(if (configModel.mode == Mode.DARK) R.color.content_1_inverse_p100 else R.color.content_1_p100))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                })
            }
            // Each flag badge is a 16dp square image.
            if (model.isOfficer) {
                binding.llUserExtraIcon.addView(ImageView(context).apply {
                    setImageResource(R.drawable.icon_profile_office_account)
                }, 16.getDp(), 16.getDp())
            }
            if (model.showBff) {
                binding.llUserExtraIcon.addView(ImageView(context).apply {
                    setImageResource(R.drawable.icon_bff_logo)
                }, 16.getDp(), 16.getDp())
            }
            if (model.showVip) {
                binding.llUserExtraIcon.addView(ImageView(context).apply {
                    setImageResource(R.drawable.icon_vip_new)
                }, 16.getDp(), 16.getDp())
            }
            if (model.isDisturb) {
                binding.llUserExtraIcon.addView(ImageView(context).apply {
                    setImageResource(R.drawable.iv_not_disturb_white)
                    // The do-not-disturb icon is tinted gray regardless of theme.
                    imageTintList = ColorStateList.valueOf(context.getColor(R.color.utility_gray_600))
                }, 16.getDp(), 16.getDp())
            }

            // Only PRIVATE conversations get the trailing 12dp arrow.
            if (model.conversationType == Conversation.ConversationType.PRIVATE) {
                binding.llUserExtraIcon.addView(ImageView(context).apply {
                    setImageResource(R.drawable.icon_arrow_right)
                    imageTintList = ColorStateList.valueOf(context.getColor(R.color.utility_gray_600))
                }, 12.getDp(), 12.getDp())
            }
        }
    }

    /**
     * Only DARK and LIGHT change colors; any other Mode leaves the last applied colors in place.
     * The unread count gets the same text and background colors in both modes.
     */
    private fun setDarkModel(themeMode: Mode) {
        when (themeMode) {
            Mode.DARK -> {
                val iconColor = R.color.content_1_inverse_p100
                binding.ivBack.imageTintList =
                    ColorStateList.valueOf(context.getColor(iconColor))
                binding.tvTitle.setTextColor(context.getColor(iconColor))
                binding.tvSubTitle.setTextColor(context.getColor(R.color.content_3_inverse_p60))
                binding.tvUnreadCount.setTextColor(context.getColor(R.color.content_4_p40))
                binding.tvUnreadCount.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.bg_4_p10))
                binding.ivRightIcon1.imageTintList =
                    ColorStateList.valueOf(context.getColor(iconColor))
                binding.tvChatCall.imageTintList =
                    ColorStateList.valueOf(context.getColor(iconColor))
            }

            Mode.LIGHT -> {
                val iconColor = R.color.content_1_p100
                binding.ivBack.imageTintList =
                    ColorStateList.valueOf(context.getColor(iconColor))
                binding.tvTitle.setTextColor(context.getColor(iconColor))
                binding.tvSubTitle.setTextColor(context.getColor(R.color.content_4_p40))
                binding.tvUnreadCount.setTextColor(context.getColor(R.color.content_4_p40))
                binding.tvUnreadCount.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.bg_4_p10))
                binding.ivRightIcon1.imageTintList =
                    ColorStateList.valueOf(context.getColor(iconColor))
                binding.tvChatCall.imageTintList =
                    ColorStateList.valueOf(context.getColor(iconColor))
            }

            else -> {}
        }
    }

    /**
     * Builds a bottom sheet around a PermissionWidget for "recording" and shows it on the top
     * activity.
     */
    private fun showPermissionDialog() {
        val dialogBuilder = CustomBottomSheetDialog2.Companion.Builder()
        // The widget is bound to the top activity rather than this view's context.
        val permissionWidget = PermissionWidget(AppStateObservable.topActivity, null)
        permissionWidget.page = ""
        permissionWidget.setData(listOf("recording"))
        permissionWidget.onPermission {
            // Granting permission closes the sheet without starting a call, so the user taps the
            // call button again.
            dialogBuilder.sheetDialog2.dismissAllowingStateLoss()
        }
        permissionWidget.onSetting {
        }

        dialogBuilder.childView = permissionWidget
        dialogBuilder.autoHeight = true
        // The top activity must be a FragmentActivity, otherwise the cast throws; the sheet is
        // added with the tag "ChatTopToolbar".
        dialogBuilder.show((AppStateObservable.topActivity as FragmentActivity).supportFragmentManager, "ChatTopToolbar")

        LocalTrack.viewDialog {
            LocalTrack.Builder()
                .setPage("PagePrivateLetterChat")
                .setCard("mic_permissions")
                .build()
        }
    }


    fun changeTheme(themeMode: Mode) {
        setConfig {
            copy(mode = themeMode)
        }
    }

    fun setAiBotVisible(isAiBot: Boolean) = setConfig {
        copy(isAiBot = isAiBot)
    }

    fun setBffVisible(isBff: Boolean = false) = setConfig {
        copy(showBff = isBff)
    }

    /**
     * The callback runs with the current config as receiver and must return the config to keep,
     * usually a copy(...) of it. The result replaces configModel, is logged through
     * TitleConfig.toString, and a redraw is posted.
     */
    fun setConfig(callback: TitleConfig.() -> TitleConfig) {
        configModel = configModel.callback()
        LogUtils.d(
            "ChatTopToolbar",
            """
                configModel: $configModel       
            """.trimIndent()
        )
        refreshView()
    }

    fun setConversationType(conversationType: Conversation.ConversationType) {
        setConfig {
            copy(conversationType = conversationType)
        }
    }

    /**
     * isFollowed falls back to false when only display is passed.
     */
    fun setDisplayFollowBtn(display: Boolean, isFollowed: Boolean = false) {
        setConfig {
            copy(displayFollowBtn = display, isFollowed = isFollowed)
        }
    }

    //勿扰模式
    fun setDisturbVisible(disturb: Boolean) = setConfig {
        copy(isDisturb = disturb)
    }

    /**
     * 设置群聊群成员数量
     */
    fun setGroupCount(numberCount: String) = setConfig {
        // The literal string "null" is stored as "0". Because "0" is non-empty, the bracketed
        // count label still appears in the badge row.
        copy(groupCount = if(numberCount == "null") "0" else numberCount)
    }

    /**
     * 返回按钮点击监听
     */
    fun setLeftIconListener(function: () -> Unit) = setConfig {
        // The plain lambda is wrapped in an OnClickListener so it can live in the config and be
        // rebound on each refresh.
        copy(leftListener = View.OnClickListener { function() })
    }

    /**
     * 企业认证
     */
    fun setOfficerVisible(isOfficer: Boolean) = setConfig {
        copy(isOfficer = isOfficer)
    }

    /**
     * 上线状态
     */
    fun setOnline(online: Boolean) = setConfig {
        copy(online = online)
    }

    fun setProfileListener(function: () -> Unit) = setConfig {
        copy(profileListener = View.OnClickListener { function() })
    }

    /**
     * 添加好友和更多按钮监听
     */
    fun setRightIconListener(left: () -> Unit, right: () -> Unit) {
        // Only the right lambda is stored, as right0Listener, which refreshView binds to
        // ivRightIcon1.
        setConfig {
            copy(right0Listener = View.OnClickListener { right() })
        }
    }

    fun setRightVisible(visible: Boolean) = setConfig {
        copy(moreBtnVisible = visible)
    }

    fun setSubTitle(subTitle: String) = setConfig {
        copy(subTitle = subTitle)
    }

    fun setTargetId(targetId: String) = setConfig {
        copy(targetId = targetId)
    }

    fun setTitle(nickname: String) = setConfig {
        copy(title = nickname)
    }

    /**
     * 名称点击
     */
    fun setTitleListener(function: () -> Unit) = setConfig {
        copy(titleListener = View.OnClickListener { function() })
    }

    /**
     * VIP
     */
    fun setVipVisible(isVip: Boolean) = setConfig {
        copy(showVip = isVip)
    }


    /**
     * A data class, so each setter derives a new instance with copy() and the old snapshot is left
     * as it was. Defaults describe a light-themed group chat with the more button visible and no
     * listeners.
     */
    data class TitleConfig(
        val title: String = "", val subTitle: String = "", val groupCount : String = "", val profile: List<String>? = null, val targetId: String? = null, @ColorInt val profileColor: Int = Color.parseColor("#F7F7F7"),
        var isAiBot: Boolean = false, var isOfficer: Boolean = false, var showBff: Boolean = false, var showVip: Boolean = false, var moreBtnVisible: Boolean = true,
        val unreadCount: Int = 0, val leftListener: View.OnClickListener? = null, val right0Listener: View.OnClickListener? = null,
        val titleListener: View.OnClickListener? = null, val profileListener: View.OnClickListener? = null,
        var mode: Mode = Mode.LIGHT, var online: Boolean = false, var onlineTimestamp: Long = 0L, var isDisturb: Boolean = false,
        var holderPlaceFollow: Boolean = true, var displayFollowBtn: Boolean = false, var isFollowed: Boolean = false,
        var conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP
    ) {

        fun getUnreadCountText() = unreadCount.formatLimit(99, "+")
        /**
         * Multi-line dump used by the setConfig log. It lists most fields but not isOfficer,
         * holderPlaceFollow, displayFollowBtn or isFollowed.
         */
        override fun toString(): String {
            return """
                title: $title
                subTitle: $subTitle
                groupCount: $groupCount
                profile: $profile
                targetId: $targetId
                profileColor: $profileColor
                isAiBot: $isAiBot
                showBff: $showBff
                showVip: $showVip
                moreBtnVisible: $moreBtnVisible
                unreadCount: $unreadCount
                leftListener: $leftListener
                right0Listener: $right0Listener
                titleListener: $titleListener
                profileListener: $profileListener
                darkMode: $mode
                online: $online
                onlineTimestamp: $onlineTimestamp
                isDisturb: $isDisturb
                conversationType: $conversationType
            """.trimIndent()
        }
    }

}
