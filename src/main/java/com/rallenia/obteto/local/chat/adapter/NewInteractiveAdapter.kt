/*
 * Shows a user's interaction notifications (comments, replies, thumb-ups, echo and show-off
 * events) as rows in a multi-item list. Each bind fills in the nickname, relative time and avatar.
 * It then fills two containers: a target view for the content that was acted on and an active view
 * for the actor's own action. A per-type sub-adapter from InteractiveFactory builds each view,
 * keyed by activeBean.type, unless a JSON pre-check finds the content deleted or hidden and
 * substitutes a placeholder text. That placeholder's tag is copied onto the row, which the item
 * click listener reads to show a toast instead of routing; header clicks open the author's
 * profile.
 */
package com.rallenia.obteto.local.chat.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DateUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.analysis.AbsAnalysisHelper
import com.rallenia.obteto.local.analysis.InteractiveAnalyticsHelper
import com.rallenia.obteto.local.buzz.widget.CustomLoadMoreView
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.post.view.RoundRectLayout
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView
import com.rallenia.obteto.local.widget.AbsMultiItemAdapter
import com.rallenia.obteto.local.widget.NickNameTextView
import com.rallenia.obteto.news.util.ToastUtils
import service.routePath.openPage
import utils.UserInfoServiceManager

/**
 * Event type keys compared with activeBean.type; each is registered with a sub-adapter in init,
 * and the plain and dynamic variants share one adapter class.
 */
const val INTERACTIVE_COMMENT = "comment"
const val INTERACTIVE_REPLY = "reply"
const val INTERACTIVE_THUMB_UP = "thumbup"

const val INTERACTIVE_DYNAMIC_COMMENT = "dynamic_comment"
const val INTERACTIVE_DYNAMIC_REPLY = "dynamic_reply"
const val INTERACTIVE_DYNAMIC_THUMBUP = "dynamic_thumbup"

const val INTERACTIVE_ECHO_PROP = "echo_props"
const val INTERACTIVE_ECHO_VOICE = "echo_voice"

const val INTERACTIVE_SHOWOFF_THUMB_UP = "show_off_thumbup"
const val INTERACTIVE_SHOWOFF_REPLY = "show_off_reply"
const val INTERACTIVE_SHOWOFF_COMMENT = "show_off_comment"

const val CONTENT_TYPE_TEXT = "-1"
const val CONTENT_TYPE_IMAGE = "0"
const val CONTENT_TYPE_VIDEO = "1"

/**
 * Flag values the pre-checks compare CommonInfo fields with; a field equal to 1 selects the
 * deleted or hidden placeholder.
 */
const val CONTENT_DELETE = 1
const val MESSAGE_DELETE = 1
const val CONTENT_INVISIBLE = 1

/**
 * The list starts with no data (null is passed to the base adapter) and is filled later through
 * the base adapter's data.
 */
