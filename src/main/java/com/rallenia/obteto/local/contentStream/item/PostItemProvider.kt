/*
 * Binds one feed post card inside a multi-type list adapter, routes taps on its child views, and
 * keeps cards in step with app-wide events. convert fills a cached view binding from a
 * FeedStreamBean and records a one-time exposure, and onChildClick sends each registered child
 * view to navigation, chat, image preview, comment input or the like flow. A like tap plays a
 * Lottie animation and disables the like controls; when the animation ends it calls operationLike,
 * whose callbacks enable them again. Lifecycle callbacks register with xEventManager on create and
 * unregister on destroy, and onXEvent changes matching adapter items, then redraws the list.
 */
package com.rallenia.obteto.local.contentStream.item

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.setTextMiddle
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.databinding.ItemContentStreamSingleBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.fragment.FeedDetailsFragment
import com.rallenia.obteto.local.contentStream.fragment.SubjectDetailsFragment
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.post.util.ContentPopUtils
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.widget.GridImageBean
import com.rallenia.obteto.local.widget.NineGridImageView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import utils.PostReportHelper
import utils.UserInfoServiceManager

import zap.ZapTicket

/**
 * previousPage is sent as from_page when a story is opened from the avatar; currentPage labels
 * tracking events and decides whether relation tips may show.
 */
