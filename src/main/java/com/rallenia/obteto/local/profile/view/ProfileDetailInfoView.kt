/*
 * Renders the profile card's info block: the avatar with its ring and online badge, the nickname
 * with badges and header buttons, an ID or original-nickname line, the introduction, follow
 * counts, a tag row and, for one's own profile, an economic-system child view. setProfileModel
 * stores the model and calls refreshView, which runs every handler in a fixed order. Each handler
 * reads the shared profileModel, the type scene string and newTagFlag, so type has to be set
 * before the model arrives for the scene rules to apply. The three floating-card scenes drop the
 * avatar ring, the 24h bubble, the trailing tag entry and tag-row navigation, and add report and
 * follow buttons for other users. Views added at runtime are cleared or reused on each refresh, so
 * repeated model updates do not stack them.
 */
package com.rallenia.obteto.local.profile.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.ClipboardHelper
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.SafeClickListener
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.common.utils.applyTo
import com.rallenia.obteto.common.utils.lcbb
import com.rallenia.obteto.common.utils.lcee
import com.rallenia.obteto.common.utils.lcse
import com.rallenia.obteto.common.utils.lcss
import com.rallenia.obteto.common.utils.lctb
import com.rallenia.obteto.common.utils.lctt
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setTextBold
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.updateMargin
import com.rallenia.obteto.databinding.ActivityProfileDetailInfoBinding
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.model.isBff
import com.rallenia.obteto.local.model.isBot
import com.rallenia.obteto.local.model.isFollowing
import com.rallenia.obteto.local.model.isOfficial
import com.rallenia.obteto.local.model.isPrivate
import com.rallenia.obteto.local.model.isSelf
import com.rallenia.obteto.local.model.isVip
import com.rallenia.obteto.local.profile.IProfileView
import com.rallenia.obteto.local.profile.activity.ProfileHostTagActivity
import com.rallenia.obteto.local.profile.activity.ProfileOtherTagActivity
import com.rallenia.obteto.local.profile.bean.ProfileTagsFlag
import com.rallenia.obteto.local.profile.bean.hasNewFlag
import com.rallenia.obteto.local.profile.repo.RelationRepo
import com.rallenia.obteto.local.relation.RelationTabListActivity
import com.rallenia.obteto.local.unity.create.bean.UnityMaterialConst
import com.rallenia.obteto.local.unity.activity.VirtualIDActivity
import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.unity.bean.SnapShootBean
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.yac.core.zap.ZapTicket

import org.json.JSONArray
import org.json.JSONObject

import service.routePath.openPage

import utils.UserInfoServiceManager
import utils.VerticalImageSpan

import zap.unity.UnityRequest

/**
 * 详细信息，显示两块组件，基础信息+子view
 * 浮窗模式下显示字段减少
 */