class NewInteractiveAdapter(analysisHelper: InteractiveAnalyticsHelper) :
    AbsMultiItemAdapter<InteractiveBean, AbsAnalysisHelper>(
        null,
        analysisHelper
    ) {

    /**
     * Maps event type to the sub-adapter that builds a row's target and active views; filled once
     * in init and read on every bind.
     */
    private val interactiveFactory = InteractiveFactory()
    /**
     * Event types whose rows show an unsupported toast on click instead of opening a page.
     */
    private val deprecatedAction = listOf(INTERACTIVE_ECHO_PROP, INTERACTIVE_ECHO_VOICE)
    /**
     * Route paths that show a features-not-supported toast instead of being opened.
     */
    private val deprecatedPath = listOf("poi_space_content_detail_page")

    init {
        // Every row uses view type 0 and one layout; rows differ only in what handleContent puts
        // into their two containers.
        addItemType(0, R.layout.item_interactive_new)
        setOnItemClickListener { _, view, position ->
            view.tag?.let {
                ToastUtils.show(it as String)
            } ?: let {
                // Rows lacking an actionBean or an activeBean ignore the click; the type check
                // runs before the path check, so a blocked type shows its own toast even on a
                // blocked path.
                data.getOrNull(position)?.actionBean?.let {
                    val active = data.getOrNull(position)?.activeBean ?: return@setOnItemClickListener
                    if (deprecatedAction.contains(active.type)) {
                        val msg =
                            getString(
                                MainApp.instance,
                                "content_view_contentstream_echo_not_support_toast"
                            )
                        ToastUtils.show(msg)
                        return@setOnItemClickListener
                    }

                    if (deprecatedPath.contains(it.path)) {
                        val msg =
                            getString(
                                MainApp.instance,
                                "message_chat_features_not_supported_toast"
                            )
                        ToastUtils.show(msg)
                        return@setOnItemClickListener
                    }
                    // Analytics record the click only once both blocks have passed, so refused
                    // clicks are not counted.
                    analysisHelper.clickMessage(active.type)
                    val page = it.path
                    val bundle = it.parameters
                    // The source page and scene are written into the action's own parameters
                    // before routing.
                    bundle.put("previousPage", analysisHelper.page)
                    bundle.put("from_page", analysisHelper.page)
                    bundle.put("scene", 1)
                    openPage(page, bundle) { extra ->
                        extra?.let { bundle ->
                            // 路由跳转 code -1
                            if (bundle.code == -1) {
                                ToastUtils.show(getStrRes(R.string.content_view_contentstream_warning_notsupport))
                            }
                        }
                    }
                }
            }
        }

        // Types not registered here get no sub-adapter, so their containers stay empty unless a
        // pre-check placeholder applies.
        interactiveFactory
            .addAdapt(INTERACTIVE_COMMENT, CommentAdapter())
            .addAdapt(INTERACTIVE_DYNAMIC_COMMENT, CommentAdapter())
            .addAdapt(INTERACTIVE_REPLY, ReplyAdapter())
            .addAdapt(INTERACTIVE_DYNAMIC_REPLY, ReplyAdapter())
            .addAdapt(INTERACTIVE_THUMB_UP, ThumbAdapter())
            .addAdapt(INTERACTIVE_DYNAMIC_THUMBUP, ThumbAdapter())
            .addAdapt(INTERACTIVE_ECHO_PROP, EchoPropAdapter())
            .addAdapt(INTERACTIVE_ECHO_VOICE, EchoVoiceAdapter())
            .addAdapt(INTERACTIVE_SHOWOFF_THUMB_UP, ShowOffThumbUpAdapter())
            .addAdapt(INTERACTIVE_SHOWOFF_REPLY, ShowOffReplyAdapter())
            .addAdapt(INTERACTIVE_SHOWOFF_COMMENT, ShowOffCommentAdapter())

        addChildClickViewIds(R.id.idProfileHeaderView)
        // Load-more starts disabled; if enabled, it loads automatically near the end, but not
        // while the list does not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMore = false
        loadMoreModule.loadMoreView =
            CustomLoadMoreView(R.string.global_content_bottom_end)
        // Only the avatar header is registered for child clicks, so this handler acts on that id
        // alone and needs an activeBean before opening the profile.
        setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.idProfileHeaderView) {
                data.getOrNull(position)?.activeBean?.let {
                    analysisHelper.clickHeader(it.type)
                    openPage("profile_page") {
                        // The profile page receives the clicked row's userid and the current page
                        // as previousPage.
                        put("userid", data[position].userid)
                        put("previousPage", analysisHelper.page)
                    }
                }
            }
        }
    }

    /**
     * Binds one row; views are recycled, so every piece of per-row state is reset here rather than
     * left from an earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: InteractiveBean) {
        holder.getView<NickNameTextView>(R.id.tvUserNickname)
            .setData(item.nickName, item.userExtraBean?.isVip() ?: false, item.userExtraBean?.isBffActive() ?: false, item.userExtraBean?.isOfficer() ?: false)
        // The creation time is turned into a difference from now by DateUtil rather than shown as
        // a date.
        holder.setText(R.id.tvEventTime, DateUtil.getFormattedTimeDifference(item.createTime))

        val headerView = holder.getView<UserOnlineStatusHeaderView>(R.id.idProfileHeaderView)
        // Tagging the header with the profile URL before the load starts lets the callback detect
        // that a recycled holder now shows another item.
        headerView.setTag(R.id.idProfileHeaderView, item.profile)
        GlideModule.withContext(context)
            .loadBitmap(item.profile)
            .into(object : CustomTarget<Bitmap>() {

                // The bitmap is applied only while the header is still tagged with this item's
                // profile URL.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (headerView.getTag(R.id.idProfileHeaderView) == item.profile) {
                        headerView.headerProfile = resource
                    }
                }

                // The bitmap is only copied into the header, so nothing is released when the load
                // is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    // The app logo is shown as the avatar while the real image loads.
                    holder.getView<UserOnlineStatusHeaderView>(R.id.idProfileHeaderView).headerProfile = BitmapFactory.decodeResource(context.resources, R.drawable.icon_logo)
                }
            })
        handleContent(holder, item)
        item.userExtraBean?.let {
            // The row's userid is stamped into onlineStatus first, because handleUserExtra reads
            // it to tell whether the row is the current user.
            it.onlineStatus.userId = item.userid
            handleUserExtra(holder, it)
        }

    }

    /**
     * 处理被点赞的帖子或者被评论的帖子或者被点赞的评论或者被回复的评论状态
     */
    private fun handleContent(holder: BaseViewHolder, item: InteractiveBean) {
        // Both containers are emptied and refilled on each bind, so views from a previous item
        // never stay behind.
        val active = item.activeBean
        // 被点赞的帖子或者被评论的帖子或者被点赞的评论或者被回复的评论)
        val targetContainer = holder.getView<RoundRectLayout>(R.id.rrlTargetContainer)
        targetContainer.removeAllViews()

        // A deleted or hidden placeholder takes priority; the sub-adapter builds the target view
        // only when the pre-check returns null.
        var targetView = preCheckContentStatus(active?.info)
        if (targetView == null) {
            interactiveFactory.getAdapt(active?.type)?.let { adapt ->
                targetView = adapt.createTargetView(targetContainer.context, active?.info)
            }
        }
        targetView?.let { targetContainer.addView(it) }
        // The grey background is applied whether or not a target view was added.
        targetContainer.setBackgroundColor(getColorRes(R.color.color_f3f3f3))
        // The placeholder's tag holds a message string, which the item click listener toasts; a
        // null tag clears whatever an earlier bind left on the recycled row.
        holder.itemView.tag = targetView?.tag

        // 主动的评论或者回复content/点赞帖子或者评论
        val activeContainer = holder.getView<RoundRectLayout>(R.id.rrlEventContainer)
        activeContainer.removeAllViews()
        // 做校验
        var activeView = preCheckActiveStatus(active?.info)
        if (activeView == null) {
            interactiveFactory.getAdapt(active?.type)?.let { adapt ->
                activeView = adapt.createActiveView(activeContainer.context, active?.info)
            }
        }
        activeView?.let { activeContainer.addView(it) }
    }

    private fun handleUserExtra(holder: BaseViewHolder, userExtra: UserExtra) {
        // The online indicator is shown only for online users other than the signed-in account.
        val showOnlineStatus = userExtra.isOnline() && !UserInfoServiceManager.isSelf(userExtra.onlineStatus.userId)
        holder.getView<UserOnlineStatusHeaderView>(R.id.idProfileHeaderView).setOnlineStatus(showOnlineStatus)
    }

    /**
     * 判断主动内容是否已删除
     * */
    private fun preCheckActiveStatus(info: String?): View? {
        // Null, empty or unparseable info gives null, which means no placeholder and lets the
        // sub-adapter build the view.
        val commonInfo =
            if (info.isNullOrEmpty()) null else try {
                GsonUtil.gson.fromJson<CommonInfo>(
                    info,
                    object : TypeToken<CommonInfo>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        return commonInfo?.let {
            // Example: info with messageDelete 1 yields a grey 14dp deleted label, while
            // messageDelete 0 returns null.
            if (it.messageDelete == MESSAGE_DELETE) {
                TextView(context).apply {
                    text = getStrRes(R.string.content_view_contentstream_deleted)
                    setTextColor(getColorRes(R.color.color_0b0b0b_40))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
            } else {
                null
            }
        }
    }

    /**
     * Builds the target-side placeholder from the same JSON info; returns null when the content is
     * neither deleted nor hidden, or when info cannot be parsed.
     */
    private fun preCheckContentStatus(info: String?): View? {
        val commonInfo =
            if (info.isNullOrEmpty()) null else try {
                GsonUtil.gson.fromJson<CommonInfo>(
                    info,
                    object : TypeToken<CommonInfo?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        return commonInfo?.let {
            // Example: isDelete 1 with contentStatus 1 shows the deleted text, since isDelete is
            // tested first; isDelete 0 with contentStatus 1 shows the not-exist text.
            if (it.isDelete == CONTENT_DELETE || it.contentStatus == CONTENT_INVISIBLE) {
                TextView(context).apply {
                    text = if (it.isDelete == CONTENT_DELETE)
                        getStrRes(R.string.content_view_newinteractionlist_contentdelated)
                    else
                        getStrRes(R.string.content_view_newinteractionlist_contentnotexist)
                    setTextColor(getColorRes(R.color.color_0b0b0b_40))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    gravity = Gravity.CENTER
                    ellipsize = TextUtils.TruncateAt.END
                    // The placeholder fills the container, minus a 6dp margin on each side.
                    layoutParams =
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        ).apply { setMargins(6.getDpToPx(),6.getDpToPx(),6.getDpToPx(),6.getDpToPx()) }
                    // The tag holds a separate backend string resource from the displayed text;
                    // this tag is what a click on the row toasts.
                    tag = if (it.isDelete == CONTENT_DELETE)
                        getStrRes(R.string.backend_content_view_newinteractionlist_contentdelated)
                    else
                        getStrRes(R.string.backend_content_view_newinteractionlist_contentnotexist)
                }
            } else {
                null
            }
        }
    }
}
