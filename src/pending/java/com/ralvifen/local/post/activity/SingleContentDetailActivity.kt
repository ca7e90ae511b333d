/*
 * Hosts the detail screen for one content item. It reads a ContentItemBean from the launch Intent,
 * then either shows it at once or reloads it through ContentDetailViewModel. It then places a
 * type-specific detail fragment above a two-tab comment/like pager. The commentCount and likeCount
 * LiveData are shared with ContentPagerAdapter, and their observers rebuild the tab labels and
 * input hint whenever they change. detailBean is the one copy that the like button, more menu,
 * report flow and EventBus handler all read and mutate, and most listeners do nothing until
 * showDetailFragment has built the pager.
 */
package com.ralvifen.local.post.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.LottiePathUtil
import com.ralvifen.common.utils.formatByThousand
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.bean.CommentListBean
import com.ralvifen.local.post.bean.CommentLiveBean
import com.ralvifen.local.post.bean.ContentData
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.LiveBean
import com.ralvifen.local.post.fragment.BaseContentDetailFragment
import com.ralvifen.local.post.fragment.ContentDetailCombinationFlowFragment
import com.ralvifen.local.post.fragment.ContentDetailErrorFragment
import com.ralvifen.local.post.fragment.ContentDetailImageFragment
import com.ralvifen.local.post.fragment.ContentDetailLiveFragment
import com.ralvifen.local.post.fragment.ContentDetailMultiMediaFragment
import com.ralvifen.local.post.fragment.ContentDetailStatusFragment
import com.ralvifen.local.post.fragment.ContentDetailTextFragment
import com.ralvifen.local.post.fragment.ContentDetailVideoFragment
import com.ralvifen.local.post.util.ContentPopUtils
import com.ralvifen.local.post.view.CommentLiveTabCustomView
import com.ralvifen.local.report.ReportActivity
import com.ralvifen.track.LocalTrack
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivitySingleContentDetailBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.AudioCommand
import unnamed.ContentDetailViewModel
import unnamed.ContentPagerAdapter
import unnamed.EventBusRegistrar
import unnamed.EventMessage
import unnamed.JsonParamUtil
import unnamed.LikeTracker
import unnamed.PageName
import unnamed.StatusBarHelper
import unnamed.ToastUtils
import utils.UserInfoServiceManager

/**
 * exposeParams names the page parameters reported for this page; friend_id, doc_id and doc_type
 * are the same keys toggleLike sends with its like event.
 */