class PostItemProvider constructor(
    val lifecycleOwner: LifecycleOwner,
    private val commentLikeViewModel: CommentLikeViewModel,
    private val previousPage: String = "",
    private val currentPage: String = ""
) : BaseItemProvider<MultiItemEntity>(), DefaultLifecycleObserver {

    /**
     * Matches a '#' followed by one or more characters that are not '#' or whitespace, ending only
     * before '#', whitespace or the end of the text; for "#cat#dog hi" it finds "#cat" and "#dog".
     */
    private val tagPattern = "#[^#\\s\\n]+(?=[#\\s\\n]|$)"

    init {
        // Only the ids listed here are sent to onChildClick; a view that needs a click branch
        // there must also be added to this list.
        addChildClickViewIds(
            R.id.layoutStreamContent,
            R.id.layoutProfileView,
            R.id.tvActiveUserName,
            R.id.tvNameBarBtn,
            R.id.tvActiveContent,
            R.id.layoutLike,
            R.id.tvLikeCount,
            R.id.tvStreamGuide,
            R.id.ivCommentIcon,
            R.id.tvCommentCount
        )
        // addObserver replays lifecycle events up to the owner's current state, so a provider
        // built after the owner is created still gets onCreate and registers for events.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @SuppressLint("ResourceAsColor")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The provider assumes every item it binds is a FeedStreamBean; any other type makes the
        // cast throw.
        val itemBean = item as FeedStreamBean

        // The binding is stored in the item view's tag, so bind runs once per view and recycled
        // views reuse it; nothing else may use this tag.
        val binding = holder.itemView.tag as? ItemContentStreamSingleBinding
            ?: ItemContentStreamSingleBinding.bind(holder.itemView).also {
                holder.itemView.tag = it
            }

        // 设置通用样式
        if (itemBean.contentType == 1) {
            binding.layoutStreamContent.setBackgroundResource(R.color.color_000000_03)
        } else {
            binding.layoutStreamContent.setBackgroundResource(R.color.white)
        }

        // 设置用户信息
        binding.layoutProfileView.loadImage(itemBean.profile)
        // A null onlineStatus or any status other than 1 shows the user as offline.
        binding.layoutProfileView.setOnlineStatus(itemBean.onlineStatus?.status == 1)
        binding.profileAvatarRing.userId = itemBean.userId
        binding.profileAvatarRing.setRing(itemBean.hasUnreadShowoff, "feed")

        // Runs on every bind, but onTrackViewCard's isViewCard flag limits exposure reporting to
        // once per bean.
        onTrackViewCard(itemBean)
        binding.tvActiveUserName.setData(
            itemBean.nickname,
            itemBean.vipType == 1,
            itemBean.isBff == 1,
            itemBean.userType == 9
        )
        binding.tvStreamGuide.text = context.getString(
            R.string.content_view_comment_replysomeone,
            itemBean.nickname
        )
        binding.tvStreamGuide.tag = itemBean
        binding.tvStreamGuide.visibility = if (itemBean.hasCommentGuide) View.VISIBLE else View.GONE
        // Own posts hide the chat button because chatting with yourself is not offered.
        if (UserInfoServiceManager.isSelf(itemBean.userId)) {
            binding.tvNameBarBtn.visibility = View.GONE
        } else {
            binding.tvNameBarBtn.visibility = View.VISIBLE
            binding.tvNameBarBtn.text = context.getString(R.string.mine_profile_profile_bottom_chat)
        }

        // 设置标题和内容
        val showOffData = itemBean.showData
        var plainText = showOffData?.text ?: ""
        binding.tvActiveContent.setText(plainText)
        // Expanding long text is reported as an "expanded" action for this card.
        binding.tvActiveContent.setExpandedClickListener {
            PostReportHelper.onReportPost(lifecycleOwner, itemBean.cardId, "expanded")
        }
        // The content view is hidden when the text is null or empty.
        binding.tvActiveContent.visibility = if (!showOffData?.text.isNullOrEmpty( )) View.VISIBLE else View.GONE
        binding.tvActiveContent.setSubjectClickListener {
            // An empty subject string opens nothing.
            if(it.length > 0) {
                goSubjectDetailPage(it)
            }
        }

        // 图片处理
        val imageList = showOffData?.images
        if (!imageList.isNullOrEmpty()) {
            // dataList is captured by the click listener, so a clicked grid position indexes the
            // same list the grid was given.
            val dataList = ArrayList<GridImageBean>()
            imageList.forEach {
                dataList.add(
                    GridImageBean(it.originUrl, it.width, it.height, it.type)
                )
            }

            binding.nineGridImageView.visibility = View.VISIBLE
            binding.nineGridImageView.setImageData(dataList)
            binding.nineGridImageView.setOnItemClickListener(object :
                NineGridImageView.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    val data = dataList[position]
                    // Images whose type is 1 pass no source ImageView into the preview; other
                    // types pass the tapped view.
                    goPreviewImage(
                        item = itemBean,
                        clickImageUrl = data.url,
                        clickImageView = if (data.type == 1) null else view as ImageView,
                        clickImageViews = binding.nineGridImageView.getAllImageViews(),
                        position = position
                    )
                }

            })

        } else {
            // A null or empty image list hides the whole grid.
            binding.nineGridImageView.visibility = View.GONE
        }

        // 位置信息
        val location = showOffData?.locationName
        val hasLocation = !TextUtils.isEmpty(location)
        val formattedTime = DateFormatter.formatLong(itemBean.createTime)
        // The time row shows on every card; only the location parts below depend on the data.
        binding.tvStreamTime.setTextMiddle(formattedTime.toString())

        // Marker, location text and separator are shown or hidden together so the time row never
        // keeps a separator with no location beside it.
        if (hasLocation) {
            // 直接操作 binding 控件
            binding.ivLocationMarker.visibility = View.VISIBLE
            binding.tvStreamLocation.visibility = View.VISIBLE
            binding.tvStreamSplit.visibility = View.VISIBLE
            binding.tvStreamLocation.setTextMiddle(location)
            // The location text changes width between binds of a recycled view, so a new layout
            // pass is asked for.
            binding.tvStreamLocation.requestLayout()

        } else {
            binding.ivLocationMarker.visibility = View.GONE
            binding.tvStreamLocation.visibility = View.GONE
            binding.tvStreamSplit.visibility = View.GONE
        }

        // Not liked shows the like animation and liked shows the unlike animation, each reset to
        // frame 0 so a recycled view does not keep progress from an earlier play.
        if (!itemBean.likeFlag) {
            binding.lottieLikeAnim.makeVisible()
            binding.lottieUnlikeAnim.makeInVisible()
            binding.lottieLikeAnim.frame = 0
        } else {
            binding.lottieLikeAnim.makeInVisible()
            binding.lottieUnlikeAnim.makeVisible()
            binding.lottieUnlikeAnim.frame = 0
        }
        // A positive count is abbreviated to one decimal; zero or a negative count shows the verb
        // text instead.
        binding.tvLikeCount.text = if (itemBean.likesNum > 0)
            itemBean.likesNum.formatAbbreviated(1)
        else
            getStrRes(R.string.content_view_contentstream_like_verb)
        binding.tvCommentCount.text = if (itemBean.commentsNum > 0)
            itemBean.commentsNum.formatAbbreviated(1)
        else
            getStrRes(R.string.content_view_contentstream_comment_verb)

        // onLikeItemClick disables these controls, and a rebind (for example after a failed like)
        // must enable them again.
        binding.tvLikeCount.isEnabled = true
        binding.layoutLike.isEnabled = true

        // Tips show only when a relation icon exists and the list is PageNewsFlow; the icon and
        // text below are still set either way.
        binding.tvRelationTips.visibility = if (itemBean.relationIcon == null || currentPage != "PageNewsFlow") View.GONE else View.VISIBLE
        itemBean.relationIcon?.let { bitmap ->
            val drawable = BitmapDrawable(
                MainApp.instance.resources,
                bitmap
            )
            binding.tvRelationTips.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        binding.tvRelationTips.text = itemBean.relationTips
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        item: MultiItemEntity,
        position: Int
    ) {
        // The base class is called first, then the tapped view's id picks the action.
        super.onChildClick(helper, view, item, position)
        val itemBean = item as FeedStreamBean
        when (view.id) {
            R.id.layoutProfileView -> {
                // hasUnreadShowoff 2 opens the user's story page with only the user id and source
                // filled in; any other value opens the profile, and both count as a "head" click.
                if (itemBean.hasUnreadShowoff == 2) {
                    val params = mutableMapOf<String, Any>()
                    params["open_type"] = 0
                    params["user_id"] = itemBean.userId ?: ""
                    params["show_off_id"] = ""
                    params["create_time"] = 0
                    params["is_show_comment"] = false
                    params["is_feature"] = false
                    params["from_page"] = previousPage
                    params["is_follow_boop_head"] = 0
                    NavigatorManager.push(context, "recommend_details_page", params)
                } else {
                    goUserProfiler(helper.itemView, itemBean)
                }

                onTrackClickItem(itemBean, "head")
                PostReportHelper.onReportPost(lifecycleOwner, itemBean.cardId, "head")
            }

            R.id.tvActiveUserName -> {
                onTrackClickItem(itemBean, "head")
                goUserProfiler(helper.itemView, itemBean)
                PostReportHelper.onReportPost(lifecycleOwner, itemBean.cardId, "head")
            }

            R.id.tvNameBarBtn -> {
                onGoConversation(itemBean)
            }

            // Tapping the text or the card body opens the details page without the comment panel.
            R.id.tvActiveContent, R.id.layoutStreamContent -> {
                goRecommendDetailsPage(helper.itemView, itemBean)
                onTrackClickItem(itemBean, "post")
            }

            // The guide line logs a comment_import click, then opens the comment input box for
            // this card.
            R.id.tvStreamGuide -> {
                LocalTrack.clickWidgetSuspend {
                    put("page", currentPage)
                    put("card", "comment_import_card")
                    put("action_id", "comment_import")
                }
                val hint = context.getString(R.string.content_view_comment_inputboxintro)
                showCommentInputBox(view, hint, itemBean)
            }

            R.id.layoutLike, R.id.tvLikeCount -> {
                onLikeItemClick(helper, itemBean)
            }

            R.id.ivCommentIcon, R.id.tvCommentCount -> {
                onCommentItemClick(helper.itemView, itemBean)
            }
        }
    }

    fun goPreviewImage(
        item: FeedStreamBean,
        clickImageUrl: String?,
        clickImageView: ImageView? = null,
        clickImageViews: List<ImageView>? = null,
        position: Int = 0
    ) {
        // Only the author gets the download option in the preview.
        val isMySelf = UserInfoServiceManager.isSelf(item.userId)
        val moreBtnType = if (isMySelf) "more_download" else "none"
        // Each image gets its list index as id and is marked selected when its URL equals the
        // tapped URL, so duplicate URLs mark every copy.
        val images = item.showData?.images?.mapIndexed { index, feedImage ->
            PhotoInfo(
                sourceImagePath = feedImage.originUrl,
                id = index,
                isSelected = feedImage.originUrl == clickImageUrl,
                showType = moreBtnType
            )
        }
        // The first selected image gives the start index; with no match indexOfFirst gives -1, and
        // 0 is used only when the image list is null.
        val startPositionIndex = images?.indexOfFirst { it.isSelected } ?: 0
        val extras = Bundle().apply {
            putString(
                "key_preview_config",
                JSONObject().apply {
                    put("showType", 4)
                }.toJson()
            )
            putInt("position", startPositionIndex)
            putBoolean("isMyself", true)
            putBoolean("showTop", false)
            putBoolean("isLocalDel", true)
        }
        // The media service is looked up by name; when none is found no preview opens, but the
        // click is still tracked below.
        val mediaService = zap.of("MediaAbilityService") as IMediaAbilityService?
        mediaService?.goPreview(images, clickImageView, extras, position, null, null, clickImageViews)

        onTrackClickItem(item, "picture")
    }

    /**
     * A context that is not a FragmentActivity leaves the page unopened with no error;
     * isShowComment true opens it with the comment panel.
     */
    private fun goRecommendDetailsPage(view: View, item: FeedStreamBean, isShowComment: Boolean = false) {
        val activity = view.context as? FragmentActivity ?: return
        val trackNode = PageTrackHelper.findTrackNode(lifecycleOwner)
        // The source page name falls back to PageNewsFlow when the lifecycle owner has no track
        // node.
        val fromPage = trackNode?.pageName ?: "PageNewsFlow"

        val intent = Intent()
        intent.putExtra("arg_feed_info", item)
        intent.putExtra("arg_from_page", fromPage)
        intent.putExtra("arg_show_comment_layout", isShowComment)
        val recommendDetailPage = FeedDetailsFragment::class.java.name
        SubpageActivity.startActivity(activity, recommendDetailPage, intent)
    }

    private fun goSubjectDetailPage(subject: String) {
        // Uses the provider's context rather than a view's context, and silently does nothing if
        // it is not a FragmentActivity.
        val activity = context as? FragmentActivity ?: return
        SubjectDetailsFragment.openSubjectDetailPage(activity, subject, currentPage)
    }

    /**
     * A null user id is sent as an empty string.
     */
    private fun goUserProfiler(view: View, item: FeedStreamBean) {
        val activity = view.context as? FragmentActivity ?: return
        val params = mutableMapOf<String, Any>()
        val userId = item.userId.orEmpty()
        params["userid"] = userId
        params["previousPage"] = "PageStreamDoc"
        NavigatorManager.push(activity, "profile_page", params)
    }

    /**
     * True only when the item is found and is the last adapter entry; a missing adapter or any
     * exception gives false.
     */
    private fun isBottomItem(item: FeedStreamBean): Boolean {
        return try {
            val index = getAdapter()!!.data.indexOf(item)
            (index >= 0) && (index == getAdapter()!!.data.size - 1)
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Comment taps open the same details page as a content tap, with the comment panel shown.
     */
    private fun onCommentItemClick(view: View, item: FeedStreamBean) {
        goRecommendDetailsPage(view, item, true)
        onTrackClickItem(item, "comment")
    }

    /**
     * Asks the chat service to open a one-to-one conversation (conversationType 1) with the post's
     * author, using the author's name and avatar.
     */
    private fun onGoConversation(item: FeedStreamBean) {
        val data = JSONObject()
        data.put("page_source", "PageStreamList")
        data.put("isOfficial", false)
        data.put("userId", item.userId)
        data.put("nickname", item.nickname)
        data.put("profile", item.profile)
        data.put("conversationType", 1)
        ZapTicket("ChatService")
            .withAction("open_conversation")
            .withServiceParams(data)
            .ship()

        onTrackClickItem(item, "im")
        PostReportHelper.onReportPost(lifecycleOwner, item.cardId, "im")
    }

    private fun onLikeItemClick(helper: BaseViewHolder, item: FeedStreamBean) {
        // Shows the expected count before the request: liked with 10 likes shows 9, not liked with
        // 10 shows 11; the bean itself is not changed here.
        val likeCount = if (item.likeFlag) item.likesNum - 1 else item.likesNum + 1
        // The action name comes from the state before the toggle, so unliking records "unlike".
        onTrackClickItem(item, if (item.likeFlag) "unlike" else "like")

        val llContentFriend = helper.getView<FrameLayout>(R.id.layoutLike)
        val tvLikeCount = helper.getView<TextView>(R.id.tvLikeCount)
        val lottieLikeAnim = helper.getView<LottieAnimationView>(R.id.lottieLikeAnim)
        val lottieUnlikeAnim = helper.getView<LottieAnimationView>(R.id.lottieUnlikeAnim)
        val lottieGuideLikeAnim = helper.getView<LottieAnimationView>(R.id.lottieGuideLikeAnim)

        // 设置点赞数量显示格式
        tvLikeCount.text = if (likeCount > 0)
            likeCount.formatAbbreviated(1)
        else
            getStrRes(R.string.content_view_contentstream_like_verb)

        // 处理动画显示逻辑
        var animView = if (item.likeFlag) {
            lottieLikeAnim.makeInVisible()
            lottieUnlikeAnim
        } else {
            lottieUnlikeAnim.makeInVisible()
            lottieLikeAnim
        }
        // 停止并隐藏引导动画
        if (lottieGuideLikeAnim.isAnimating) {
            lottieGuideLikeAnim.cancelAnimation()
            lottieGuideLikeAnim.makeGone()
        }
        // 显示并播放动画
        animView.makeVisible()
        // Old listeners are cleared so a recycled view does not fire operationLike once for each
        // earlier tap.
        animView.removeAllAnimatorListeners()
        animView.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The like request is sent only from animation end; the cancel callback sends
                // nothing.
                override fun onAnimationEnd(animation: Animator) {
                    operationLike(helper, item)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        animView.playAnimation()
        // The like controls stay disabled through the animation and request; operationLike's
        // callbacks enable them again.
        tvLikeCount.isEnabled = false
        llContentFriend.isEnabled = false
    }

    /**
     * Nothing is reported when the lifecycle owner has no track node.
     */
    private fun onTrackClickItem(item: FeedStreamBean, actionId: String) {
        val trackNode = PageTrackHelper.findTrackNode(lifecycleOwner)
        if (trackNode == null) return

        val trackParams = hashMapOf<String, Any>()
        trackParams["card"] = "newsflow_card"
        trackParams["action_id"] = actionId
        trackParams["friend_id"] = item.userId ?: ""
        trackParams["post_id"] = item.cardId ?: ""
        trackParams["is_online"] = item.onlineStatus?.status ?: 0
        trackParams["post_like_num"] = item.likesNum
        // Only hasUnreadShowoff 2 counts as a new story.
        trackParams["is_new_boop"] = if (item.hasUnreadShowoff == 2) 1 else 0
        trackParams["post_comment_num"] = item.commentsNum
        // dataSource 2 is reported as "refresh" and every other value as "loadmore".
        trackParams["post_load_belong"] = if (item.dataSource == 2) "refresh" else "loadmore"

        // 执行点击行为埋点
        trackNode.clickWidget(trackParams)
    }

    private fun onTrackViewCard(item: FeedStreamBean) {
        // isViewCard lives on the bean, so exposure is reported once per loaded item however often
        // it is rebound.
        if (item.isViewCard) return
        item.isViewCard = true

        val viewPage = PageTrackHelper.findTrackNode(lifecycleOwner)?.pageName
            ?: "PageNewsFlow"
        // Cards on PageSubjectDetails are reported as subject cards and cards on every other page
        // as feed cards.
        val cardName = if (viewPage == "PageSubjectDetails") "subject_card" else "newsflow_card"
        val regex = Regex(tagPattern)
        val text = item.showData?.text ?: ""
        // Tags lose their '#' and are joined with commas: "hi #cat #dog" gives "cat,dog".
        val tags = regex.findAll(text).joinToString(",") { it.value.replace("#", "") }

        LocalTrack.viewCard {
            setPage(viewPage)
            setCard(cardName)
            addParams("post_id", item.cardId ?: "")
            addParams("subject_content", tags)
            addParams("relation_type", item.relationType)
        }
        PostReportHelper.onReportPost(lifecycleOwner, item.cardId, "exposed")
    }

    /**
     * The adapter picks this provider for items whose type is 100, so FeedStreamBean items must
     * report that type.
     */
    override val itemViewType: Int get() {
        return 100
    }

    override val layoutId: Int get() {
        return R.layout.item_content_stream_single
    }

    /**
     * Receiving events starts at create and ends at destroy, matching the owner's lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        xEventManager.register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        xEventManager.unRegister(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The annotation asks for delivery on the main thread, which the adapter refreshes below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXEvent(event: XBaseEvent) {
        when (event.name) {
            "kBuzzCommentNotification" -> {
                val jsonObj = event.body as? JSONObject
                // A missing or non-JSON body gives an empty id, which matches only items whose
                // cardId is an empty string.
                val contentId = jsonObj?.optString("content_id") ?: ""
                val commentCount = jsonObj?.optInt("new_comment_count")
                refreshItemListAndNotify({ itemData ->
                    itemData is FeedStreamBean && itemData.cardId == contentId

                }, { itemData ->
                    if (itemData is FeedStreamBean) {
                        // A missing count in the event sets the comment count to 0.
                        itemData.commentsNum = commentCount ?: 0
                    }
                })
            }

            "kBuzzLikeNotification" -> {
                val jsonObj = event.body as? JSONObject
                val contentId = jsonObj?.optString("content_id") ?: ""
                val likeCount = jsonObj?.optInt("like_count")
                // like_flag is read only when the key is present; without it the flag becomes null
                // and is stored as false.
                val likeStatus = jsonObj?.takeIf { it.has("like_flag") }?.optBoolean("like_flag", false)
                refreshItemListAndNotify({ itemData ->
                    itemData is FeedStreamBean && itemData.cardId == contentId

                }, { itemData ->
                    if (itemData is FeedStreamBean) {
                        itemData.likesNum = likeCount ?: 0
                        itemData.likeFlag = likeStatus ?: false
                    }
                })
            }

            "EventShowOff24hDetailList" -> {
                // This branch casts the body directly, so the event must carry a JSONObject.
                val jsonObj = event.body as JSONObject
                val userId = jsonObj.optString("user_id")
                refreshItemListAndNotify({ itemData ->
                    itemData is FeedStreamBean && itemData.userId == userId

                }, { itemData ->
                    if(itemData is FeedStreamBean) {
                        // Every card from that user is marked as having no unread story.
                        itemData.hasUnreadShowoff = 0
                    }
                })
            }
        }
    }

    /**
     * Sends 0 to unlike a liked post and 1 to like an unliked one, along with the count before the
     * change.
     */
    fun operationLike(helper: BaseViewHolder, item: FeedStreamBean) {
        // Both outcomes must enable the like controls again, since onLikeItemClick disabled them.
        fun handleLikeActionSuccess() {
            helper.getView<TextView>(R.id.tvLikeCount).isEnabled = true
            helper.getView<FrameLayout>(R.id.layoutLike).isEnabled = true
        }

        commentLikeViewModel.operateLike(
            item.cardId,
            item.userId,
            item.contentBizType,
            if (item.likeFlag) 0 else 1,
            item.likesNum,
            "3",
            onSuccess = { content ->
                handleLikeActionSuccess()
            }, onFail = { errCode, errMsg ->
                handleLikeActionSuccess()
                getAdapter()?.notifyDataSetChanged()
                Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
            }
        )
    }

    /**
     * Every matching item is changed first, then the list is redrawn once, and only if at least
     * one item matched; with no adapter nothing happens.
     */
    fun refreshItemListAndNotify(checkRefresh: (MultiItemEntity) -> Boolean, refreshed: (MultiItemEntity) -> Unit) {
        val currentAdapter = getAdapter() ?: return
        var hasRefreshed = false
        currentAdapter.data.forEach {
            if (checkRefresh(it)) {
                refreshed(it)
                hasRefreshed = true
            }
        }
        if (hasRefreshed) {
            currentAdapter.notifyDataSetChanged()
        }
    }

    private fun showCommentInputBox(
        view : View,
        hint: String,
        itemBean: FeedStreamBean,
    ) {
        // Opens a popup comment box anchored to the tapped view; tapping the blank area closes it.
        ContentPopUtils.showInputCommentPop(context,
            null,
            view,
            hint,
            object : ContentPopUtils.CommentSendListener {
                override fun onDismiss() {
                    super.onDismiss()
                }

                override fun onSend(comment: String) {
                    // The finish event is logged before the request, whatever its outcome.
                    LocalTrack.clickWidgetSuspend {
                        put("page", currentPage)
                        put("card", "comment_import_card")
                        put("action_id", "comment_import_finish")
                    }

                    // 发送评论
                    commentLikeViewModel.addComment(
                        "",
                        itemBean.cardId ?: "",
                        itemBean.userId ?: "",
                        itemBean.commentsNum,
                        UserInfoServiceManager.getUserId(),
                        "",
                        "",
                        comment,
                        "4",
                        contentBizType = itemBean.contentBizType?: -1,
                        onSuccess = { isSuccess, s ->
                            ToastUtils.show(R.string.global_share_chat_toast_send)
                        },
                        onFail = { errCode, errMsg ->
                            ToastUtils.show(errMsg)
                        }
                    )
                    LogUtils.d("PostViewItemProvider", "onSend: $comment")
                }
            },
            touchBlankClose = true,
            doOnInputSetEmoji = {
                LocalTrack.clickWidgetSuspend {
                    // Choosing an emoji in the input box is tracked as its own click.
                    put("page", currentPage)
                    put("card", "comment_import_card")
                    put("action_id", "comment_emoji")
                }
            })
    }
}