class ProfileDetailInfoView constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(
        ContextThemeWrapper(context, R.style.profile_info_card_style), attrs,
    ), IProfileView {
    // 24小时炫耀入口的气泡
    var boopPopup24H: View? = null
    /**
     * Created lazily as a ProfileEconomicSystemView. It stays null until handleSelfView runs
     * outside the voice floating card. Once set, it also receives onResume, the analysis helper
     * and every new model.
     */
    private var childProfileView: IProfileView? = null
    /**
     * Read with safe calls everywhere in this class. It is set only by setProfileModel, which then
     * rebuilds the whole view from it.
     */
    private var profileModel: ProfileModel? = null
    /**
     * Every tracking call goes through ?. so a missing helper simply skips tracking. Its page
     * value also fills the previous-page parameters of several navigations.
     */
    private var analysisHelper: ProfileAnalysisHelper? = null

    // 举报时附带的业务参数，由外部写入
    val reportMap = mutableMapOf<String, Any>()

    // 简介展开收起回调
    var toggle: (() -> Unit)? = null

    // 业务场景，取值见伴生对象中的常量
    var type = "normal"

    // 包裹一层非定制样式的Context
    private var noThemeContext = context

    // 子view 自定义点击事件回调
    var childViewClick: ((String) -> Unit) = { }

    /**
     * Red-dot state for the tag row. updateLabels replaces it from an event, and it is reset with
     * copy(0) after the host tag page opens. buildUserTipsSetView and the tag-row click both read
     * it.
     */
    private var newTagFlag = ProfileTagsFlag()

    /**
     * Assigned once in init, right after inflation; every handler reaches the layout's views
     * through it.
     */
    private var binding: ActivityProfileDetailInfoBinding

    init {
        // Inflates with this as root and attaches the result, so bind(this) on the next line finds
        // the layout's child views inside this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.activity_profile_detail_info, this)
        binding = ActivityProfileDetailInfoBinding.bind(this)
        setPadding(12.getDpToPx(), 12.getDpToPx(), 16.getDpToPx(), 16.getDpToPx())
        // Clipping is disabled so that children placed with negative margins can draw beyond the
        // card and its padding. The 24h bubble, offset -52dp top and -11dp left, is one such
        // child.
        clipChildren = false
        clipToPadding = false

        // Listeners are wired once, after binding exists. They read profileModel and type at click
        // time, so later model updates need no rewiring.
        initListener()
    }

    /**
     * 浮窗卡片头部的举报、关注按钮
     */
    private fun buildFriendExtraButton() {
        // 飞行棋、语音浮窗，头部按钮从左到右依次是，举报、+关注
        if (type == BUSINESS_SCENE_LUDO_FLOAT_CARD || type == BUSINESS_SCENE_VOICE_FLOAT_CARD) {
            // 加入举报
            binding.fixedLayout.addView(AppCompatImageView(noThemeContext, null).apply {
                // Report payload for the Ludo and voice cards. reportedScene maps ludo_float_card
                // to flying_chess and voice_float_card to bonshow, and the whole reportMap is
                // serialized into reportedContent.
                setOnSafeClickListener {
                    val reportInfo = JSONObject().apply {
                        put("reportedType", "REPORT_USER")
                        val info = profileModel?.userInfo
                        put("reportedUserId", info?.userid)
                        put("processKey", "User_Report")
                        put(
                            "reportedScene", when (type) {
                                BUSINESS_SCENE_LUDO_FLOAT_CARD -> "flying_chess"
                                BUSINESS_SCENE_VOICE_FLOAT_CARD -> "bonshow"
                                else -> "floating"
                            }
                        )
                        put("reportedUserName", info?.nickname)
                        put("reportedUserIcon", info?.profile)
                        put("reportedContent", reportMap.toJson())
                    }
                    // After the report page opens, the owner is told through childViewClick with
                    // the key report. The Ludo report click is then tracked, even when it comes
                    // from the voice card.
                    openPage("report", reportInfo, null)
                    childViewClick.invoke("report")
                    analysisHelper?.ludoReportUserClick()
                }
                setImageResource(R.drawable.icon_ludo_profile_report)
            }, ConstraintLayout.LayoutParams(30.getDpToPx(), 30.getDpToPx()).apply {
                marginStart = 8.getDp()
            })

        } else if (type == BUSINESS_SCENE_FLOATING_CARD) {
            // 好友浮窗卡片，可举报用户或群聊消息
            binding.fixedLayout.addView(AppCompatImageView(noThemeContext, null).apply {
                // The floating card offers two report targets through multi_report: the user, and
                // the chat whose id comes from reportMap's groupId. Both targets carry the same
                // reportMap as reportedContent.
                setOnSafeClickListener {
                    val paramsMap: MutableMap<String, Any> = LinkedHashMap()
                    val reportItems = JSONArray()
                    reportItems.put(JSONObject().apply {
                        put(
                            "report_title",
                            binding.userId.context.getString(R.string.settings_report_user_type_title)
                        )
                        put("report_params", JSONObject().apply {
                            put("reportedType", "REPORT_USER")
                            put("processKey", "IM_Floating_Group_Chat_Report")
                            put("reportedReasonCode", "")
                            // Only a Boolean true counts here. A missing key or any other value
                            // leaves the name and icon out of the payload, while the user id is
                            // still sent.
                            if (reportMap["open_user"] == true) {
                                put("reportedUserName", profileModel?.userInfo?.nickname)
                                put("reportedUserIcon", profileModel?.userInfo?.profile)
                            }
                            put("reportedUserId", profileModel?.userInfo?.userid)
                            put("reportedReasonContent", "")
                            put("reportedContent", reportMap.toJson())
                            put("reportedScene", "floating")
                            put("businessCode", "floating")
                            put("region", "")
                            put("previousPage", "FloatingScene")
                        })
                    })
                    reportItems.put(JSONObject().apply {
                        put(
                            "report_title",
                            binding.userId.context.getString(R.string.settings_details_report_category_message)
                        )
                        put("report_params", JSONObject().apply {
                            put("reportedType", "REPORT_CHAT")
                            put("processKey", "Report_Floating_Text_Im")
                            put("reportedReasonCode", "")
                            // For the chat report, the reportedUserId field carries reportMap's
                            // groupId, which is null if the caller never wrote that key.
                            put("reportedUserId", reportMap["groupId"])
                            put("reportedReasonContent", "")
                            put("reportedContent", reportMap.toJson())
                            put("reportedScene", "floating")
                            put("businessCode", "floating")
                            put("region", "")
                            put("previousPage", "FloatingScene")
                            if (reportMap["open_user"] == true) {
                                put("reportedUserName", profileModel?.userInfo?.nickname)
                                put("reportedUserIcon", profileModel?.userInfo?.profile)
                            }
                        })
                    })
                    paramsMap["multi_report_items"] = reportItems
                    NavigatorManager.push(context, "multi_report", paramsMap)
                }
                setImageResource(R.drawable.icon_ludo_profile_report)

            }, ConstraintLayout.LayoutParams(30.getDpToPx(), 30.getDpToPx()).apply {
                marginStart = 8.getDp()
            })
        }


        // Report buttons are added before this check, so an already followed user still gets the
        // report button but no follow button.
        if (profileModel.isFollowing()) {
            // 加入关注，如果已经是了，就不展示
            return
        }


        binding.fixedLayout.addView(TextView(noThemeContext, null).apply {
            text = getStrRes(R.string.global_relationship_management_button_follow)
            setOnSafeClickListener {

                // Ludo clicks use their own tracking call; voice and floating-card clicks share
                // floatingCardFollowClickTrack.
                if (type == BUSINESS_SCENE_LUDO_FLOAT_CARD) {
                    analysisHelper?.ludoFollowItemClick()
                } else {
                    analysisHelper?.floatingCardFollowClickTrack()
                }
                val userId = profileModel?.userInfo?.userid.orEmpty()
                // In the follow callback, the model's followStatus is updated from the result and
                // the button removes itself from its parent, so it disappears without a full
                // refresh. An empty user id is passed through as is.
                RelationRepo.followUser(userId, 3) {
                    profileModel?.userInfo?.relation?.followStatus = it.toInt()
                    (parent as? ViewGroup)?.removeView(this)
                }
            }

            val tColor =
                getColorRes(R.color.content_1_inverse_p100)
            val background =
                R.drawable.profile_toolbar_relation_add_background_dark
            this.background = ContextCompat.getDrawable(
                noThemeContext, background
            )

            this.setTextBold(false, 500)
            this.setTextColor(tColor)
            this.setPadding(
                15.getDpToPx(), 5.getDpToPx(), 15.getDpToPx(), 5.getDpToPx()
            )

        }, ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = 8.getDp()
        }

        )

    }

    private fun buildGenderLabel(): View {
        return ImageView(noThemeContext).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(36.getDpToPx(), 24.getDpToPx())
            // Elvis binds tighter than ==, so a null gender reads as 0. Only gender 1 gets the
            // male icon; any other value gets the female icon. updateTipsView calls this only for
            // gender 1 or 2.
            val icon =
                if (profileModel?.userInfo?.gender ?: 0 == 1) R.drawable.icon_male_rearound else R.drawable.icon_female_rearound
            setImageResource(icon)
            // This tag string lets the tag-row click recognise a row that holds only the gender
            // label and ignore the tap.
            tag = "gender"
        }
    }

    /**
     * Chosen in updateTipsView for any tag whose id is user_tag_not_set.
     */
    private fun buildNoTipsContent(): View {
        return TextView(noThemeContext).apply {
            id = generateViewId()
            text = getStrRes(R.string.mine_profile_user_tag_empty)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(getColorRes(R.color.content_3_p60))
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Builds the trailing tag-row entry. It holds an add icon for content + and a more icon
     * otherwise, an optional text to the icon's right, and an optional red dot pinned to the icon.
     */
    private fun buildUserTipsSetView(content: String): View {
        // 最外层的容器
        return ConstraintLayout(noThemeContext).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, 24.getDpToPx()
            )
            setBackgroundResource(R.drawable.bg_profile_user_tips_add)

            // 处理箭头或者+符号
            val drawable =
                if (content == "+") R.drawable.icon_profile_label_add.getDrawable() else R.drawable.icon_profile_label_more.getDrawable()
            val iconView = ImageView(noThemeContext).apply {
                id = generateViewId()
                setImageDrawable(drawable)
                layoutParams = ConstraintLayout.LayoutParams(24.getDpToPx(), 24.getDpToPx())
            }
            addView(iconView)

            // 处理添加 设置
            var setText: String
            // Only the + entry carries text. It shows the new-tag string when the flag is set and
            // tags exist, the empty-tags prompt when there are no tags, and nothing otherwise.
            // Example: an own profile with no tags and no flag gets the prompt; one with two tags
            // and no flag gets just the icon.
            if (content == "+") {
                setText = if (newTagFlag.hasNewFlag() && !profileModel?.userInfo?.tags.isNullOrEmpty()) {
                    getStrRes(R.string.mine_profile_user_tag_new)
                } else if (profileModel?.userInfo?.tags.isNullOrEmpty()) {
                    getStrRes(R.string.mine_profile_user_tag_empty)
                } else {
                    ""
                }

            } else {
                setText = ""
            }
            var setContent: TextView? = null
            // With empty text no TextView is made, and setContent stays null, so the constraint
            // step below skips it.
            if (setText.isNotEmpty()) {
                setContent = TextView(noThemeContext).apply {
                    id = generateViewId()
                    text = setText
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    setTextColor(getColorRes(R.color.content_3_p60))
                    gravity = Gravity.CENTER
                    setBackgroundResource(R.drawable.bg_profile_user_tips_add)
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 1
                    tag = content
                    setTextBold(false, 500)
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT, 24.getDpToPx()
                    )
                    setPadding(8.getDpToPx(), 0, 10.getDpToPx(), 0)
                }
                addView(setContent)
            }

            // 是否有红点
            var newTipView: View? = null
            // Same condition as the new-tag text, but here it is checked for both the + and >
            // entries.
            if (newTagFlag.hasNewFlag() && !profileModel?.userInfo?.tags.isNullOrEmpty()) {
                newTipView = View(noThemeContext).apply {
                    id = generateViewId()
                    setBackgroundResource(R.drawable.bg_round_f26722_rect)
                    layoutParams = LayoutParams(8.getDpToPx(), 8.getDpToPx())
                }
                addView(newTipView)
            }

            // Constraints are set only after all children exist, because each call refers to view
            // ids. The text and the red dot are anchored against the icon's id.
            applyTo {
                lcss(iconView.id, 0)
                lctt(iconView.id, 0)
                lcbb(iconView.id, 0)
                setContent?.let {
                    lcse(it.id, iconView.id)
                }

                newTipView?.let {
                    lctt(it.id, iconView.id)
                    lcee(it.id, iconView.id)
                }
            }
        }
    }

    /**
     * Plain tag chip: a single line, ellipsized at the end, with a fixed 24dp height and a width
     * that wraps the text.
     */
    private fun buildUserTipsView(content: String): View {
        return TextView(noThemeContext).apply {
            id = generateViewId()
            text = content
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(getColorRes(R.color.content_1_p100))
            gravity = Gravity.CENTER
            setPadding(
                10.getDp(), 3.5.getDpToPx().toInt(), 10.getDp(), 4.5.getDpToPx().toInt()
            )
            setBackgroundResource(R.drawable.bg_profile_user_tips)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextBold(false, 600)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, 24.getDpToPx()
            )
        }
    }

    /**
     * Skipped entirely in the three floating-card scenes, which also leaves the avatar without a
     * click listener there.
     */
    private fun handleAvatarRing() {
        // 如果是浮窗，就不显示ringAvatar的部分
        if (type == BUSINESS_SCENE_FLOATING_CARD) return
        if (type == BUSINESS_SCENE_LUDO_FLOAT_CARD) return
        if (type == BUSINESS_SCENE_VOICE_FLOAT_CARD) return
        // The unread count drives both the ring and the click. With a null model it is 0, so the
        // ring gets 0 and a tap only tracks.
        val recommendCircleCount = profileModel?.userInfo?.hasUnreadShowoff ?: 0
        binding.avatarRing.setRing(recommendCircleCount, "profile")
        binding.avatarRing.userId = profileModel?.userInfo?.userid.orEmpty()
        binding.profileAvatar.setOnSafeClickListener {
            analysisHelper?.clickAvatar(recommendCircleCount)
            // A nonzero count, for example 2, opens the recommend details page for this user with
            // an empty show-off id and create time. A count of 0 does nothing beyond tracking.
            if (recommendCircleCount != 0) {
                val paramsMap: MutableMap<String, Any> = LinkedHashMap()
                paramsMap["open_type"] = 0
                paramsMap["user_id"] = profileModel?.userInfo?.userid.orEmpty()
                paramsMap["show_off_id"] = ""
                paramsMap["create_time"] = ""
                paramsMap["is_show_comment"] = false
                paramsMap["is_feature"] = false
                paramsMap["from_page"] = analysisHelper?.page ?: ""
                NavigatorManager.push(
                    context, "recommend_details_page", paramsMap
                )
            }
        }
    }

    private fun handleCommonContentView() {
        // 签名
        val introduction = profileModel?.userInfo?.briefDescribe

        // On one's own profile, an empty introduction shows a prompt string. For other users, a
        // null or empty introduction stays as it is and hides the view below.
        val introductionText = if (profileModel.isSelf()) {
            if (introduction.isNullOrEmpty()) {
                getStrRes(R.string.mine_profile_user_introduction_empty)
            } else introduction
        } else {
            introduction
        }
        // The voice floating card leaves the view's visibility untouched and only sets its text.
        if (type != BUSINESS_SCENE_VOICE_FLOAT_CARD) {
            binding.tvIntroduction.visibility = if (introductionText.isNotNullOrEmpty()) {
                View.VISIBLE
            } else View.GONE
        }
        binding.tvIntroduction.text = introductionText


        // 昵称
        binding.nickName.text = profileModel?.noteName.takeIf { it.isNullOrEmpty().not() }
            ?: profileModel?.userInfo?.nickname.orEmpty()

        binding.nickName.setTextBold(true)
    }

    private fun handleOtherView() {
        // 显示原昵称，仅在设置了备注名时可见
        binding.userId.text = getString(
            R.string.relationship_management_friendlist_nickname,
            profileModel?.userInfo?.nickname ?: ""
        )
        // Shown only when a note name exists; otherwise the title line already shows the same
        // nickname.
        binding.userId.visibility = if (profileModel?.noteName.isNotNullOrEmpty()) {
            View.VISIBLE
        } else View.GONE
    }

    private fun handleSelfView() {
        binding.userId.text = SpannableStringBuilder().apply {
            // 处理userId 的 span
            val userIdSpannable = SpannableStringBuilder().apply {
                // A null clothoId and an empty one both format as an empty string into the ID
                // template.
                val userStr = String.format(
                    getString(R.string.userinfo_id),
                    profileModel?.userInfo?.clothoId?.isNotEmpty()
                        ?.let { profileModel?.userInfo?.clothoId } ?: ""
                )
                append(userStr)
            }
            // The whole ID text is one clickable span. updateDrawState drops the underline and
            // applies the muted colour instead of the default link styling.
            userIdSpannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onUserIdClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = getColorRes(R.color.content_4_p40)
                }
            }, 0, userIdSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            append(SpannedString(userIdSpannable))
            append(" ")

            //处理个人码
            val rcSpanStr = SpannableStringBuilder().apply {
                // A single space carries both the QR icon span and a click span, so the icon
                // replaces the space and can be tapped on its own.
                append(" ")
            }.let {
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_rc_code)
                // 14dp is converted by hand; at density 3.0 the icon bounds are 42 by 42 pixels.
                val sizePx = (14 * context.resources.displayMetrics.density).toInt()
                drawable!!.setBounds(0, 0, sizePx, sizePx)
                it.setSpan(VerticalImageSpan(drawable), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val paramsMap: MutableMap<String, Any> = HashMap<String, Any>()
                        paramsMap["previous_page"] = "PageProfileHost"
                        NavigatorManager.push(context, "myQrCode_page", paramsMap)
                        analysisHelper?.clickQrCodeWidget()
                    }
                }, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it
            }

            append(SpannedString(rcSpanStr))
        }

        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans
        // above.
        binding.userId.movementMethod = LinkMovementMethod.getInstance()

        // The target page is chosen at click time from the current model. No introduction opens
        // the short-description editor; otherwise the full info editor opens.
        binding.tvIntroduction.setOnSafeClickListener {
            val introduction = profileModel?.userInfo?.briefDescribe
            if (TextUtils.isEmpty(introduction)) {
                NavigatorManager.push(context, "change_brief_describe_page")
            } else {
                NavigatorManager.push(context, "personal_info_edit_page")
            }
        }

        // 私有账户
        binding.tvPrivacyAccountText.text =
            if (profileModel.isPrivate()) getString(R.string.settings_setting_privacy_privateaccount_title)
            else ""
        binding.tvPrivacyAccountText.visibility = if (profileModel.isPrivate()) View.VISIBLE else View.GONE

        /**
         * 语音浮窗模式下，不展示个人ID和经济系统两个模块
         */
        if (type != BUSINESS_SCENE_VOICE_FLOAT_CARD) {
            // In the voice floating card, the ID line is not forced visible and the
            // economic-system view is not created.
            binding.userId.makeVisible()
        }

        if (type != BUSINESS_SCENE_VOICE_FLOAT_CARD) {
            inflateEconomicSystemView()
        }

        // When both the ID line and the private-account text are visible, tvIntroduction is
        // anchored under llProfileInfoLayout and that layout's bottom anchor is given -1.
        // Otherwise, tvIntroduction and the layout's bottom are tied to profileAvatar.
        if (binding.userId.visibility == View.VISIBLE && binding.tvPrivacyAccountText.visibility == View.VISIBLE) {
            applyTo {
                lctb(R.id.tvIntroduction, R.id.llProfileInfoLayout)
                lcbb(R.id.llProfileInfoLayout, -1)
            }
        } else {
            applyTo {
                lctb(R.id.tvIntroduction, R.id.profileAvatar)
                lcbb(R.id.llProfileInfoLayout, R.id.profileAvatar)
            }
        }
    }

    /**
     * 名称右侧，等级勋章区域
     */
    private fun handleUserExtraContainer() {
        // Both containers are emptied first, so repeated refreshes rebuild badges and header
        // buttons instead of appending duplicates.
        binding.llUserExtraContainer.removeAllViews()
        binding.fixedLayout.removeAllViews()

        // 是官方
        if (profileModel.isOfficial()) {
            // Badges go in a fixed order: official, BFF, then VIP, each 20dp with a 4dp start
            // margin. Any combination can appear.
            binding.llUserExtraContainer.addView(AppCompatImageView(noThemeContext).apply {
                setImageResource(R.drawable.icon_profile_office_account)
            }, ConstraintLayout.LayoutParams(20.getDp(), 20.getDp()).apply {
                marginStart = 4.getDp()
            })
        }

        // 是BFF
        if (profileModel.isBff()) {
            binding.llUserExtraContainer.addView(AppCompatImageView(noThemeContext).apply {
                setImageResource(R.drawable.icon_bff_logo)
            }, ConstraintLayout.LayoutParams(20.getDp(), 20.getDp()).apply {
                marginStart = 4.getDp()
            })
        }

        // 是vip
        if (profileModel.isVip()) {
            binding.llUserExtraContainer.addView(AppCompatImageView(noThemeContext).apply {
                setImageResource(R.drawable.icon_vip_new)
            }, ConstraintLayout.LayoutParams(20.getDp(), 20.getDp()).apply {
                marginStart = 4.getDp()
            })
        }

        // 是自己
        if (profileModel.isSelf()) {


            // One's own profile gets the avatar-card button in the header, except in the voice
            // floating card.
            if (type != BUSINESS_SCENE_VOICE_FLOAT_CARD) binding.fixedLayout.addView(
                AppCompatImageView(
                    noThemeContext
                ).apply {
                    setImageResource(R.drawable.icon_avatar_tony)
                    setOnSafeClickListener {
                        tryCatch {
                            analysisHelper?.clickTonyCardWidget()
                            // Requests snapshots of the toy card and head images from the Unity
                            // side; the callback reports success with code 0.
                            UnityRequest.api().onSnapshotDress(JSONObject().apply {
                                put("snapImages", JSONArray().apply {
                                    put(UnityMaterialConst.UnitImageKey.TOY_CARD_PATH.value)
                                    put(UnityMaterialConst.UnitImageKey.HEAD_PATH.value)
                                })
                            }, object : OnRequestCallBack {
                                override fun invoke(
                                    code: String,
                                    msg: String,
                                    tips: String,
                                    result: Any?,
                                ) {
                                    if (code == "0") {
                                        // A result that is not a JSONObject becomes the text null,
                                        // which Gson parses to null, so no page opens. On success,
                                        // the parsed bean is serialized again and handed to
                                        // VirtualIDActivity with the current user id.
                                        GsonUtils.gson.fromJson(
                                            (result as? JSONObject).toString(), SnapShootBean::class.java
                                        )?.let { it1 ->
                                            VirtualIDActivity.open(
                                                this@apply.context, true,
                                                UserInfoServiceManager.userId, it1.toJson()
                                            )
                                        }
                                    } else {
                                        LogUtils.e("snapShoot", "snapShoot error:$msg")
                                    }
                                }
                            })
                        }
                    }
                },

                ConstraintLayout.LayoutParams(24.getDp(), 24.getDp()).apply {
                    marginStart = 8.getDp()
                })

        } else {
            // 如果是浮窗卡片，增加头部的举报、关注按钮
            if (type in listOf(
                    BUSINESS_SCENE_FLOATING_CARD,
                    BUSINESS_SCENE_LUDO_FLOAT_CARD,
                    BUSINESS_SCENE_VOICE_FLOAT_CARD
                )
            ) {
                // Other users in a floating scene get report and follow buttons; on the normal
                // profile, the header stays empty for other users.
                buildFriendExtraButton()
            }
        }
    }


    /**
     * 经济系统子视图
     */
    private fun inflateEconomicSystemView() {
        // Created once and cached; later calls only push the new model. It sits below flowTips
        // with a 16dp gap, so it moves with the tag row.
        if (childProfileView == null) {
            ProfileEconomicSystemView(noThemeContext, null).apply {
                id = generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topToBottom = R.id.flowTips
                    topMargin = 16.getDp()
                }
                this@ProfileDetailInfoView.childProfileView = this
                this@ProfileDetailInfoView.addView(this)
            }
        }
        childProfileView?.setProfileModel(profileModel)
    }

    private fun initListener() {
        binding.nickName.setOnSafeClickListener {
            onNicknameClick()
        }

        binding.tvProfileUserFollow.setOnSafeClickListener {
            onUserFollowClick()
        }

        binding.tvProfileUserBefollowed.setOnSafeClickListener {
            onUserBeFollowClick()
        }

        binding.tvIntroduction.setOnToggleListener {
            toggle?.invoke()
        }

        // Checked at click time, in this order: floating scenes never navigate, a row holding only
        // the gender label ignores taps, and otherwise the click is tracked with the current flag
        // value.
        binding.flowTips.setOnSafeClickListener {
            // 在浮窗的时候不允许点击flow触发跳转
            if (type in listOf(
                    BUSINESS_SCENE_FLOATING_CARD,
                    BUSINESS_SCENE_LUDO_FLOAT_CARD,
                    BUSINESS_SCENE_VOICE_FLOAT_CARD
                )
            ) return@setOnSafeClickListener

            // 只有性别标签时不响应点击
            if (binding.flowTips.referencedIds.size == 1
                && binding.root.findViewById<View>(binding.flowTips.referencedIds.first()).tag == "gender"
            ) return@setOnSafeClickListener
            // Tracked before routing, so a click that leads to the completion page is counted too.
            analysisHelper?.userLabelClickTrack(newTagFlag.flag)
            when (profileModel.isSelf()) {
                true -> {
                    // 检查是否需要前往完成性别、MBTI
                    val info = UserInfoServiceManager
                    // Own tags can be edited only after MBTI and gender are set. If either is 0 on
                    // the user service, the completion page opens with type all instead.
                    if (info.finishMbti == 0 || info.gender == 0) {
                        val pageRouterModel = JSONObject().apply {
                            put("routePath", "user_information_completion_page")
                            put("params", JSONObject().apply {
                                put("type", "all")
                                put("previous_page", "PageProfileHost")
                            })
                        }
                        ZapTicket("PageRouterService").withAction("openPage")
                            .withServiceParams(pageRouterModel).ship()
                    } else {
                        val intent = Intent(noThemeContext, ProfileHostTagActivity::class.java)
                        // The tags list is passed only if it is an ArrayList; otherwise the cast
                        // yields null and the extra carries null.
                        intent.putParcelableArrayListExtra(
                            "tags", profileModel?.userInfo?.tags as? ArrayList<out Parcelable>
                        )
                        intent.putExtra("tag_type", newTagFlag.tagType)
                        intent.putExtra("previouse_page", analysisHelper?.page)
                        noThemeContext.startActivity(intent)

                        // The flag is reset right after the host tag page opens, and the row is
                        // rebuilt so the new-tag text and red dot follow the reset flag.
                        newTagFlag = newTagFlag.copy(0)
                        updateTipsView()
                    }
                }

                false -> {
                    // Other users' tags open ProfileOtherTagActivity with that user's id. There is
                    // no completion check and no flag reset.
                    val intent = Intent(noThemeContext, ProfileOtherTagActivity::class.java)
                    intent.putParcelableArrayListExtra(
                        "tags", profileModel?.userInfo?.tags as? ArrayList<out Parcelable>
                    )
                    intent.putExtra("friend_id", profileModel?.userInfo?.userid)
                    intent.putExtra("previouse_page", analysisHelper?.page)
                    noThemeContext.startActivity(intent)
                }
            }
        }

        // 拦截点击
        setOnClickListener {
        }
    }

    /**
     * One's own nickname opens the profile editor; another user's nickname shows a popup with the
     * full display name.
     */
    private fun onNicknameClick() {
        if (profileModel.isSelf()) {
            // 自己进入
            NavigatorManager.push(
                context, "personal_info_edit_page"
            )
        } else {
            // 昵称按钮点击
            showNickNamePopup()
        }
    }

    /**
     * 被关注
     */
    private fun onUserBeFollowClick() {
        // Tab 3 is used here and tab 2 for the following count below. toRelationShipPage rejects
        // both on other users' profiles, but tracking still runs.
        toRelationShipPage(3)
        analysisHelper?.clickFollow("followed_card")
    }

    /**
     * 关注
     */
    private fun onUserFollowClick() {
        toRelationShipPage(2)
        analysisHelper?.clickFollow("follow_card")
    }

    /**
     * userId 的文案点击
     */
    private fun onUserIdClick() {
        // Copying the ID works only on one's own profile. A null clothoId does nothing, while an
        // empty one is still copied and tracked.
        if (!profileModel.isSelf()) {
            return
        }
        profileModel?.userInfo?.clothoId?.let {
            ClipboardHelper.setPrimaryClip(context, it)
            ToastUtils.show(context.getString(R.string.global_toast_content_copied))
            analysisHelper?.clickIDCardWidget(it)
        }
    }

    /**
     * Runs the handlers in dependency order. Header containers come first, then the self or other
     * line, where handleSelfView may add the economic view anchored to flowTips. Shared text,
     * avatar, counts, the tag row, the 24h bubble and finally the ring follow.
     */
    private fun refreshView() {
        // 昵称右侧的组件
        handleUserExtraContainer()

        // userId, 私密账户等
        if (profileModel.isSelf()) {
            handleSelfView()
        } else {
            handleOtherView()
        }

        handleCommonContentView()

        //头像+在线状态
        updateUserAvatar()

        // 关注、粉丝数
        updateRelationCount()

        // 标签
        updateTipsView()
        //24小时炫耀气泡
        show24hPopup()
        handleAvatarRing()
    }

    private fun show24hPopup() {
        // The 24h bubble shows only on your own profile, only when hasUnreadShowoff is 0, and
        // never in the three floating-card scenes. In every other case an existing bubble is
        // detached and the field is cleared.
        if (!profileModel.isSelf() || profileModel?.userInfo?.hasUnreadShowoff != 0 || type == BUSINESS_SCENE_FLOATING_CARD || type == BUSINESS_SCENE_LUDO_FLOAT_CARD || type == BUSINESS_SCENE_VOICE_FLOAT_CARD) {
            // Removes any existing bubble from whichever parent holds it. A null model also lands
            // here, because hasUnreadShowoff is then null rather than 0.
            boopPopup24H?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
            boopPopup24H = null
            return
        } else {
            // The bubble is created once and kept; later refreshes that still qualify leave it in
            // place.
            if (boopPopup24H == null) {
                ImageView(noThemeContext).apply {
                    setImageResource(R.drawable.icon_profile_boop_24h)
                    id = generateViewId()
                    layoutParams = ViewGroup.MarginLayoutParams(
                        90.getDpToPx(), 62.getDpToPx()
                    ).apply {
                        topMargin = (-52).getDpToPx()
                        leftMargin = -11.getDpToPx()
                    }
                    // SafeClickListener is given 2000. A tap first asks the speech service for
                    // show-off permission with sourceType 3. The show-off editor opens only when
                    // hasPermission is true; otherwise nothing happens.
                    setOnClickListener(
                        SafeClickListener(2000) {

                            ZapTicket("NaSpeechService").withAction("showOffPermission")
                                .withServiceParams(JSONObject().apply {
                                    put("sourceType", 3)
                                }).onResult {
                                    (it.result as? JSONObject)?.let { jsonObject ->
                                        if (jsonObject.optBoolean("hasPermission")) {
                                            val renderParams = JSONObject().apply {
                                                put("previousPage", analysisHelper?.page)
                                                put("sceneName", "ShowOffEditScene")
                                                put("sourceType", 3)
                                            }
                                            openPage("show_off_page", renderParams)
                                        }
                                    }
                                }.ship()
                        }
                    )
                    // The bubble is added to this card, its margins are applied again, and it is
                    // anchored to profileAvatar's id. It then sits offset by -11dp and -52dp from
                    // the avatar.
                    addView(this)
                    updateMargin(
                        left = -11.getDpToPx(), top = (-52).getDpToPx()
                    )
                    boopPopup24H = this
                    lctt(id, binding.profileAvatar.id)
                    lcss(id, binding.profileAvatar.id)
                }
            }
        }
    }

    /**
     * Shows the full display name in a popup above the nickname, using the same precedence as the
     * title.
     */
    private fun showNickNamePopup() {
        val view =
            LayoutInflater.from(noThemeContext).inflate(R.layout.layout_profile_nickname_popup, null)
        val popWindow = PopupWindow(noThemeContext).apply {
            contentView = view
            isOutsideTouchable = true
            isFocusable = true
            contentView = view
            // measure(0, 0) passes UNSPECIFIED for both dimensions, which gives the content's
            // natural height before it is shown.
            view.measure(0, 0)
            // The y offset lifts the popup above the nickname. With a 60px nickname and 80px
            // content, yoff is -140, so the popup's bottom meets the nickname's top instead of
            // dropping below it.
            val contentHeight = view.measuredHeight
            // 去掉背景
            setBackgroundDrawable(null)
            // 显示在昵称上方，水平居中
            showAsDropDown(
                binding.nickName, 0, -binding.nickName.height - contentHeight, Gravity.CENTER
            )
        }
        // 设置内容
        view.findViewById<TextView>(R.id.tvContent).text =
            profileModel?.noteName.takeIf { it.isNullOrEmpty().not() }
                ?: profileModel?.userInfo?.nickname ?: ""
    }

    /**
     * 跳转关注页面
     */
    private fun toRelationShipPage(tab: Int) {
        // Relation lists are available only on one's own profile; other users' profiles get a
        // short toast.
        if (!profileModel.isSelf()) {
            showShortToast(R.string.mine_profile_profile_popup_nonsupport)
            return
        }
        context?.let {
            val intent = Intent(it, RelationTabListActivity::class.java)
            intent.putExtra("INIT_SELECTED_TAB_KEY", tab)

            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (it !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            it.startActivity(intent)
        }
    }

    /**
     * Both labels are template strings filled with the abbreviated counts, and self and others use
     * different templates. The row is made visible after both labels are set.
     */
    private fun updateRelationCount() {
        binding.tvProfileUserFollow.text = String.format(
            getStrRes(
                when (profileModel.isSelf()) {
                    true -> R.string.mine_myprofile_profile_center_follow
                    else -> R.string.mine_otherprofile_profile_center_follow
                }
            ), profileModel?.relationCount?.followCount?.formatAbbreviated(1)
        )

        binding.tvProfileUserBefollowed.text = String.format(
            getStrRes(
                when (profileModel.isSelf()) {
                    true -> R.string.mine_myprofile_profile_center_befollowed
                    else -> R.string.mine_otherprofile_profile_center_befollowed
                }
            ), profileModel?.relationCount?.followedCount?.formatAbbreviated(1)
        )

        binding.llProfileFollowLayout.makeVisible()
    }

    /**
     * Builds the tag row from scratch on each call. Example: an own profile in the normal scene
     * with tags a, b, c, d and gender 1. take(3) keeps a, b, c, gender goes first, and + is
     * appended, giving five chips. Another user with no tags and gender 2 gets gender plus >, then
     * the > is dropped, leaving only gender. Floating scenes show only gender and the first three
     * tags.
     */
    private fun updateTipsView() {
        // 最多显示3个标签，有性别时在前面加性别标签，非浮窗时末尾追加+或>入口
        var show = profileModel?.userInfo?.tags.orEmpty().ifEmpty {
            // 没有标签的时候，自己会有+号，引导前往设置标签页面，其他情况为空
            if (type == BUSINESS_SCENE_FLOATING_CARD || type == BUSINESS_SCENE_LUDO_FLOAT_CARD || type == BUSINESS_SCENE_VOICE_FLOAT_CARD
            ) emptyList<Tag>()
            else if (profileModel.isSelf()) {
                // The + placeholder already has the id need_add_tag, so the append step below does
                // not add a second entry.
                listOf(Tag("+", "need_add_tag"))
            } else {
                emptyList<Tag>()
            }
        }.take(3)

        // Only 1 and 2 add a gender chip; 0, a null model or any other value adds none.
        val gender = profileModel?.userInfo?.gender ?: 0

        if (gender == 1 || gender == 2) {
            show = listOf(
                Tag(
                    "",
                    "gender"
                )
            ) + show
        }

        if (type != BUSINESS_SCENE_FLOATING_CARD && type != BUSINESS_SCENE_LUDO_FLOAT_CARD && type != BUSINESS_SCENE_VOICE_FLOAT_CARD) {
            // The trailing entry needs at least one chip. A self + placeholder already counts, so
            // the entry is never doubled.
            if (show.isNotEmpty() && show.none { it.tagId == "need_add_tag" }) {
                show += Tag(
                    _tagName = if (profileModel.isSelf()) "+" else ">",
                    tagId = "need_add_tag"
                )
            }
        }

        // 清除
        binding.flowTips.referencedIds.forEach {
            // Old chips are removed by the ids still stored in flowTips before new ones are built.
            // Without this step, the previous chips would stay in the card after every refresh.
            binding.root.findViewById<View>(it)?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
        }

        // 别人的资料只有性别和>入口时，去掉>入口
        show = if (profileModel.isSelf()
                .not() && show.size == 2 && show.first().tagId == "gender" && show.last().tagId == "need_add_tag"
        ) {
            show.dropLast(1)
        } else show

        // Each Tag maps to a builder by its id; any id not listed becomes a plain chip showing its
        // name.
        val viewList = show.map {
            when (it.tagId) {
                "gender" -> buildGenderLabel()
                "need_add_tag" -> buildUserTipsSetView(it.tagName)
                "user_tag_not_set" -> buildNoTipsContent()
                else -> buildUserTipsView(it.tagName)
            }
        }

        // The ids are handed to flowTips before the views are added to this card; an empty list
        // hides the row.
        binding.flowTips.visibility = if (viewList.isEmpty()) GONE else VISIBLE
        binding.flowTips.referencedIds = viewList.map { it1 -> it1.id }.toIntArray()
        viewList.forEach {
            addView(it)
        }
    }

    /**
     * The avatar image, online dot and corner label are all set again on every refresh from the
     * current model.
     */
    private fun updateUserAvatar() {
        // 头像
        binding.profileAvatar.loadImage(
            profileModel?.userInfo?.profile.orEmpty()
        )

        //是否在线
        binding.profileAvatar.setOnlineStatus(
            (profileModel?.userInfo?.userOnlineStatus?.isOnline() ?: false)
        )

        //头像角标：AI或隐身
        binding.profileAvatar.setOtherLabels(
            when {
                // Bot takes precedence over ghost mode. Ghost shows only on one's own profile
                // while the user service reports stealthStatus 1, and 0 means no corner label.
                profileModel.isBot() -> {
                    // 人工智能
                    R.drawable.icon_profile_usertype_aibot
                }

                UserInfoServiceManager.stealthStatus == 1 && profileModel.isSelf() -> {
                    // 幽灵模式
                    R.drawable.icon_user_ghost_status
                }

                else -> 0
            }
        )
    }

    /**
     * Forwards resume to the economic-system child, if it has been created.
     */
    override fun onResume() {
        super.onResume()
        childProfileView?.onResume()
    }

    /**
     * Stored for later clicks and passed on only to a child that already exists.
     */
    override fun setAnalysisHelper(analysisHelper: ProfileAnalysisHelper?) {
        this.analysisHelper = analysisHelper
        childProfileView?.setAnalysisHelper(analysisHelper)
    }

    override fun setProfileModel(profileModel: ProfileModel?) {
        // The model is stored before refreshView because every handler reads the field rather than
        // a parameter.
        this.profileModel = profileModel
        refreshView()
        makeVisible()
    }

    fun updateLabels(localEvent: JSONObject) {
        // 刷新自己性格标签
        this.newTagFlag = localEvent.toString().takeIf { it.isNotEmpty() }?.let {
            try {
                GsonUtil.gson.fromJson<ProfileTagsFlag>(it, object : TypeToken<ProfileTagsFlag>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: ProfileTagsFlag()
        updateTipsView()

        // New-tag exposure is tracked every time an event arrives with the flag set, even if the
        // same flag was seen before.
        if (newTagFlag.hasNewFlag()) {
            this.analysisHelper?.viewNewTag()
        }
    }

    /**
     * These are the values compared against type. The three card scenes share most rules; header
     * buttons, the report payload, tracking calls and a few visibility checks tell them apart.
     */
    companion object {
        // 个人主页
        const val BUSINESS_SCENE_PROFILE_PAGE = ""

        // 好友卡，浮框
        const val BUSINESS_SCENE_FLOATING_CARD = "float_card"

        /**
         * Ludo and voice cards get a single report page and a follow button. On one's own profile,
         * the voice card also skips forcing the ID line visible, the economic view and the
         * avatar-card button, and it never changes the introduction's visibility.
         */
        const val BUSINESS_SCENE_LUDO_FLOAT_CARD = "ludo_float_card"
        const val BUSINESS_SCENE_VOICE_FLOAT_CARD = "voice_float_card"
    }

}
