/*
 * Shows a list of posts for one subject and lets the user refresh, page through it and start a new
 * post on that subject. Each request's result lands in subjectStreamList, which is pushed through
 * subjectStreamListFlow to a collector that fills the adapter and the header. subjectPageState
 * decides what the list shows (a loading spinner, an error or deleted placeholder, or data), and
 * it is switched only through refreshPageState. Delete events from xEventManager trim the held
 * list and push it again. onViewCreated must read the arguments, then build the adapter in
 * initListener, and only then call initData, which sends the first request.
 */
package com.rallenia.obteto.local.contentStream.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.databinding.FagLayoutTopicDetailsBinding
import com.rallenia.obteto.databinding.ItemTopicDetailsHeaderBinding
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.contentStream.bean.SubjectStreamList
import com.rallenia.obteto.local.contentStream.item.PostItemProvider
import com.rallenia.obteto.local.contentStream.item.PostVideoItemProvider
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.fragment.SubpageFragment
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.local.view.ListDataEmptyLayout
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.annotations.TrackNodeConfig
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.StreamSingleVideoManager

/**
 * 话题详情
 */
@TrackNodeConfig(
    pageName = "PageSubjectDetails",
    exposeParams = ["previous_page", "is_subject_swimlane", "subject_content"],
    pageTimeParams = ["subject_content"],
    isExpose = true
)
/**
 * The page shows the subject name as a large header at the top of the list. It shows it again in
 * the title bar only once that header has scrolled out of view.
 */
