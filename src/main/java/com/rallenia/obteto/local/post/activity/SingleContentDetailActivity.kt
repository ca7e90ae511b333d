/*
 * Shows the detail page for one post and lets the user like, comment on, report or change the
 * visibility of it. The post is either a regular content item passed in an Intent or a place-space
 * post fetched by its space and post ids. open() writes the extras; onCreate reads them, picks a
 * load path from PAGE_TYPE, and either fetches fresh data or uses the passed bean directly. Once
 * data arrives, initView or initViewPoi adds a type-specific content fragment, fills the
 * CommentLikeViewModel and sets up a two-tab comment/like pager whose tab labels follow two count
 * LiveData fields. Like taps go through toLike or toLikePoi, whose success handlers flip the like
 * flag, update the like page and play the icon animation via updateLikes, while EventBus events
 * feed report, delete and privacy changes back in.
 */
package com.rallenia.obteto.local.post.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.isDestroy
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.ActivitySingleContentDetailBinding
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.withLifecycle
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.floating.collectMutableFlow
import com.rallenia.obteto.local.googleMap.bean.PoiPostDetailBean
import com.rallenia.obteto.local.inappreviews.InAppReviewsManager
import com.rallenia.obteto.local.post.action.CommonLikeAction
import com.rallenia.obteto.local.post.adapter.CommentLikePageAdapter
import com.rallenia.obteto.local.post.bean.CommentListBean
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.LiveBean
import com.rallenia.obteto.local.post.bean.OperateLikeBean
import com.rallenia.obteto.local.post.fragment.BaseContentDetailFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailCombinationFlowFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailErrorFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailImageFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailLiveFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailMultiMediaFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailStatusFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailTextFragment
import com.rallenia.obteto.local.post.fragment.ContentDetailVideoFragment
import com.rallenia.obteto.local.post.fragment.ContentPoiDetailFragment
import com.rallenia.obteto.local.post.util.ContentPopUtils
import com.rallenia.obteto.local.post.view.CommentLiveTabCustomView
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.post.viewmodel.SingleContentDetailViewModel
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.local.viewmodel.ContentOSViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.UserInfoServiceManager
import zap.ZapTicket

@TrackNodeConfig(exposeParams = ["friend_id", "doc_id", "doc_type", "previous_page"], pageName = "PageStateDetail")
class SingleContentDetailActivity : BaseActivity() {