@PageName(
    pageName = "PageStateDetail",
    exposeParams = [
        "friend_id",
        "doc_id",
        "doc_type",
        "previous_page",
    ]
)
class SingleContentDetailActivity : BaseActivity() {
    /**
     * Builds the launch Intent; the extra keys written here are the ones onCreate reads back.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            bean: ContentItemBean,
            previousPage : String = "",
            fromNative: Boolean = false,
            commentId: String? = null,
            selectTab: String? = "comment"
        ) {
            activity.startActivity(Intent(activity, SingleContentDetailActivity::class.java).apply {
                putExtra("detailBean", bean)
                putExtra("fromNative", fromNative)
                putExtra("previousPage", previousPage)
                putExtra("selectTab", selectTab)
                // commentId is only put when given, so onCreate's getStringExtra yields null when
                // there is none; selectTab's default "comment" falls to tab 0 in
                // showDetailFragment.
                if (commentId != null) {
                    putExtra("commentId", commentId)
                }
            })
        }
    }

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later view
     * lookup goes through this one binding.
     */
    private val binding by lazy { ActivitySingleContentDetailBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<ContentDetailViewModel>()
    private var previousPage: String? = null
    private var fromNative = false
    /**
     * Passed to the detail fragment as locate_comment_id; null unless the launcher was given a
     * commentId.
     */
    private var locateCommentId: String? = null
    private var selectTab: String? = null
    private var detailBean: ContentItemBean? = null
    /**
     * Cleared whenever the comment bar is tapped, and handed to the detail fragment as
     * comment_bean.
     */
    private var commentBean: CommentListBean? = null
    private var pagerAdapter: ContentPagerAdapter? = null
    private var currentFragment: Fragment? = null
    /**
     * Set only by a successful like toggle so that the next updateLikeState plays the Lottie
     * animation once; the initial render in showDetailFragment stays static.
     */
    private var likeAnimationPending = false

    /**
     * Tab titles by pager position: index 0 comment, index 1 like; filled in onCreate before any
     * tab view is built.
     */
    private val titles = ArrayList<String>()
    /**
     * Both counts start at 0 and are handed to ContentPagerAdapter; the observers in initListeners
     * redraw the tab labels on each change.
     */
    private val commentCount = MutableLiveData(0)
    private val likeCount = MutableLiveData(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Transparent status bar with dark font, applied by init() after both settings.
        StatusBarHelper.with(this).apply {
            statusBarColor(R.color.transparent)
            statusBarDarkFont(true)
        }.init()

        // A missing or wrongly typed extra leaves nothing to show, so the screen closes before
        // titles, listeners or the EventBus binding are set up.
        val item = intent.getSerializableExtra("detailBean") as? ContentItemBean
        if (item == null) {
            finish()
            return
        }
        titles.add(resources.getString(R.string.homepage_square_close_commentcomponent_comment))
        titles.add(resources.getString(R.string.homepage_square_close_commentcomponent_like))

        this.detailBean = item
        fromNative = intent.getBooleanExtra("fromNative", false)
        previousPage = intent.getStringExtra("previousPage")
        locateCommentId = intent.getStringExtra("commentId")
        selectTab = intent.getStringExtra("selectTab")

        // Coming from the comment list, the passed bean is shown as is; any other source reloads
        // it by userId and contentId, and the fragment appears only once that load succeeds.
        if (previousPage == "PageCommentList") {
            prepareCommentData(item)
            showDetailFragment(item)
        } else {
            requestData(item)
        }
        initListeners()
        // Binds this activity to the default EventBus through its lifecycle, which is what routes
        // EventMessage posts into the @Subscribe method onEvent.
        EventBusRegistrar.bind(EventBus.getDefault(), lifecycle, this)
    }

    private fun prepareCommentData(item: ContentItemBean?) {
        locateCommentId
    }

    private fun initListeners() {
        binding.btnBack.setOnSafeClickListener {
            finish()
        }

        // Opens the comment input pop. It needs a built pagerAdapter, so taps before
        // showDetailFragment has run do nothing; the bar is hidden while the pop is open.
        binding.llComment.setOnSafeClickListener {
            currentFragment
            commentBean = null
            val commentFragment = pagerAdapter?.commentFragment ?: return@setOnSafeClickListener
            ContentPopUtils.showInputCommentPop(
                this,
                null,
                binding.pager,
                getString(R.string.content_view_comment_inputboxintro),
                commentFragment.sendCommentListener,
                (currentFragment as BaseContentDetailFragment<*>).getScrollView()
            )
            binding.llComment.makeGone()
        }

        // detailBean is the launch bean until requestData replaces it; if the reload returned
        // null, taps do nothing.
        binding.ivStatusLike.setOnSafeClickListener {
            detailBean?.let { toggleLike(it) }
        }

        // Rebuilds tab 0 on each change; setting customView to null first makes the Tab drop its
        // old view before the fresh one with the new count is set. The value must be non-null
        // here, and negative values leave the UI untouched.
        commentCount.observe(this) {
            if (commentCount.value!! >= 0) {
                binding.tabLayout.getTabAt(0)?.apply {
                    customView = null
                    customView = createTabView(0)
                }
                // The input hint follows the count, e.g. 0 shows the first-comment prompt and 3
                // shows the normal input intro.
                if (commentCount.value != 0) {
                    binding.inputHint.text = getString(R.string.content_view_comment_inputboxintro)
                } else {
                    binding.inputHint.text =
                        getString(R.string.homepage_square_close_commentcomponent_firstcomment)
                }
            }
        }

        // Same rebuild for the like tab at position 1; like changes do not touch the input hint.
        likeCount.observe(this) {
            if (likeCount.value!! >= 0) {
                binding.tabLayout.getTabAt(1)?.apply {
                    customView = null
                    customView = createTabView(1)
                }
            }
        }

        // Branches on ownership: the author gets the visibility page, and anyone else gets the
        // report flow.
        binding.btnMore.setOnSafeClickListener {
            detailBean?.let { item ->
                if (isCurrentUser(item.userId)) {
                    openVisibilityPage()
                } else {
                    reportContent(item)
                }
            }
        }
    }

    /**
     * Asks PageRouterService to open the alter_post_visible route with the current id and privacy
     * status. With org.json, putting a null value removes the key, so a null detailBean sends
     * empty params.
     */
    private fun openVisibilityPage() {
        AudioCommand("PageRouterService").apply {
            action = "openPage"
            payload = JSONObject().apply {
                put("routePath", "alter_post_visible")
                put("params", JSONObject().apply {
                    put("contentId", detailBean?.contentId)
                    put("privacyStatus", detailBean?.privacyStatus)
                })
            }
            execute()
        }
    }

    /**
     * Given to ContentPagerAdapter. Dismissing a pop through it shows the comment bar again, and
     * its onSend does nothing.
     */
    private val popListener = object : ContentPopUtils.SendCommentListener {
        override fun onDismiss() {
            super.onDismiss()
            binding.llComment.makeVisible()
        }

        override fun onSend(comment: String) = Unit
    }

    /**
     * Called by TabLayoutMediator for each position; a custom count view is preferred, with the
     * bare title as fallback when none is made.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val tabView = createTabView(position)
        if (tabView != null) {
            tab.customView = tabView
        } else {
            tab.text = titles[position]
        }
    }


    /**
     * Picks the detail fragment by itemType, e.g. 2 gives the video fragment and 201, 202 or 301
     * the combination flow; any unlisted type finishes the activity. Afterwards it builds the
     * pager, tabs and like icon state, which the comment bar listener needs before it can act.
     */
    private fun showDetailFragment(item: ContentItemBean) {
        currentFragment = when (item.itemType) {
            0 -> ContentDetailImageFragment()
            1 -> ContentDetailLiveFragment()
            2 -> ContentDetailVideoFragment()
            3 -> ContentDetailStatusFragment()
            4 -> ContentDetailTextFragment()
            5 -> ContentDetailMultiMediaFragment()
            201, 202, 301 -> {
                ContentDetailCombinationFlowFragment()
            }

            9901 -> ContentDetailErrorFragment()
            else -> {
                finish()
                currentFragment
            }
        }
        // Nothing else is set up once the activity is destroyed, so no fragment transaction is
        // started on it.
        if (isDestroy(this))
            return
        supportFragmentManager.beginTransaction().apply {
            if (currentFragment == null) finish()
            if (currentFragment != null) {
                // Arguments are attached before the fragment is added. Values come from the
                // fields, not the item parameter, so detailBean must already be set; onCreate and
                // requestData both set it first.
                currentFragment?.arguments = bundleOf(
                    "detail_bean" to detailBean,
                    "comment_bean" to commentBean,
                    "previous_page" to previousPage,
                    "from_native" to fromNative,
                    "locate_comment_id" to locateCommentId
                )
                replace(R.id.fr_content_detail, currentFragment!!)
                commit()
            }
        }
        // Describes the content for the comment and like pages; contentType falls back to -1 when
        // detailBean has none.
        val bean = CommentLiveBean(
            detailBean?.contentId,
            detailBean?.userId,
            "4",
            true,
            contentType = detailBean?.contentType ?: -1,
            previousPage = "PageDocDetail",
            replyId = "",
            replyUserId = "",
            replyNickname = "",
            replyContent = "",
            atUserIds = ""
        )
        // The adapter receives both count LiveData, so its updates flow back to the tab observers
        // above.
        pagerAdapter =
            ContentPagerAdapter(this, commentCount, likeCount, bean, popListener, null, null)
        // With two pages and a limit of 2, both tab pages stay alive when the user switches
        // between them.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // Zero height hides the selected-tab indicator.
        binding.tabLayout.setSelectedTabIndicatorHeight(0)
        // Only "like" opens on tab 1; "comment", null and any other value open tab 0.
        val tabIndex = when(selectTab) {
            "like" -> 1
            else -> 0
        }
        binding.tabLayout.getTabAt(tabIndex)?.select()
        // likeAnimationPending is false at this point, so only the selected state of the icon is
        // applied.
        updateLikeState(detailBean)
    }

    private fun isCurrentUser(userId: String?): Boolean {
        return UserInfoServiceManager.userId == userId
    }

    /**
     * A friend lookup that finds nobody counts as not a friend; this feeds the is_friend value in
     * toggleLike.
     */
    private fun isNotFriend(userId: String?): Boolean {
        return friendRelationManager().findFriend(userId) == null
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun createTabView(index: Int): CommentLiveTabCustomView? {
        val tabView =
            CommentLiveTabCustomView(this, null, 0)
        val tabCount = when (index) {
            0 -> commentCount.value!!.formatByThousand()
            else -> likeCount.value!!.formatByThousand()
        }
        tabView.setText(titles[index], tabCount)
        return tabView
    }

    /**
     * A blank or null user id or content id ends the flow without feedback. The report article
     * type follows contentType: 201 and 301 have their own texts, and everything else uses the
     * multielement text.
     */
    private fun reportContent(item: ContentItemBean) {
        val targetUserId = item.userId
        val contentId = item.contentId
        if (targetUserId.isNullOrBlank() || contentId.isNullOrBlank()) {
            return
        }
        ReportActivity.launcher.open2(
            context = this,
            sceneType = "REPORT_CONTENT",
            articleType = when (item.contentType) {
                201 ->
                    "CreateTeam_Report_Text"

                301 ->
                    "Vote_Report_Text"

                else -> "Dynamics_Report_Multielement"
            },
            toId = targetUserId,
            mutableMapOf(
                "contentId" to contentId,
                "content" to item.reportContent,
                "type" to item.contentType,
            )
        )
    }

    /**
     * onSuccess replaces detailBean with the loaded bean, even when that is null, and builds the
     * fragment only for a non-null result. With selectTab "interactive_dialog", the linked page
     * for the item's type opens right after.
     */
    private fun requestData(item: ContentItemBean) {
        // onError swaps the content for the inflated empty-state view and hides the comment bar; a
        // ViewStub inflates only once, so this path expects a single error per screen.
        viewModel.loadDetail(item.userId, item.contentId, onSuccess = {
            detailBean = it
            prepareCommentData(it)
            if (it != null) {
                showDetailFragment(it)
                when (this.selectTab) {
                    "interactive_dialog" -> openRelatedPageByType(it)
                }
            }
        }, onError = {
            val inflate = binding.emptyStub.inflate()
            inflate.findViewById<ImageView>(R.id.empty_img)
                .setImageResource(R.drawable.contact_list_empty)
            inflate.findViewById<TextView>(R.id.empty_text).text =
                getString(R.string.content_view_contentdetails_invisible)
            binding.clRoot.makeGone()
            binding.llComment.makeGone()
        })
    }

    /**
     * Opens a related page chosen by itemType, not contentType. 201 and 202 pass contentId as
     * teamId or exchangeId, and 301 parses a voteId out of contentData. Other types, a blank
     * contentId or a missing voteId open nothing.
     */
    private fun openRelatedPageByType(item: ContentItemBean) {
        val teamUserId = item.userId
        when (item.itemType) {
            201 -> {
                item.contentId?.takeIf { isNotNullOrEmpty(it) }?.let {
                    val params = JSONObject().apply {
                        put("teamId", it)
                        put("teamUserId", item.userId)
                        put("previousPage", "PageDocDetail")
                    }
                    val message = JSONObject().apply {
                        put("routePath", "teamup_detail_page")
                        put("params", params)
                    }
                    AudioCommand("PageRouterService").apply {
                        action = "openPage"
                        payload = message
                        execute()
                    }
                }
            }

            202 -> {
                item.contentId?.takeIf { isNotNullOrEmpty(it) }?.let {
                    val params = JSONObject().apply {
                        put("exchangeUserid", teamUserId)
                        put("exchangeId", it)
                        put("previousPage", "PageDocDetail")
                    }
                    val message = JSONObject().apply {
                        put("routePath", "exchange_now_detail_page")
                        put("params", params)
                    }
                    AudioCommand("PageRouterService").apply {
                        action = "openPage"
                        payload = message
                        execute()
                    }
                }
            }

            301 -> {
                val contentData = item.contentData
                // Empty contentData and unparsable JSON both give null, so a bad payload skips the
                // vote route instead of throwing.
                val data: ContentData? =
                    if (contentData.isNullOrEmpty()) {
                        null
                    } else {
                        try {
                            GsonUtil.gson.fromJson(
                                contentData,
                                object : TypeToken<ContentData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                data?.voteId?.let {
                    val params = JSONObject().apply {
                        put("voteId", it)
                        put("previousPage", "PageDocDetail")
                    }
                    val message = JSONObject().apply {
                        put("routePath", "vote_detail_page")
                        put("params", params)
                    }
                    AudioCommand("PageRouterService").apply {
                        action = "openPage"
                        payload = message
                        execute()
                    }
                }
            }
        }
    }

    /**
     * Reports the tap, then asks the server to flip the like. is_friend is "2" for own content,
     * "0" when no friend entry exists, and "1" otherwise; the tracking post goes out before the
     * request, so it fires whether or not the request succeeds.
     */
    private fun toggleLike(item: ContentItemBean) {
        val isFriend = when {
            isCurrentUser(item.userId) -> "2"
            isNotFriend(item.userId) -> "0"
            else -> "1"
        }
        val params = LocalTrack.PageParams().apply {
            withParam("page", "PageDocDetail")
            withParam("card", "thumb_up_card")
            withParam("friend_id", item.userId)
            withParam("doc_id", item.contentId)
            withParam("doc_type", item.contentType)
            withParam("is_friend", isFriend)
        }
        LocalTrack.postLike(params.toJson())
        // The action flag is the inverse of the current state: a liked item sends 0 and an unliked
        // one sends 1.
        viewModel.sendLike(
            item.contentId,
            UserInfoServiceManager.userId,
            if (item.likeFlag) 0 else 1,
            item.userId,
            "4",
            "",
            "",
            "",
            onSuccess = {
                if (item.likeFlag) {
                    val likeBean = LiveBean().apply {
                        userid = UserInfoServiceManager.userId
                    }
                    pagerAdapter?.apply {
                        // likeFlag is flipped inside the pagerAdapter block, so without an adapter
                        // the flag and the like list stay as they were while the icon still
                        // refreshes.
                        item.likeFlag = false
                        liveCommentHelper.removeLike(likeBean)
                    }
                } else {
                    // The new like entry carries the current user's id, nickname, profile and the
                    // response timestamp.
                    val likeBean = LiveBean().apply {
                        userid = UserInfoServiceManager.userId
                        nickname = UserInfoServiceManager.nickname
                        profile = UserInfoServiceManager.profile
                        createTime = it?.timestamp().toString()
                    }
                    pagerAdapter?.apply {
                        item.likeFlag = true
                        liveCommentHelper.addLike(likeBean)
                    }
                }
                likeAnimationPending = true
                updateLikeState(item)
                LikeTracker.trackLike(
                    detailBean?.contentId,
                    detailBean?.userId,
                    commentCount.value,
                    likeCount.value,
                    "SingleContentDetailActivity",
                    true,
                    item.likeFlag,
                )
            },
            onError = { code, msg ->
                ToastUtils.showToast(msg)
                LikeTracker.reportLikeError(item.contentId, item.userId, code)
            })
    }

    /**
     * Applies likeFlag to the static icon. After a toggle it also plays the like or cancel Lottie
     * once, clearing the pending flag first so a later call stays static.
     */
    private fun updateLikeState(item: ContentItemBean?) {
        if (item == null) return
        binding.ivStatusLike.isSelected = item.likeFlag

        if (likeAnimationPending) {
            likeAnimationPending = false
            if (item.likeFlag) {
                binding.ivStatusLikeLottie.setAnimation(LottiePathUtil.getAnimationPath("new_like/like/zandata.json"))
                binding.ivStatusLikeLottie.imageAssetsFolder =
                    LottiePathUtil.getAnimationPath("new_like/like/images")
            } else {
                binding.ivStatusLikeLottie.setAnimation(LottiePathUtil.getAnimationPath("new_like/cancel/cancelzandata.json"))
                binding.ivStatusLikeLottie.imageAssetsFolder =
                    LottiePathUtil.getAnimationPath("new_like/cancel/images")
            }
            // While the animation runs, the Lottie view covers the static icon, and the end
            // callback swaps them back; cancel and repeat do nothing.
            binding.ivStatusLikeLottie.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    binding.ivStatusLikeLottie.visibility = View.INVISIBLE
                    binding.ivStatusLike.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit

            })
            binding.ivStatusLikeLottie.visibility = View.VISIBLE
            binding.ivStatusLike.visibility = View.INVISIBLE
            binding.ivStatusLikeLottie.playAnimation()
        }
    }

    /**
     * Back only closes the screen when the current fragment is a BaseContentDetailFragment whose
     * isCommentEnabled returns true; otherwise the press is consumed and nothing happens.
     */
    override fun onBackPressed() {
        if (currentFragment is BaseContentDetailFragment<*>) {
            if ((currentFragment as BaseContentDetailFragment<*>).isCommentEnabled()) {
                super.onBackPressed()
            }
        }
    }
    
    /**
     * Handles EventMessage posts. Share-sheet items are told apart by the Platform field, and
     * rm_stranger_space and card are ignored.
     */
    @Subscribe
    fun onEvent(event: EventMessage) {
        when (event.key) {
            "kShareItemClickNotification" -> {
                val dataJsonObject = JsonParamUtil.toJsonObject(event.data)
                when (dataJsonObject?.optString("Platform")) {
                    "rm_stranger_space", "card" -> Unit
                    "delete" -> {
                        // The delete dialog needs an attached fragment, so presses before it is
                        // added or after it is removed are dropped.
                        if(currentFragment != null && currentFragment!!.isAdded) {
                            detailBean?.let {
                                (currentFragment as BaseContentDetailFragment<*>).showConfirmDeleteDialog(it)
                            }
                        }
                    }
                    "report" -> {
                        detailBean?.let {
                            reportContent(it)
                        }
                    }
                    "visibility" -> {
                        openVisibilityPage()
                    }
                }
            }
            "xevent_alter_post_visible" -> {
                // Writes the new privacy status into the shared detailBean. event.data must be a
                // JSONObject, and a missing key gives 0 through optInt.
                detailBean?.run {
                    privacyStatus = (event.data as JSONObject).optInt("privacyStatus")
                }
            }
        }
    }

}