class SubjectDetailsFragment : SubpageFragment(R.layout.fag_layout_topic_details),
    View.OnClickListener {
    lateinit var binding: FagLayoutTopicDetailsBinding
    private lateinit var adapter: SubjectListAdatper
    private val commentLikeViewModel: CommentLikeViewModel by activityViewModels()
    var loadingView: LottieAnimationView? = null
    /**
     * Taken from the ARG_SUBJECT argument. It is sent as subject_content on every request and is
     * shown in the header and title.
     */
    private var currentSubject = ""
    private var fromPage = ""
    private var isSubjectSwimlane = 0
    /**
     * Starts at STATE_DATA_SUCCESS, so the first refreshPageState(STATE_FIRST_LOADING) in initData
     * is never skipped by the same-state check.
     */
    internal var subjectPageState = STATE_DATA_SUCCESS
    internal lateinit var subjectStreamList: SubjectStreamList
    /**
     * A shared flow with no replay; each emit goes only to collectors already subscribed.
     */
    private val subjectStreamListFlow = MutableSharedFlow<SubjectStreamList>()
    /**
     * The "no posts yet" placeholder, created on first use. Its 114dp top margin is reset to 181dp
     * before it is shown.
     */
    private val adapterEmptyView by lazy {
        ListDataEmptyLayout(requireContext(), null, 0, R.layout.item_comment_empty_view).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            emptyConfig = emptyConfig.copy(
                emptyHint = getString(R.string.content_view_topicdetailspage_firstpost)
            )
            setEmptyTopMargin(DensityUtil.dp2px(114f))
        }
    }
    /**
     * A single placeholder used for both the deleted and the error states; it differs only by the
     * refreshStatus value and the top margin. Its retry listener is set in initListener.
     */
    private val normalErrorView by lazy {
        ListDataEmptyLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            emptyConfig = emptyConfig.copy()
        }
    }
    /**
     * Inflated with no parent so that its root can be added to the adapter as a header view.
     */
    private val headerViewBinding by lazy {
        ItemTopicDetailsHeaderBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.item_topic_details_header, null
            )
        )
    }

    private var streamSingleVideoManager: StreamSingleVideoManager? = null


    companion object {
        const val ARG_FROM_PAGE = "arg_from_page"
        const val ARG_SUBJECT = "arg_subject"
        const val ARG_IS_SUBJECT_SWIMLANE = "is_subject_swimlane"

        const val STATE_FIRST_LOADING = -1
        const val STATE_LOADED_ERROR = -2
        const val STATE_LOADED_EMPTY = -3
        const val STATE_LOADED_DEL = -4
        const val STATE_DATA_SUCCESS = 0

        /**
         * Puts the subject, source page and swimlane flag into an intent and starts
         * SubpageActivity with this fragment's class name. It then logs a click whose action_id is
         * subject_swimlane when the flag is 1 and subject_post otherwise.
         */
        fun openSubjectDetailPage(
            activity: Activity, subject: String, fromPage: String, isSubjectSwimlane: Int = 0
        ) {
            val intent = Intent()
            intent.putExtra(ARG_SUBJECT, subject)
            intent.putExtra(ARG_FROM_PAGE, fromPage)
            intent.putExtra(ARG_IS_SUBJECT_SWIMLANE, isSubjectSwimlane)

            SubpageActivity.startActivity(
                activity, SubjectDetailsFragment::class.java.name, intent
            )
            LocalTrack.clickWidget {
                JSONObject().apply {
                    put("page", fromPage)
                    put("card", "subject_card")
                    put("action_id", if (isSubjectSwimlane == 1) "subject_swimlane" else "subject_post")
                    put("subject_content", subject)
                }
            }
        }

    }

    data class SubjectPageState(
        val isFirstLoading: Boolean = false,
        val isRequestSuccess: Boolean = true,
        val isSubjectDel: Boolean = false
    )

    @SuppressLint("MissingInflatedId")
    private fun initListener() {
        adapter = SubjectListAdatper()
        /**
         * A pull-to-refresh reloads from the start and a load-more continues from the held lastId;
         * see requestData.
         */
        binding.smartRefresh.setOnRefreshListener {
            requestData(isLoadMore = false)
        }
        binding.smartRefresh.setOnLoadMoreListener {
            requestData(isLoadMore = true)
        }
        /**
         * Retry goes back to the loading spinner before it requests again. That way a later
         * failure still finds STATE_FIRST_LOADING and can show the error again.
         */
        normalErrorView.setRetryListener {
            refreshPageState(STATE_FIRST_LOADING)
            requestData(isLoadMore = false)
        }
        lifecycleScope.launch {
            subjectStreamListFlow.collectShareFlow(this) { streamList ->
                if (subjectPageState == STATE_DATA_SUCCESS) {
                    if (adapter.hasEmptyView()) {
                        adapter.removeEmptyView()
                    }
                    adapter.setList(streamList.stream)
                    if (streamList.stream.isNotEmpty()) {
                        // A non-empty list with an empty lastId has no more pages, so the
                        // end-of-list footer is shown. While lastId is set, footers are removed
                        // and load-more handles the rest.
                        if (TextUtils.isEmpty(streamList.lastId)) {
                            showBottomView()
                        } else {
                            adapter.removeAllFooterView()
                        }
                    } else {
                        adapter.removeAllFooterView()
                        binding.smartRefresh.run {
                            setEnableRefresh(true)
                            setEnableLoadMore(false)
                        }
                        // With an empty stream, the header stays visible above the "first post"
                        // placeholder, and load-more is turned off.
                        adapter.headerWithEmptyEnable = true
                        adapterEmptyView.refreshStatus(0)
                        adapterEmptyView.setEmptyTopMargin(DensityUtil.dp2px(181f))
                        adapter.setEmptyView(adapterEmptyView)
                    }
                    bindHeaderView(streamList)
                }
            }
        }


        binding.ivBack.setOnClickListener(this)
        binding.llAddPost.setOnClickListener(this)
        binding.rvTopicDetails.layoutManager = LinearLayoutManager(context)
        binding.rvTopicDetails.adapter = adapter
        /**
         * The video manager watches this RecyclerView for auto-play. requestData also asks it to
         * play 100ms after each successful load.
         */
        streamSingleVideoManager = StreamSingleVideoManager().apply {
            bindAutoPlayListener(binding.rvTopicDetails)
        }
        binding.rvTopicDetails.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val headerViewPosition = adapter.headerViewPosition
                // A negative position is treated as having no header, and the title visibility is
                // left unchanged. Otherwise the title is hidden while the first visible position
                // is at or above the header.
                if (headerViewPosition < 0) return
                val isHeaderViewIsVisible =
                    layoutManager.findFirstVisibleItemPosition() <= headerViewPosition
                binding.tvTitleSubject.visibility =
                    if (isHeaderViewIsVisible) View.GONE else View.VISIBLE
            }
        })

    }

    /**
     * Only the subject text is checked, so a list built from a non-empty currentSubject already
     * counts as valid.
     */
    private fun isPageDataSuccess(bean: SubjectStreamList?): Boolean {
        return !TextUtils.isEmpty(bean?.subject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy so that onXEvent receives events
        // for the fragment's whole life, not only while a view exists.
        xEventManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        xEventManager.unRegister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView comes from SubpageFragment. The arguments must be read before initListener,
        // because the adapter's item providers capture fromPage when they are built.
        binding = FagLayoutTopicDetailsBinding.bind(rootView)
        arguments?.run {
            currentSubject = getString(ARG_SUBJECT) ?: ""
            fromPage = getString(ARG_FROM_PAGE) ?: ""
            isSubjectSwimlane = getInt(ARG_IS_SUBJECT_SWIMLANE)
        }
        initListener()
        initData()
    }

    inner class SubjectListAdatper : BaseProviderMultiAdapter<MultiItemEntity>() {
        init {
            // Entities are routed to these providers by their itemType in getItemType below.
            addItemProvider(
                PostItemProvider(
                    this@SubjectDetailsFragment,
                    commentLikeViewModel,
                    fromPage,
                    "PageSubjectDetails"
                )
            )
            addItemProvider(
                PostVideoItemProvider(
                    this@SubjectDetailsFragment,
                    commentLikeViewModel,
                    currentPage = "PageSubjectDetails"
                )
            )
        }

        override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            return data[position].itemType
        }
    }

    /**
     * The description row is hidden when the looked-up text is empty and shown with that text
     * otherwise. A null result leaves the row as it was.
     */
    private fun bindHeaderView(item: SubjectStreamList) {
        headerViewBinding.tvSubjectName.text = currentSubject
        binding.tvTitleSubject.text = "#${currentSubject}"
        activity?.run {
            val topicDesc = getString(item.subjectDesc)
            if (topicDesc != null) {
                if (topicDesc.isEmpty()) {
                    headerViewBinding.flTopicDesc.visibility = View.GONE
                } else {
                    headerViewBinding.flTopicDesc.visibility = View.VISIBLE
                    headerViewBinding.tvTopicDesc.setText(topicDesc)
                }
            }
        }
    }

    /**
     * 直接设置页面的空壳返回
     */
    private fun initData() {
        // Sets up an empty shell holding only the subject, so the header can be shown before the
        // first response arrives.
        subjectStreamList = SubjectStreamList(subject = currentSubject)
        adapter.setList(subjectStreamList.stream)
        val trackNode = PageTrackHelper.findTrackNode(this)
        trackNode?.run {
            addParam("previous_page", fromPage)
            addParam("is_subject_swimlane", isSubjectSwimlane)
            addParam("subject_content", currentSubject)
            // Every "card" key the node reports is given the value post_details_card.
            setDynamicParams { lstCurParam, curParam ->
                for (paramKey in lstCurParam) {
                    if (paramKey == "card") {
                        curParam.put(paramKey, "post_details_card")
                    }
                }
            }
        }
        if (isPageDataSuccess(subjectStreamList)) {
            // The parent check keeps the same header view from being added twice.
            if (headerViewBinding.root.parent == null) adapter.addHeaderView(headerViewBinding.root, 0)
            bindHeaderView(subjectStreamList)

        }
        // Shows the loading spinner and turns off refresh and load-more until the first response
        // arrives.
        refreshPageState(STATE_FIRST_LOADING)
        requestData(isLoadMore = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXEvent(event: XBaseEvent) {
        when (event.name) {
            "kShowOffListOpera" -> {
                // Events whose body is not a JSONObject are ignored. Only the "delete" action is
                // handled.
                val jsonObject = event.body as? JSONObject ?: return
                when (jsonObject.optString("opera") ?: "") {
                    "delete" -> {
                        val deletedShowOffId = jsonObject.optString("show_off_id")
                        // removeIf returns true only when some card's cardId matched. Only then is
                        // the list pushed again so the adapter drops the deleted post.
                        subjectStreamList.stream.removeIf { it.cardId == deletedShowOffId }
                            .run {
                                if (this) {
                                    postData(subjectStreamListFlow, subjectStreamList)
                                }
                            }
                    }
                }
            }
        }
    }


    /**
     * Returns true when a refresh brought nothing new. For example, local [a,b,c] with net [a,b]
     * gives true, because the first two ids match. Net [x,a] gives false at index 0, and net
     * [a,b,c,d] gives false because it is longer. When both lists are empty the result is true.
     */
    internal fun isRequestNoNewData(
        localList: SubjectStreamList,
        netList: SubjectStreamList
    ): Boolean {
        val newData = netList.stream
        val originData = localList.stream
        if (newData.isEmpty() && originData.isEmpty()) {
            return true
        }
        if (newData.size > originData.size) {
            return false
        }
        // Because the size check above already returned when the new list was longer, minSize
        // always equals newData.size here.
        val minSize = newData.size.coerceAtMost(originData.size)
        for (i in 0 until minSize) {
            if (newData[i].cardId != originData[i].cardId) {
                return false
            }
        }
        return true
    }

    private fun onTrackClickWidget(actionId: String) {
        // An empty action id logs nothing. Otherwise the click is logged on this page's track node
        // with card post_details_card.
        if (TextUtils.isEmpty(actionId)) return
        PageTrackHelper.findTrackNode(this)?.clickWidget(
            hashMapOf(
                "card" to "post_details_card",
                "action_id" to actionId
            ), arrayListOf("page", "post_id", "friend_id", "previouse_page")
        )

    }

    /**
     * Launched on lifecycleScope, so the emit is dropped if the lifecycle ends first.
     */
    internal fun <T> postData(flow: MutableSharedFlow<T>, data: T) {
        lifecycleScope.launch {
            flow.emit(data)
        }
    }


    /**
     * Each call first removes any current placeholder or spinner, then sets up the views for the
     * new state. Calls with the current state do nothing.
     */
    internal fun refreshPageState(newState: Int) {
        if (subjectPageState == newState) return
        subjectPageState = newState
        if (adapter.hasEmptyView()) {
            loadingView?.cancelAnimation()
            loadingView = null
            adapter.removeEmptyView()
        }
        when (subjectPageState) {
            //首次加载
            STATE_FIRST_LOADING -> {
                // While the first load is pending, the list is cleared and a 500dp loading footer
                // is used as the empty view. Its animation starts in a post so that it runs once
                // the view is attached.
                binding.smartRefresh.run {
                    setEnableRefresh(false)
                    setEnableLoadMore(false)
                }
                adapter.setList(listOf())
                adapter.headerWithEmptyEnable = true
                val emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loadmore_footer, null).apply {
                        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(500f))
                    }
                //加载动画
                val animation = AnimationUtils.loadAnimation(context, R.anim.refresh_loading)
                adapter.setEmptyView(emptyView)
                emptyView.post {
                    emptyView.findViewById<ImageView>(R.id.loading_view).startAnimation(animation)
                }
            }
            //加载请求成功
            STATE_DATA_SUCCESS -> {
                // This state does not change load-more; requestData sets it right after from
                // lastId.
                binding.llAddPost.makeVisible()
                adapter.headerWithEmptyEnable = false
                binding.smartRefresh.run {
                    setEnableRefresh(true)
                }
            }
            //已删除
            STATE_LOADED_DEL -> {
                // The deleted state hides the add-post button and turns off both gestures. It
                // shows the placeholder with status 0 at 183dp.
                binding.llAddPost.makeGone()
                binding.smartRefresh.run {
                    setEnableRefresh(false)
                    setEnableLoadMore(false)
                }
                adapter.setList(listOf())
                adapter.headerWithEmptyEnable = false
                normalErrorView.refreshStatus(0)
                normalErrorView.setEmptyTopMargin(DensityUtil.dp2px(183f))
                adapter.setEmptyView(normalErrorView)
            }
            //加载错误
            STATE_LOADED_ERROR -> {
                // Same layout as the deleted state, but with status 2 at 160dp; the retry listener
                // set in initListener applies here.
                binding.llAddPost.makeGone()
                binding.smartRefresh.run {
                    setEnableRefresh(false)
                    setEnableLoadMore(false)
                }
                adapter.setList(listOf())
                adapter.headerWithEmptyEnable = false
                normalErrorView.refreshStatus(2)
                normalErrorView.setEmptyTopMargin(DensityUtil.dp2px(160f))
                adapter.setEmptyView(normalErrorView)
            }
        }
    }

    /**
     * A refresh sends an empty last_id to start from the first page. A load-more sends the lastId
     * saved from the previous response.
     */
    private fun requestData(isLoadMore: Boolean) {
        val params = hashMapOf<String, String?>()
        params["subject_content"] = currentSubject

        if (isLoadMore) {
            params["last_id"] = subjectStreamList.lastId
        } else {
            params["last_id"] = ""
        }
        NetworkManager.recallSubjectStream(params, object : BaseObserver<SubjectStreamList>() {
            override fun onSuccess(result: SubjectStreamList) {
                super.onSuccess(result)
                if (isLoadMore) {
                    binding.smartRefresh.finishLoadMore()
                } else {
                    // The comparison must run before subjectStreamList is replaced below, since it
                    // checks the new result against the list held before the refresh.
                    if (binding.smartRefresh.isRefreshing) {
                        if (isRequestNoNewData(subjectStreamList, result)) {
                            binding.smartRefresh.tag = "noNewData"
                        } else {
                            binding.smartRefresh.tag = "hasNewData"
                        }
                        // The result is passed after an 800 delay, with the success flag true only
                        // when the tag is "hasNewData".
                        binding.smartRefresh.finishRefresh(
                            800,
                            binding.smartRefresh.tag == "hasNewData",
                            false
                        )
                    }
                }


                // Switching state before posting lets the collector's STATE_DATA_SUCCESS check
                // pass on the first load.
                refreshPageState(STATE_DATA_SUCCESS)
                // A load-more appends to the held list and takes the new lastId; a refresh
                // replaces the whole held list with the result.
                if (isLoadMore) {
                    subjectStreamList.lastId = result.lastId
                    if (result.stream.isNotEmpty()) {
                        subjectStreamList.stream.addAll(result.stream)
                    }
                } else {
                    subjectStreamList = result
                }
                postData(subjectStreamListFlow, subjectStreamList)
                // Load-more stays on only while the server returns a non-empty lastId.
                binding.smartRefresh.setEnableLoadMore(!TextUtils.isEmpty(subjectStreamList.lastId))
                binding.rvTopicDetails.postDelayed({
                    streamSingleVideoManager?.autoPlayVideo(binding.rvTopicDetails)
                }, 100L)
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                if (isLoadMore) {
                    binding.smartRefresh.finishLoadMore()
                } else {
                    binding.smartRefresh.tag = ""
                    binding.smartRefresh.finishRefresh(800, false, false)
                }
                // Failures change the page only during the first load. A failed refresh or
                // load-more keeps the list already shown.
                if (subjectPageState == STATE_FIRST_LOADING) {
                    // Code 10001 shows the deleted placeholder; any other code shows the error
                    // placeholder.
                    if (code == 10001) {
                        //已删除
                        refreshPageState(STATE_LOADED_DEL)
                    } else {
                        refreshPageState(STATE_LOADED_ERROR)
                    }
                }
            }

        })
    }

    private fun showBottomView() {
        val bottomView = LayoutInflater.from(context)
            .inflate(R.layout.layout_subject_list_bottom, null)
        // Sets footer index 0 to a newly inflated bottom view each time the list ends.
        adapter.setFooterView(bottomView, 0)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                this.finishActivity()
            }

            binding.llAddPost -> {
                // Logs the join_topic click, then opens the publish page with the source page and
                // this subject as the topic.
                PageTrackHelper.findTrackNode(this)?.clickWidget(
                    hashMapOf(
                        "card" to "join_topic",
                    ),
                    arrayListOf("page")
                )

                GlobalViewModelProvider.postPublishViewModel.enterPublishPage(
                    previousPage = fromPage,
                    topicValue = currentSubject
                )
            }
        }
    }
}