    /**
     * Extra keys and PAGE_TYPE values. PAGE_TYPE_OLD carries a serialized ContentItemBean, and
     * PAGE_TYPE_POI carries only the space and post ids. onCreate switches on these two values.
     */
    companion object {
        private const val PAGE_TYPE = "PAGE_TYPE"
        private const val PAGE_TYPE_OLD = "OLD_STATE_DETAIL"
        private const val PAGE_TYPE_POI = "OLD_STATE_POI"
        private const val DETAIL_BEAN = "detailBean"
        private const val ARG_POST_ID = "ARG_POST_ID"
        private const val ARG_SPACE_POI_ID = "ARG_SPACE_POI_ID"
        private const val FROM_NATIVE = "fromNative"
        private const val PREVIOUS_PAGE = "previousPage"
        private const val SELECT_TAB = "selectTab"
        private const val COMMENT_ID = "commentId"

        /**
         * Values accepted for the selectTab argument. Only SELECT_TAB_LIKE selects the second tab;
         * every other value, including null, opens the comment tab.
         */
        const val SELECT_TAB_COMMENT = "comment"
        const val SELECT_TAB_LIKE = "like"

        /**
         * When passed as selectTab, requestData also calls showInteractiveDialog after the fresh
         * detail loads. As a tab choice it falls back to the comment tab.
         */
        const val SELECT_INTERACTIVE_DIALOG = "interactive_dialog"


        /**
         * Opens the page for an item the caller already holds. commentId is written only when
         * non-null, so onCreate reads null for it otherwise.
         */
        fun open(
            activity: Activity,
            bean: ContentItemBean,
            previousPage: String = "",
            fromNative: Boolean = false,
            commentId: String? = null,
            selecTab: String? = SELECT_TAB_COMMENT
        ) {
            val intent = Intent(activity, SingleContentDetailActivity::class.java).apply {
                putExtra(DETAIL_BEAN, bean)
                putExtra(FROM_NATIVE, fromNative)
                putExtra(PREVIOUS_PAGE, previousPage)
                putExtra(PAGE_TYPE, PAGE_TYPE_OLD)
                putExtra(SELECT_TAB, selecTab)
                commentId?.also {
                    putExtra(COMMENT_ID, it)
                }
            }
            activity.startActivity(intent)
        }

        /**
         * Opens the page for a place-space post known only by its ids. The details are fetched in
         * requestDataPoi, and this path cannot pass a commentId.
         */
        fun open(
            activity: Activity,
            poiSpaceId: String,
            postId: String,
            previousPage: String = "",
            fromNative: Boolean = false,
            selecTab: String? = SELECT_TAB_COMMENT
        ) {
            val intent = Intent(activity, SingleContentDetailActivity::class.java).apply {
                putExtra(ARG_SPACE_POI_ID, poiSpaceId)
                putExtra(ARG_POST_ID, postId)
                putExtra(FROM_NATIVE, fromNative)
                putExtra(PREVIOUS_PAGE, previousPage)
                putExtra(SELECT_TAB, selecTab)
                putExtra(PAGE_TYPE, PAGE_TYPE_POI)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Holds either PAGE_TYPE_OLD or PAGE_TYPE_POI from the Intent. onCreate and the like button
     * branch on it, and any other value loads no content.
     */
    private var pageType: String? = null
    /**
     * Passed to the content fragment. The value "PageCommentList" also makes onCreate skip the
     * network reload and build the page from the Intent bean.
     */
    private var previousPage: String? = null
    private var selectTab: String? = null
    /**
     * Set only on the PAGE_TYPE_OLD path. initView reads this field rather than its parameter, so
     * it must be assigned before initView runs.
     */
    private var mDetailBean: ContentItemBean? = null
    /**
     * Set only on the place-space path, after requestDataPoi succeeds. It stays null otherwise,
     * which makes toLikePoi return early.
     */
    private var mPoiDetailBean: PoiPostDetailBean? = null
    /**
     * Passed to the content fragment as "comment_bean". The input bar click resets it to null
     * before opening the comment popup.
     */
    private var commentBean: CommentListBean? = null
    private var fromNative: Boolean = false

    /**
     * 当前要定位的评论ID
     */
    private var locateCommentId: String? = null

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate. Every view
     * reference goes through it.
     */
    private val binding: ActivitySingleContentDetailBinding by lazy {
        ActivitySingleContentDetailBinding.inflate(layoutInflater)
    }
    private val viewModel: SingleContentDetailViewModel by viewModels()
    /**
     * Public. initView and initViewPoi store the target post, its counts and its like flag here
     * before creating the pager.
     */
    val commentLikeViewModel: CommentLikeViewModel by viewModels()
    val contentViewMode: ContentOSViewModel by viewModels()
    /**
     * Created in initView or initViewPoi and null until data loads, so the comment and like
     * handlers check it before use.
     */
    private var pageAdapter: CommentLikePageAdapter? = null
    private var isUserUpdateLike = false //是否是uer手动操作点赞

    /**
     * The content fragment added to fr_content_detail. onBackPressed, the delete event and the
     * comment popup all reach it through this field.
     */
    private var fragment: Fragment? = null

    /**
     * The order matches tab positions: index 0 is comments and index 1 is likes, as makeView
     * assumes.
     */
    private val titles: ArrayList<String> by lazy {
        arrayListOf(
            resources.getString(R.string.homepage_square_close_commentcomponent_comment),
            resources.getString(R.string.homepage_square_close_commentcomponent_like)
        )
    }

    /** 评论 */
    private val commentTotalLiveData = MutableLiveData<Int>(0)

    /** 点赞 */
    private val liveTotalLiveData = MutableLiveData<Int>(0)

    /**
     * 修改内容可见性的弹出页
     */
    private fun alterVisible() {
        // Sends the visibility-change route with the current contentId and privacyStatus. When
        // mDetailBean is null, org.json's put drops the null value, so those keys are left out.
        ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(JSONObject().apply {
                put("routePath", "alter_post_visible")
                put("params", JSONObject().apply {
                    put("contentId", mDetailBean?.contentId)
                    put("privacyStatus", mDetailBean?.privacyStatus)
                })
            })
            .ship()
    }

    private fun initListener() {
        // Closes the page when a deletion event names the same place space as the loaded post.
        collectMutableFlow(contentViewMode.contentDelFlow) {
            if (it.extra["poi_space_id"] == mPoiDetailBean?.poiSpaceId) {
                finish()
            }
        }

        /**
         * 返回
         */
        binding.btnBack.setOnSafeClickListener { finish() }

        /**
         * 输入区域
         */
        binding.llComment.setOnSafeClickListener {
            // Resets commentBean to null before the popup opens. The handler stops here if the
            // pager has no comment page yet.
            commentBean = null
            val adapterCommentFragment = pageAdapter?.getCommentFragment() ?: return@setOnSafeClickListener
            // The popup gets the comment page's send listener and the content fragment's scroll
            // view. The cast assumes the hosted fragment is a BaseContentDetailFragment.
            ContentPopUtils.showInputCommentPop(
                this, null, binding.vp,
                getString(R.string.content_view_comment_inputboxintro),
                adapterCommentFragment.onCommentSendListener,
                (fragment as BaseContentDetailFragment<*>).rootNestedScrollView
            )
            // The input bar stays hidden while the popup is open; the onDismiss of the activity's
            // onCommentSendListener shows it again.
            binding.llComment.makeGone()
        }

        /**
         * 点赞
         */
        binding.ivStatusLike.setOnSafeClickListener {
            // Regular posts use the view-model like call. Every other page type goes to the
            // place-space like request.
            if (pageType == PAGE_TYPE_OLD) {
                mDetailBean?.let { toLike(it) }
            } else toLikePoi()
        }

        // makeView reads the LiveData value, so replacing the custom view is how the comment tab
        // label picks up a new count. A negative count leaves the tab and the hint unchanged.
        commentTotalLiveData.observe(this) {
            if (commentTotalLiveData.value!! >= 0) {
                binding.tlTablayout.getTabAt(0)?.let { tab ->
                    tab.customView = null
                    tab.customView = makeView(0)
                }
                // Example: a count of 3 shows the normal input hint, while 0 shows the prompt to
                // write the first comment.
                if (commentTotalLiveData.value != 0) {
                    binding.etComment.setText(getString(R.string.content_view_comment_inputboxintro))
                } else {
                    binding.etComment.setText(getString(R.string.homepage_square_close_commentcomponent_firstcomment))
                }
            }
        }

        // Does the same refresh as the comment tab, for the like count on tab 1.
        liveTotalLiveData.observe(this) {
            if (liveTotalLiveData.value!! >= 0) {
                binding.tlTablayout
                    .getTabAt(1)
                    ?.let { tab ->
                        tab.customView = null
                        tab.customView = makeView(1)
                    }
            }
        }

        // Acts only on regular posts; on the place-space path mDetailBean is null and the tap does
        // nothing. The author gets the visibility page and anyone else gets the report page.
        binding.btnMore.setOnSafeClickListener { view ->
            mDetailBean?.also {
                if (isSelf(it.userId)) { // 内容可见性设置
                    alterVisible()
                } else { // 举报
                    reportContent(it)
                }
            }
        }
    }

    /**
     * Picks the content fragment from itemType; for example, 5 gives the multimedia fragment and
     * 9901 the error fragment, and an unknown type finishes the activity. It then builds the
     * comment/like pager from the post's counts.
     */
    private fun initView(detailBean: ContentItemBean) {
        when (detailBean.itemType) {
            0 -> fragment = ContentDetailImageFragment()//图片
            1 -> fragment = ContentDetailLiveFragment()//实况图
            2 -> fragment = ContentDetailVideoFragment()//视频
            3 -> fragment = ContentDetailStatusFragment()
            4 -> fragment = ContentDetailTextFragment()
            5 -> fragment = ContentDetailMultiMediaFragment()//图文
            201,//团队空间创建消息
            202,
            301 -> fragment = ContentDetailCombinationFlowFragment()//投票创建消息
            9901 -> fragment = ContentDetailErrorFragment()//错误类型
            else -> finish()// 不在其中则直接关闭页面
        }
        // Stops here if the activity was destroyed while the detail request was in flight, so no
        // fragment transaction runs on a finished activity.
        if (isDestroy(this)) return
        val transaction = supportFragmentManager.beginTransaction()
        if (fragment == null) finish()
        fragment?.apply {
            // The fragment receives mDetailBean, not the detailBean parameter; both callers assign
            // mDetailBean first.
            arguments = bundleOf(
                "detail_bean" to mDetailBean,
                "comment_bean" to commentBean,
                "previous_page" to previousPage,
                "from_native" to fromNative,
                "locate_comment_id" to locateCommentId
            )
            transaction.add(R.id.fr_content_detail, this)
            // TODO Not safe
            transaction.commitAllowingStateLoss()
        }

        // Mended: the bean was built and dropped, so the comment and like pages had no post to load; it goes to the
        // shared view model with the post's counts, as initViewPoi does.
        commentLikeViewModel.commentLiveBean = CommentLiveBean(
            content_id = mDetailBean?.contentId,
            content_userid = mDetailBean?.userId,
            scene = "4",
            isFeed = true,
            contentType = mDetailBean?.contentType ?: -1,
            previousPage = "PageDocDetail"
        )
        // The counts and like flag default to 0 and false when the bean lacks them. The LiveData
        // copies below then draw the tab labels.
        commentLikeViewModel.likeTotalCount = mDetailBean?.likeCount?.toInt() ?: 0
        commentLikeViewModel.commentTotalCount = mDetailBean?.commentCount?.toInt() ?: 0
        commentLikeViewModel.likeFlag = mDetailBean?.likeFlag ?: false
        commentTotalLiveData.value = commentLikeViewModel.commentTotalCount
        liveTotalLiveData.value = commentLikeViewModel.likeTotalCount
        // Only this path passes onCommentSendListener to the adapter; initViewPoi passes null.
        pageAdapter = CommentLikePageAdapter(this, onCommentSendListener, null)
        // With only two pages, a limit of 2 lets ViewPager2 keep both pages created instead of
        // building the hidden one on the first swipe.
        binding.vp.offscreenPageLimit = 2
        binding.vp.adapter = pageAdapter
        // Builds each tab from makeView with the current count. The plain text title is used only
        // when no custom view is returned.
        TabLayoutMediator(binding.tlTablayout, binding.vp) { tab, position ->
            val customView = makeView(position)
            if (customView != null) {
                tab.customView = customView
            } else {
                tab.text = titles[position]
            }
        }.attach()
        binding.tlTablayout.setSelectedTabIndicatorHeight(0)

        // Example: "like" selects tab 1, while null, "comment" or "interactive_dialog" select tab
        // 0.
        val defaultTabIndex = selectTab ?: SELECT_TAB_COMMENT
        val tabIndex = if (defaultTabIndex == SELECT_TAB_LIKE) 1 else 0
        binding.tlTablayout.getTabAt(tabIndex)?.select()
        // isUserUpdateLike is false at this point, so this call only sets the static icon state,
        // without animation.
        updateLikes(mDetailBean?.likeFlag ?: false)
    }

    private fun initViewPoi() {
        // Reached from requestDataPoi's success handler, which sets this field first. A null bean
        // closes the page.
        if (mPoiDetailBean == null) {
            finish()
            return
        }
        if (isDestroy(this)) return
        mPoiDetailBean?.also {
            val postUserId = it.postUserId
            // The more button, hidden in onCreate, comes back only for the post's own author.
            if (postUserId != null && isSelf(postUserId)) {
                binding.btnMore.makeVisible()
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        fragment = ContentPoiDetailFragment().apply {
            arguments = bundleOf(
                "detail_bean" to mPoiDetailBean
            )
        }
        transaction.add(R.id.fr_content_detail, fragment!!)
        // TODO Not safe
        transaction.commitAllowingStateLoss()

        // Unlike the post path, this bean marks isFeed as false, defaults contentType to 0 and
        // carries the poiSpaceId for the comment and like pages.
        val commentLiveBean = CommentLiveBean(
            content_id = mPoiDetailBean?.postId,
            content_userid = mPoiDetailBean?.postUserId,
            scene = "4",
            isFeed = false,
            contentType = mPoiDetailBean?.bizType ?: 0,
            previousPage = "PageDocDetail",
            poiSpaceId = mPoiDetailBean?.poiSpaceId
        )
        commentLikeViewModel.commentLiveBean = commentLiveBean
        commentLikeViewModel.likeTotalCount = mPoiDetailBean?.likeNum ?: 0
        commentLikeViewModel.commentTotalCount = mPoiDetailBean?.commentsNum ?: 0
        commentLikeViewModel.likeFlag = mPoiDetailBean?.likeFlag ?: false
        commentTotalLiveData.value = commentLikeViewModel.commentTotalCount
        liveTotalLiveData.value = commentLikeViewModel.likeTotalCount

        // No comment-send listener is given on this path.
        pageAdapter = CommentLikePageAdapter(this, null, null)
        binding.vp.offscreenPageLimit = 2
        binding.vp.adapter = pageAdapter
        TabLayoutMediator(binding.tlTablayout, binding.vp) { tab, position ->
            val customView = makeView(position)
            if (customView != null) {
                tab.customView = customView
            } else {
                tab.text = titles[position]
            }
        }.attach()
        binding.tlTablayout.setSelectedTabIndicatorHeight(0)

        // Uses the same tab choice as initView.
        val defaultTabIndex = selectTab ?: SELECT_TAB_COMMENT
        val tabIndex = if (defaultTabIndex == SELECT_TAB_LIKE) 1 else 0
        binding.tlTablayout.getTabAt(tabIndex)?.select()
        updateLikes(mPoiDetailBean?.likeFlag ?: false)
    }

    private fun isStrangerForFriendServiceManager(userId: String): Boolean {
        // A user without a friend record counts as a stranger. toLike uses this for the is_friend
        // tracking value.
        return friendRelationManager.getFriend(userId) == null
    }

    private fun isSelf(userId: String): Boolean {
        // Compares against the signed-in user's id. The result decides between visibility and
        // report in the more button, and gives the is_friend value "2".
        return UserInfoServiceManager.userId == userId
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun makeView(position: Int): CommentLiveTabCustomView {
        val customTabView = CommentLiveTabCustomView(this, null, 0)
        val totalCount: String =
            if (position == 0) {
                commentTotalLiveData.value!!.formatAbbreviated(2)
            } else {
                liveTotalLiveData.value!!.formatAbbreviated(2)
            }
        customTabView.setText(titles[position], totalCount)
        return customTabView
    }

    /**
     * Opens the report page for the post's author. It returns silently when the user id or content
     * id is null or blank.
     */
    private fun reportContent(statusItem: ContentItemBean) {
        val shareUserId = statusItem.userId
        val shareContentId = statusItem.contentId
        if (shareUserId.isNullOrBlank() || shareContentId.isNullOrBlank()) return
        // The report reason key follows contentType: 201 and 301 have their own keys, and every
        // other type uses the multi-element one.
        ReportActivity.open(this, "REPORT_CONTENT", when (statusItem.contentType) {
            201 -> "CreateTeam_Report_Text"
            301 -> "Vote_Report_Text"
            else -> "Dynamics_Report_Multielement"
        }, shareUserId, mutableMapOf("contentId" to shareContentId, "content" to statusItem.getReportContent(), "type" to statusItem.contentType))
    }

    /**
     * Without a content fragment, back behaves normally. With a BaseContentDetailFragment, the
     * activity closes only when isBackPressed returns true; otherwise the press is consumed.
     */
    override fun onBackPressed() {
        val fragment = this.fragment ?: run {
            super.onBackPressed()
            return
        }
        if (fragment is BaseContentDetailFragment<*>) {
            if (fragment.isBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Reloads the post from the server using its user and content ids. On success the fresh bean
     * replaces mDetailBean before initView reads it; a null result leaves the page unbuilt.
     */
    private fun requestData(detailBean: ContentItemBean) {
        viewModel.requestUserStateDetail(
            detailBean.userId, detailBean.contentId,
            onSuccess = { contentItemBean ->
                mDetailBean = contentItemBean
                contentItemBean?.let {
                    initView(it)
                    // Runs after initView, so the dialog check uses the reloaded item type.
                    if (selectTab == SELECT_INTERACTIVE_DIALOG) showInteractiveDialog(it)
                }
            },
            onFail = {
                binding.vsErrorEmpty.inflate().apply {
                    findViewById<ImageView>(R.id.empty_img).setImageResource(R.drawable.image_common_empty_style_6)
                    findViewById<TextView>(R.id.empty_text).text = getString(R.string.content_view_contentdetails_invisible)
                }
                binding.clRoot.makeGone()
                binding.llComment.makeGone()
            }
        )
    }

    /**
     * onCreate passes empty strings for missing ids. Only a non-null result builds the page; a
     * null success result leaves it blank.
     */
    private fun requestDataPoi(poiSpaceId: String, pagePostId: String) {
        NetworkManager
            .getPoiPostDetail(HashMap<String, Any?>().apply {
                put("poi_space_id", poiSpaceId)
                put("post_id", pagePostId)
            }, object : BaseObserver<PoiPostDetailBean>() {
                override fun onSuccess(result: PoiPostDetailBean?) {
                    super.onSuccess(result)
                    result ?: return
                    mPoiDetailBean = result
                    initViewPoi()
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    ToastUtils.show(errorMessage)
                    // Shows the same empty state as requestData, after a toast with the server's
                    // error message.
                    binding.vsErrorEmpty.inflate().apply {
                        findViewById<ImageView>(R.id.empty_img).setImageResource(R.drawable.image_common_empty_style_6)
                        findViewById<TextView>(R.id.empty_text).text = getString(R.string.content_view_contentdetails_invisible)
                    }
                    binding.clRoot.makeGone()
                    binding.llComment.makeGone()
                }
            })
    }

    private fun showInteractiveDialog(bean: ContentItemBean) {
        bean.userId
        // Only item types 201, 202 and 301 react, with a not-supported toast; other types do
        // nothing.
        when (bean.itemType) {
            201,//团队空间创建消息
            202,
            301 -> ToastUtils.show(R.string.message_chat_features_not_supported_toast)
        }
    }

    @Subscribe
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            /** 分享item的点击回调 */
            "kShareItemClickNotification" -> {
                when (event.body.getJSONObject()?.optString("Platform")) {
                    "report" -> mDetailBean?.let { contentItem ->
                        reportContent(contentItem)
                    }

                    "visibility" -> {
                        alterVisible()
                    }

                    "rm_stranger_space" -> {
                    }

                    "card" -> {
                    }

                    "delete" -> {
                        // Ignores the delete choice if the content fragment is missing or not
                        // added, since the confirm dialog is shown through it.
                        if (fragment == null || fragment?.isAdded == false) return
                        mDetailBean?.also {
                            (fragment as BaseContentDetailFragment<*>).showConfirmDeleteDialog(it)
                        }
                    }
                }
            }

            // 修改内容可见性
            "xevent_alter_post_visible" -> {
                mDetailBean?.also {
                    // The body is cast directly to JSONObject, and optInt yields 0 when
                    // privacyStatus is absent. Keeping the local value current makes the next
                    // alterVisible call send the new status.
                    val map = event.body as JSONObject
                    it.privacyStatus = map.optInt("privacyStatus")
                }
            }
        }
    }

    /**
     * Passed to the comment page in initView. onSend does nothing here, and onDismiss restores the
     * input bar that was hidden when the popup opened.
     */
    private val onCommentSendListener = object : ContentPopUtils.CommentSendListener {
        override fun onSend(comment: String) {}
        override fun onDismiss() {
            super.onDismiss()
            binding.llComment.makeVisible()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Sets a transparent status bar with dark icons.
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .init()
        pageType = intent.getStringExtra(PAGE_TYPE)
        fromNative = intent.getBooleanExtra(FROM_NATIVE, false)
        previousPage = intent.getStringExtra(PREVIOUS_PAGE)
        locateCommentId = intent.getStringExtra(COMMENT_ID)
        selectTab = intent.getStringExtra(SELECT_TAB)

        // Neither branch matches when PAGE_TYPE is missing, and the page then loads no content.
        when (pageType) {
            PAGE_TYPE_OLD -> {
                // A missing or wrongly typed bean closes the page before anything is set up; the
                // return also skips initListener.
                val bean = intent.getSerializableExtra(DETAIL_BEAN) as? ContentItemBean ?: run {
                    finish()
                    return
                }
                mDetailBean = bean
                // Arriving from the comment list reuses the passed bean as it is. Every other
                // source reloads it first.
                if (previousPage != "PageCommentList") {
                    requestData(bean)
                } else {
                    initView(bean)
                }
            }

            PAGE_TYPE_POI -> {
                requestDataPoi(intent.getStringExtra(ARG_SPACE_POI_ID) ?: "", intent.getStringExtra(ARG_POST_ID) ?: "")
                // Stays hidden until initViewPoi confirms that the current user wrote the post.
                binding.btnMore.makeGone()
            }
        }


        // Listeners are attached after the loads start. Click handlers read mDetailBean,
        // mPoiDetailBean and pageAdapter when tapped, so a tap before data arrives finds them
        // null.
        initListener()
        EventBus.getDefault().withLifecycle(lifecycle, this)
    }

    /**
     * Always resets to the static icon, with its selected state matching likeFlag. The Lottie
     * animation plays only when a like request set isUserUpdateLike, and the flag is cleared so
     * later calls stay static.
     */
    private fun updateLikes(likeFlag: Boolean) {
        val lottieAnimationView = binding.ivStatusLikeLottie

        lottieAnimationView.visibility = View.INVISIBLE
        binding.ivStatusLike.visibility = View.VISIBLE
        binding.ivStatusLike.isSelected = likeFlag

        if (isUserUpdateLike) {
            isUserUpdateLike = false
            // 设置动画资源
            if (likeFlag) {
                lottieAnimationView.setAnimation(LottiePathUtil.getAnimationPath("new_like/like/zandata.json"))
                lottieAnimationView.imageAssetsFolder = LottiePathUtil.getAnimationPath("new_like/like/images")
            } else {
                lottieAnimationView.setAnimation(LottiePathUtil.getAnimationPath("new_like/cancel/cancelzandata.json"))
                lottieAnimationView.imageAssetsFolder = LottiePathUtil.getAnimationPath("new_like/cancel/images")
            }

            lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // When the animation ends, the static icon replaces the animation view.
                override fun onAnimationEnd(animation: Animator) {
                    lottieAnimationView.visibility = View.INVISIBLE
                    binding.ivStatusLike.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            // Swaps the views so only the animation shows while it plays.
            lottieAnimationView.visibility = View.VISIBLE
            binding.ivStatusLike.visibility = View.INVISIBLE
            lottieAnimationView.playAnimation()
        }
    }

    /** 点赞 for空间帖子 */
    private fun toLikePoi() {
        // Sends a like or unlike for the place-space post. It returns at once if the post has not
        // loaded.
        val bean = mPoiDetailBean ?: return

        NetworkManager.publishLike(HashMap<String, Any?>().apply {
            put("poi_space_id", bean.poiSpaceId)
            // The status toggles the current state: a liked post sends 0 to unlike, and an unliked
            // one sends 1.
            put("status", if (bean.likeFlag) 0 else 1)
            put("content_id", bean.postId)
            put("content_userid", bean.postUserId)
            put("content_biz_type", bean.bizType)
            put("scene", "2")
        }, object : BaseObserver<OperateLikeBean>() {
            override fun onSuccess(result: OperateLikeBean?) {
                // The flag is read before it flips, so true here means the request was an unlike
                // and the user's entry is removed from the like page. Otherwise a new entry with
                // the user's profile and the post's createTime is added. The flag flips only when
                // the pager exists.
                if (bean.likeFlag) {
                    val live = LiveBean().apply { this.userid = UserInfoServiceManager.userId }
                    if (null != pageAdapter) {
                        bean.likeFlag = false
                        pageAdapter?.getLiveFragment()?.removeLike(live)
                    }
                } else {
                    val live = LiveBean().apply {
                        this.userid = UserInfoServiceManager.userId
                        this.nickname = UserInfoServiceManager.nickName
                        this.profile = UserInfoServiceManager.profile
                        this.createTime = bean.createTime.toString()
                    }
                    if (null != pageAdapter) {
                        bean.likeFlag = true
                        pageAdapter?.getLiveFragment()?.addLike(live)
                    }
                }

                // Set just before updateLikes so that this one call plays the animation.
                isUserUpdateLike = true
                updateLikes(bean.likeFlag)
                // Broadcasts the new like state along with the current counts from the two
                // LiveData fields.
                CommonLikeAction.commentLikeCountNotification(
                    mDetailBean?.contentId, mDetailBean?.userId,
                    commentTotalLiveData.value, liveTotalLiveData.value,
                    from = "SingleContentDetailActivity",
                    notificationLikeFlag = true,
                    likeFlag = bean.likeFlag
                )

                // Records that the user liked something and asks the review manager whether to
                // show its prompt.
                InAppReviewsManager.hadLikeFeed = true
                InAppReviewsManager.checkAndShowReviewsDialog("")
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                ToastUtils.show(msg)
                CommonLikeAction.addNewCommentFail(bean.postId, bean.postUserId, code)
            }
        })
    }

    private fun toLike(statusItem: ContentItemBean) {
        // Tracking value: "2" for the user's own post, "1" for a friend's and "0" for a
        // stranger's.
        val isFriend = if (isSelf(statusItem.userId)) {
            "2"
        } else if (!isStrangerForFriendServiceManager(statusItem.userId)) {
            "1"
        } else {
            "0"
        }

        // Tracked before the request is sent, so a failed like is still recorded.
        LocalTrack.postLike(LocalTrack.Builder()
            .addParams("page", "PageDocDetail")
            .addParams("card", "thumb_up_card")
            .addParams("friend_id", statusItem.userId)
            .addParams("doc_id", statusItem.contentId)
            .addParams("doc_type", statusItem.contentType)
            .addParams("is_friend", isFriend)
            .build())

        // Follows the same toggle rule as toLikePoi: status 0 when already liked and 1 otherwise,
        // with scene "4".
        viewModel.operateLike(statusItem.contentId, UserInfoServiceManager.userId, if (statusItem.likeFlag) 0 else 1, statusItem.userId, "4", "", "", "",
            onSuccess = {
                if (statusItem.likeFlag) {
                    val live = LiveBean().apply { this.userid = UserInfoServiceManager.userId }
                    pageAdapter?.let {
                        statusItem.likeFlag = false
                        it.getLiveFragment()?.removeLike(live)
                    }
                } else {
                    val live = LiveBean().apply {
                        this.userid = UserInfoServiceManager.userId
                        this.nickname = UserInfoServiceManager.nickName
                        this.profile = UserInfoServiceManager.profile
                        // createTime comes from the server response. If that response is null,
                        // Kotlin's toString on null gives the text "null".
                        this.createTime = it?.createTime.toString()
                    }
                    pageAdapter?.let {
                        statusItem.likeFlag = true
                        it.getLiveFragment()?.addLike(live)
                    }
                }
                isUserUpdateLike = true
                updateLikes(statusItem.likeFlag)
                CommonLikeAction.commentLikeCountNotification(
                    mDetailBean?.contentId, mDetailBean?.userId,
                    commentTotalLiveData.value, liveTotalLiveData.value,
                    from = "SingleContentDetailActivity",
                    notificationLikeFlag = true,
                    likeFlag = statusItem.likeFlag
                )
            },
            onFail = { code, reason ->
                ToastUtils.show(reason)
                CommonLikeAction.addNewCommentFail(statusItem.contentId, statusItem.userId, code)
            }
        )
    }

    /**
     * Collapses the app bar holding the tabs by moving it up by its own height. This happens only
     * when its behavior is an AppBarLayout.Behavior; otherwise nothing changes.
     */
    fun scrollToTop() {
        val view = binding.abTablayout
        (view.layoutParams as CoordinatorLayout.LayoutParams).let { lp ->
            (lp.behavior as? AppBarLayout.Behavior)?.run {
                setTopAndBottomOffset(-view.height)
            }
        }
    }

    /**
     * Changes a post's visibility on the server and updates the passed bean's privacyStatus only
     * after success. A failure shows the server's message.
     */
    fun updatePrivacyStatus(contentStreamItemBean: ContentItemBean, status: Int) {
        viewModel.updatePrivacyStatus(contentStreamItemBean.contentId, status, onSuccess = {
            contentStreamItemBean.privacyStatus = status
            ToastUtils.show(R.string.content_view_viewpage_toast_changed)
        }, onFail = { msg ->
            ToastUtils.show(msg)
        })
    }
}
