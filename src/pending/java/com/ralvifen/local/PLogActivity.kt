/*
 * Shows one plog as a vertical list of docs framed by a header view and a music footer, fetched on
 * the first resume through HttpClient.getPlogDetail and filled in by loadPlogDetail. After a load
 * or a scroll settles, a task delayed by 300 ms finds the item crossing the vertical middle of the
 * screen and passes its position to the adapter's setPlayingPosition, while the top bar fades out
 * during scrolling and back in when idle. Likes, comments and deletions travel as EventBus events,
 * and the @Subscribe handlers, registered in onCreate and removed in onDestroy, patch adapter.data
 * in place, including for events this page posts itself. Comment and like lists for the bottom
 * sheet arrive through PlogGetDataHelper's LiveData, which observeData wires up at the end of
 * onCreate.
 */
package com.ralvifen.local

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.ui.widget.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.dialog.PlogLeaveBootomSheetDialog
import com.ralvifen.local.helper.PlogGetDataHelper
import com.ralvifen.local.model.NewPlogModel
import com.ralvifen.local.model.PlogDocDetailModel
import com.ralvifen.local.model.PlogDocLikeModel
import com.ralvifen.local.model.UserInfoDTO
import com.ralvifen.local.utils.TimeDelayActionUtil
import com.ralvifen.local.widget.AutoPageErrorView
import com.ralvifen.local.widget.NetworkErrorView
import com.ralvifen.track.LocalTrack
import com.ralvifen.utils.GlideRoundTransform
import com.ralvifen.utils.PublishManager
import com.google.gson.Gson
import io.rong.imlib.common.NetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import unnamed.CardHelper
import unnamed.CommentChangeEvent
import unnamed.DocChangeEvent
import unnamed.ApiCallback
import unnamed.EventBusManager
import unnamed.HttpClient
import unnamed.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import unnamed.LikeStateChangeEvent
import unnamed.LoadMoreScrollListener
import unnamed.OnLoadMoreListener2
import unnamed.PageName
import unnamed.PageRouter2
import unnamed.PlayerPositionChangeEvent
import unnamed.PlogDocAdapter
import unnamed.PublishSuccessEvent
import unnamed.MusicPlayer
import unnamed.TimeFormatter
import unnamed.ToastUtils
import unnamed.TrackHelper
import utils.UserInfoServiceManager
import kotlin.text.replace
import com.rallenia.obteto.R

/**
 * 文档页Activity
 */
@PageName(
    pageName = "PageDoc",
    exposeParams = ["previous_page", "author_id", "doc_id", "photo_num", "thumb_up_num", "comment_num"]
)
/**
 * Acts as the one click listener for the back, more, finish-manage, continue footer, author header
 * and reload views; onClick dispatches on the view id.
 */
class PLogActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created in onCreate and also set on plogRecyclerView; computeCenterPosition returns -1 while
     * it is null.
     */
    var layoutManager: LinearLayoutManager? = null
    private lateinit var llContinueSerialize: LinearLayout
    /**
     * Recomputed from the screen height on each computeCenterPosition call.
     */
    var halfScreenHeight: Int = 0

    // 中心显示的view位置
    var visiblePosition = 0
    /**
     * Builds the saved card from the doc list; its save-success callback logs the
     * save_success_popup_card dialog view.
     */
    var cardHelper: CardHelper? = null
    /**
     * Author of the plog, set from result.user_info on a successful load; until then
     * userInfo?.userid.toString() in the tracking calls yields the string "null".
     */
    var userInfo: UserInfoDTO? = null

    /**
     * Its isLoaded flag is set to whether the signed-in user is the author, and is then reused as
     * the can-manage flag for the more menu and the comment sheet.
     */
    var dataHelper: PlogGetDataHelper? = null

    // 当前收到评论的doc_id
    var subDocId: String? = null
    /**
     * Publish date as received; passed to the save card and, reformatted, shown in the footer.
     */
    var date: String? = null

    // docList 作者信息
    var authorInfo: UserInfoDTO? = null

    // 列表对象
    lateinit var plogRecyclerView: RecyclerView
    lateinit var adapter: PlogDocAdapter
    lateinit var topHeaderView: View
    lateinit var bottomFooterView: View
    lateinit var userName: TextView
    lateinit var userImage: ImageView
    lateinit var btnBack: ImageView
    lateinit var rightMore: ImageView
    lateinit var pageErrorView: AutoPageErrorView
    lateinit var musicName: TextView
    lateinit var musicPublishDate: TextView
    lateinit var ivMusic: ImageView
    lateinit var tvFinishManager: TextView


    lateinit var topBarView: RelativeLayout
    lateinit var musicContainer: RelativeLayout
    lateinit var topHeaderPersonal: LinearLayout

    lateinit var errorLayout: NetworkErrorView

    /**
     * Plog Id
     */
    var collectionId: String? = null

    /**
     * 上一个页面
     */
    var previousPage: String? = null

    var scrollOffset: Int = 0
    /**
     * Only switches between a non-idle state set in onScrollStateChanged and IDLE set by the first
     * onScrolled after it, which makes the top bar fade out once per scroll rather than on every
     * scroll step.
     */
    var scrollState: Int = 0
    /**
     * Plays the footer music; paused and resumed with the activity and finalized in onDestroy.
     */
    var musicPlayer: MusicPlayer? = null

    // 留言、点赞用户
    var leaveDialog: PlogLeaveBootomSheetDialog? = null

    // 是否是自己的plog
    var isSelfProfile = false

    // 是否来自个人空间
    var fromSpace = false

    /**
     * Created on first use and shared by loadPlogDetail and deleteDoc.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * Lets scheduleInitialScroll run only once, although loadPlogDetail calls it after every
     * successful load, retries included.
     */
    private var initialScrollPending = true
    fun scheduleInitialScroll() {
        if (initialScrollPending) {
            // Delayed by 300 ms so the items just set have been laid out before their screen
            // positions are measured; scroll updates use the same delay.
            plogRecyclerView.postDelayed({
                visiblePosition = computeCenterPosition()
                adapter.setPlayingPosition(visiblePosition)

                // Clears the item animator so later notify calls redraw rows without change
                // animations; the other updates repeat this.
                plogRecyclerView.itemAnimator = null
            }, 300)
            initialScrollPending = false
        }
    }


    /**
     * Updates every subscriber, this page included, at once through LikeStateChangeEvent, then
     * defers the network call by 1000 ms keyed on docid. The request goes out only when the
     * callback's count is odd: with count 3 it sends likeType, with count 2 nothing is sent.
     */
    private fun toggleLike(docid: String, likeType: Int, position: Int) {
        val isLike = likeType == 1
        EventBus.getDefault().post(LikeStateChangeEvent(docid, isLike))
        TimeDelayActionUtil.delayAction(
            docid,
            1000,
            object : TimeDelayActionUtil.TimerDelayCallback {
                override fun actionDelayCallback(count: Int) {
                    if (count % 2 == 1) {
                        requestLike(docid, likeType, position)
                    }
                }
            })
    }

    /**
     * Tapped from the continue footer: while PublishManager reports a publish in progress it only
     * shows a toast, otherwise it clears the stored publish data.
     */
    private fun checkAndCleanPublish() {
        if (PublishManager.isPublising) {
            ToastUtils.showToastRes(R.string.content_post_postagain_toast_repost)
        } else {
            PublishManager.cleanData()
        }
    }

    /**
     * Sends the like or unlike for docid; the visible like state was already changed by
     * toggleLike's event, and onFailure leaves it as it is.
     */
    private fun requestLike(docid: String, likeType: Int, position: Int) {

        HttpClient.thumbUp(docid, likeType, object : ApiCallback<PlogDocLikeModel>() {
            override fun onSuccess(model: PlogDocLikeModel?) {
                // From the space page the like users of this doc are fetched again through
                // dataHelper, whose likeLiveData feeds the sheet.
                if (fromSpace) {
                    dataHelper?.loadLikes(docid)
                }

                // Logs thumb_up or cancel_thumb_up; thumb_up_num is like_count of plogModel's doc
                // at position plus one for a like or minus one for an unlike, so 4 is logged as 5
                // or 3.
                LocalTrack.instance.clickWidgetLogged(
                    LocalTrack.PageParams()
                        .withParam("page", "PageDoc")
                        .withParam("card", "thumb_up_doc_card")
                        .withParam("author_id", userInfo?.userid.toString())
                        .withParam("doc_id", collectionId)
                        .withParam("sub_doc_id", docid)
                        .withParam("photo_type", plogModel?.doc_list?.get(position)?.doc_type.orEmpty())
                        .withParam("action_id", if (model?.isIs_thumpsup == true) "thumb_up" else "cancel_thumb_up")
                        .withParam(
                            "thumb_up_num",
                            (plogModel?.doc_list?.get(position)?.like_count ?: 0) + (if (model?.isIs_thumpsup == true) 1 else -1)
                        )
                        .withParam("previous_page", previousPage)
                        .toJson()
                )

            }

            // Failures are dropped without a message.
            override fun onFailure(s: String?) {

            }
        })
    }

    /**
     * position is an index into adapter.data, while the list notifications use position + 1, one
     * slot later, as the event handlers below do too. The loading dialog stays up until the server
     * replies.
     */
    fun deleteDoc(docid: String, position: Int) {
        loadingDialog.show()
        HttpClient.deleteDoc(collectionId, docid, object : ApiCallback<String?>() {
            override fun onSuccess(s: String?) {
                loadingDialog.dismiss()
                // Checked after the reply because the list may have shrunk while the request was
                // in flight; the dialog is already dismissed on this path.
                if (adapter.data.size <= position) {
                    return
                }
                adapter.data.removeAt(position)
                // Example: with five docs, deleting index 2 removes list item 3 and rebinds items
                // from 3 on, four minus two, that is two, of them.
                adapter.notifyItemRemoved(position + 1)
                adapter.notifyItemRangeChanged(
                    position + 1,
                    adapter.data.size - position
                )
                // This page receives the event too, but onDeleteDocChange no longer finds the
                // docid in adapter.data, so it changes nothing here unless another entry shares
                // the docid.
                EventBus.getDefault().post(DocChangeEvent(docid))
                ToastUtils.showToast(s)
                setManageModeState(false)
                // The page closes once the last doc is gone.
                if (adapter.data.size <= 0) {
                    finish()
                }
            }

            override fun onFailure(s: String?) {
                ToastUtils.showToast(s)
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * Shows the full-page error with the given message and icon; nothing in this class hides it
     * again.
     */
    private fun showError(message: String?, iconRes: Int) {
        pageErrorView.visibility = View.VISIBLE
        pageErrorView.setErrorData(message, iconRes)
    }

    /**
     * Manage mode swaps the more button for the finish button and switches the adapter's mode; it
     * is left after a successful delete, on the delete dialog's negative button and on the finish
     * button.
     */
    private fun setManageModeState(manageMode: Boolean) {
        tvFinishManager.visibility = if (manageMode) View.VISIBLE else View.GONE
        rightMore.visibility = if (manageMode) View.GONE else View.VISIBLE

        adapter.setManageMode(manageMode)
    }

    /**
     * fadeOut true fades the bar to alpha 0 and then sets it GONE; false resets alpha to 0, makes
     * it visible and fades it to 1, both over 300 ms.
     */
    private fun setTopBarVisible(fadeOut: Boolean) {
        if (fadeOut) {
            topBarView.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        topBarView.visibility = View.GONE
                    }
                })
        }
        else {
            topBarView.alpha = 0f
            topBarView.visibility = View.VISIBLE
            topBarView.animate()
                .alpha(1f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        topBarView.visibility = View.VISIBLE
                    }
                })
        }
    }

    // 获取屏幕中心处的item位置
    private fun computeCenterPosition(): Int {
        // Returns the first visible position whose on-screen span holds the vertical middle of the
        // screen, or -1. With a 2000 px screen the middle is 1000: an item from 800 to 1200
        // matches, one starting at 1000 does not.
        halfScreenHeight = DensityUtil.getScreenHeight() / 2
        val layoutManager = layoutManager ?: return -1
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()


        for (pos in firstPosition..lastPosition) {
            // A position without a view keeps location at 0, so its bottom is 0 and it never
            // matches.
            val itemView = plogRecyclerView.layoutManager?.findViewByPosition(pos)
            val location = IntArray(2)
            itemView?.getLocationOnScreen(location)
            val itemTop = location[1]
            val itemBottom = itemTop + (itemView?.height ?: 0)
            // itemTop + 1 <= half is itemTop < half for integers, and the bottom edge is excluded
            // too, so when two items meet exactly at the middle neither of them matches.
            if (itemTop + 1 <= halfScreenHeight && halfScreenHeight < itemBottom) {
                return pos
            }
        }

        return -1
    }

    /**
     * canManage is dataHelper.isLoaded, which loadPlogDetail sets when the viewer is the author;
     * it adds the photo manager entry. The save entry always appears and hands adapter.data plus a
     * card view built from the author's nickname, profile and date to cardHelper.
     */
    fun showMoreMenu(canManage: Boolean) {
        val dialog = ActionSheetDialog.create(supportFragmentManager)
        dialog.canCancelable = true
        dialog.addSheetItem(resources.getString(R.string.save_plog), R.color.color_main_content) {

            cardHelper?.updateCardData(
                adapter.data,
                cardHelper?.createSaveCardView(
                    userInfo?.nickname,
                    userInfo?.profile,
                    date
                )
            )

            LocalTrack.instance.clickWidgetLogged(
                LocalTrack.PageParams()
                    .withParam("page", "PageDoc")
                    .withParam("card", "save_card")
                    .withParam("author_id", userInfo?.userid.toString())
                    .withParam("doc_id", collectionId)
                    .withParam("photo_num", adapter.data.size)
                    .toJson()
            )

        }

        if (canManage) {
            dialog.addSheetItem(resources.getString(R.string.photo_manager), R.color.color_main_content) {
                setManageModeState(true)
            }
        }

        dialog.setCancelTextColor(R.color.color_ee6f43)
        dialog.show(this)
    }

    /**
     * Built once in onCreate and reused for each comment tap; observeData fills it.
     */
    private fun initLeaveDialog() {
        leaveDialog = PlogLeaveBootomSheetDialog.newInstance(supportFragmentManager)
    }

    /**
     * Fetches the plog for collectionId and fills header, footer and list; called on the first
     * resume and from the reload control. Failures with a code go to the three-argument onFailure;
     * the one-argument override does nothing.
     */
    private fun loadPlogDetail() {
        loadingDialog?.show()
        HttpClient.getPlogDetail(collectionId, object : ApiCallback<NewPlogModel>() {

            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: NewPlogModel) {

                // The reply can arrive after the activity is destroyed, and the views must not be
                // touched then.
                if (isDestroyed) {
                    return
                }

                // Stored before the user_info check, so plogModel is set even when the page is
                // left unfilled.
                plogModel = result

                // Without an author nothing is shown: the more button and the error layout keep
                // their previous state.
                if (result.user_info == null) {
                    loadingDialog?.dismiss()
                    return
                }
                rightMore.visibility = View.VISIBLE
                date = result.date

                result.user_info?.let { userInfo ->

                    authorInfo = result.user_info
                    this@PLogActivity.userInfo = result.user_info

                    userName.text = String.format(getString(R.string.one_day), result.user_info.nickname)
                    // isLoaded ends up true when the signed-in user wrote the plog; isSelfProfile
                    // below holds the same comparison.
                    dataHelper?.isLoaded = UserInfoServiceManager.getCurrentUserId() == result.user_info.userid

                    ImageLoader.with(this@PLogActivity)
                        .load(result.user_info.profile)
                        .apply(RequestOptions().transform(GlideRoundTransform(20)))
                        .into(userImage)

                    isSelfProfile = userInfo.userid == UserInfoServiceManager.getCurrentUserId()
                }

                // Replaces the localized year and month markers with dots and drops the day
                // marker, giving a dotted date in the footer.
                result.date?.let {
                    musicPublishDate.text =
                        it.replace(getString(R.string.year), ".", false)
                            .replace(getString(R.string.month), ".", false)
                            .replace(getString(R.string.day), "", false)
                }

                result.music_info?.let {
                    // An empty music_url leaves the music row as laid out and starts no playback.
                    if (!TextUtils.isEmpty(it.music_url)) {
                        musicName.text = " : ${it.music_name}"
                        ivMusic.visibility = View.VISIBLE
                        ivMusic.setImageResource(R.mipmap.icon_music_black)
                        musicPlayer?.play(it.music_url)
                    }
                }

                if (result.doc_list != null && result.doc_list.size > 0) {
                    if (dataHelper?.isLoaded == true) {
                        // The continue footer is shown only to the author, and only while
                        // TimeFormatter allows continuing and fewer than 20 docs exist: 19 docs
                        // show it, 20 hide it. For other viewers its visibility is not touched
                        // here.
                        if (TimeFormatter.isContinuable(result.date) && result.doc_list.size < 20) {
                            llContinueSerialize.visibility = View.VISIBLE
                        } else {
                            llContinueSerialize.visibility = View.GONE
                        }
                    }
                    adapter.J0(result.doc_list)
                }

                scheduleInitialScroll() // 延迟设置初始视频播放

                loadingDialog?.dismiss()

                errorLayout.visibility = View.GONE
                errorLayout.stopLoading()

                // Totals likes and comments over all docs for the page's exposure parameters: docs
                // with 2 and 5 likes give thumb_up_num 7.
                var likeNum = 0
                var commentNum = 0

                for (doc in plogModel?.doc_list.orEmpty()) {
                    likeNum += doc.like_count
                    commentNum += doc.comment_count
                }

                TrackHelper.getTrackNode(this@PLogActivity)?.let {
                    // An empty or null author id is reported as an empty string.
                    val userId = if (TextUtils.isEmpty(plogModel?.user_info?.userid)) "" else plogModel?.user_info?.userid
                    it.addParam("author_id", userId)
                    it.addParam("doc_id", collectionId ?: "")
                    it.addParam("photo_num", plogModel?.doc_list?.size?.toString() ?: "0")
                    it.addParam("thumb_up_num", likeNum)
                    it.addParam("comment_num", commentNum)
                }

            }

            override fun onFailure(s: String?) {}
            // Shows the message and the error layout for every code; 23 and 855 also bring up the
            // full-page error with their own text and icon, any other code shows only the error
            // layout.
            override fun onFailure(code: Int, s: String?, s2: String?) {
                super.onFailure(code, s, s2)
                ToastUtils.showToast(s)
                loadingDialog?.dismiss()

                errorLayout.visibility = View.VISIBLE
                errorLayout.stopLoading()


                when (code) {
                    23 -> {
                        showError(
                            getString(R.string.content_not_exist),
                            R.mipmap.icon_content_not_exist
                        )
                    }

                    855 -> {
                        showError(
                            getString(R.string.abnormal_account_settings_cannot_view),
                            R.mipmap.icon_cannot_view
                        )
                    }

                    else -> {}
                }
            }
        })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }

            R.id.rightMore -> {
                // Opens the menu with the author flag as canManage; nothing happens while
                // dataHelper or its flag is null.
                dataHelper?.isLoaded?.let {
                    showMoreMenu(it)
                }
            }

            R.id.tv_finish_manager -> {
                setManageModeState(false)
            }

            // Reruns the whole load; scheduleInitialScroll stays inactive after its first run.
            R.id.request_retry -> {
                loadPlogDetail()
            }

            R.id.ll_continue_serialize -> {
                checkAndCleanPublish()
            }

            R.id.top_header_personal_view -> {
                // Opens the author's profile, falling back to the signed-in user while the author
                // is unknown.
                PageRouter2.openPage(
                    this@PLogActivity,
                    "profile_page",
                    mutableMapOf<String, Any>().apply {
                        put("userid", authorInfo?.userid ?: UserInfoServiceManager.getCurrentUserId())
                        put("previousPage", "PageDoc")
                    }
                )
            }
        }
    }

    // 监听评论数变化
    @Subscribe
    fun onCommentChange(event: CommentChangeEvent) {
        // index runs one ahead of the data index, so adapter.data[index - 1] is the matching doc
        // and notifyItemChanged(index) targets the list slot one later, the offset deleteDoc uses.
        // Only the first doc with the docid changes; its count rises on an add and falls
        // otherwise.
        var index = 0
        for (doc in adapter.data) {
            index++
            if (doc.docid == event.docid) {
                if (event.isAdd)
                    adapter.data[index - 1].comment_count++
                else
                    adapter.data[index - 1].comment_count--
                adapter.notifyItemChanged(index)
                plogRecyclerView.itemAnimator = null
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null saved state is replaced by an empty Bundle before it reaches the base class.
        super.onCreate(savedInstanceState ?: Bundle())

        // Transparent status bar with dark icons over the content.
        ImmersionBar.with(this).apply {
            setStatusBarColor(R.color.transparent)
            statusBarDarkFont(true)
            init()
        }


        setContentView(R.layout.activity_plog_list)
        // Registers the @Subscribe handlers; onDestroy unregisters them.
        EventBusManager.getInstance().register(this)

        dataHelper = PlogGetDataHelper(this)

        // collection_id takes precedence over collectionId; if both are empty collectionId stays
        // null and the detail request is made with null.
        if (!TextUtils.isEmpty(intent.getStringExtra("collection_id"))) {
            collectionId = intent.getStringExtra("collection_id")
        } else if (!TextUtils.isEmpty(intent.getStringExtra("collectionId"))) {
            collectionId = intent.getStringExtra("collectionId")
        }

        previousPage = intent.getStringExtra("previousPage")
        // An absent previousPage becomes an empty string, so tracking sends "" and fromSpace is
        // false.
        if (previousPage == null) {
            previousPage = ""
        }

        // fromSpace is passed to the adapter and makes successful likes reload the doc's like
        // users.
        fromSpace = previousPage == "PageSpace"

        plogRecyclerView = findViewById(R.id.list_plog)
        userName = findViewById(R.id.userName)
        userImage = findViewById(R.id.userImage)
        btnBack = findViewById(R.id.btn_back)
        rightMore = findViewById(R.id.rightMore)
        tvFinishManager = findViewById(R.id.tv_finish_manager)

        pageErrorView = findViewById(R.id.page_error_view)
        errorLayout = findViewById(R.id.plog_error_layout)
        topHeaderPersonal = findViewById(R.id.top_header_personal_view)
        topBarView = findViewById(R.id.top_bar_view)

        initLeaveDialog()

        // Inflated without a parent; the footer's child views are looked up from it below, not
        // from the activity.
        topHeaderView = layoutInflater.inflate(R.layout.view_plog_header, null)
        bottomFooterView = layoutInflater.inflate(R.layout.view_plog_vedio_footer, null)

        musicName = bottomFooterView.findViewById(R.id.tv_music_name)
        musicPublishDate = bottomFooterView.findViewById(R.id.tv_music_publish_time)
        ivMusic = bottomFooterView.findViewById(R.id.iv_music)
        llContinueSerialize = bottomFooterView.findViewById(R.id.ll_continue_serialize)
        musicContainer = bottomFooterView.findViewById(R.id.rl_music_container)

        adapter = PlogDocAdapter(this, fromSpace)
        // Stable ids are turned on before the adapter is attached at the setAdapter call below,
        // since RecyclerView rejects this change once the adapter has observers.
        adapter.setHasStableIds(true)

        musicPlayer = MusicPlayer()

        cardHelper = CardHelper(this)
        // Logs the save success popup with the current doc count.
        cardHelper?.setSaveSuccessListener{

            LocalTrack.instance.viewDialog(
                LocalTrack.PageParams()
                    .withParam("page", "PageDoc")
                    .withParam("card", "save_success_popup_card")
                    .withParam("author_id", userInfo?.userid.toString())
                    .withParam("doc_id", collectionId)
                    .withParam("photo_num", adapter.data.size)
                    .toJson()
            )
        }

        layoutManager = LinearLayoutManager(this)
        plogRecyclerView.layoutManager = layoutManager
        plogRecyclerView.adapter = adapter
        adapter.D(topHeaderView);
        adapter.B(bottomFooterView);

        // Dispatches child clicks inside a row by view id; each branch reads the doc model at
        // position.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {

                R.id.ll_leave_message_space -> {
                    // The sheet opens before its data arrives; subDocId records which doc the
                    // comments belong to and is read back when commentLiveData delivers.
                    leaveDialog?.showSafely()
                    val item = adapter.a0(position) as PlogDocDetailModel
                    subDocId = item.docid

                    LocalTrack.instance.clickWidgetLogged(
                        LocalTrack.PageParams()
                            .withParam("page", "PageDoc")
                            .withParam("card", "comment_card")
                            .withParam("author_id", userInfo?.userid.toString())
                            .withParam("doc_id", collectionId)
                            .withParam("sub_doc_id", subDocId)
                            .toJson()
                    )

                    // Offline, the sheet shows a no-network view whose retry loads only once the
                    // network is back; online, comments and likes load at once.
                    if (!NetUtils.isNetWorkAvailable(this)) {
                        leaveDialog?.showNoNetWorkView {
                            if (NetUtils.isNetWorkAvailable(this)) {
                                leaveDialog?.hideNoNetWorkView()
                                dataHelper?.loadComments(item.docid)
                                dataHelper?.loadLikes(item.docid)
                            }
                        }
                    } else {
                        dataHelper?.loadComments(item.docid)
                        dataHelper?.loadLikes(item.docid)
                    }
                }

                R.id.ll_leave_message -> {
                    val item = adapter.a0(position) as PlogDocDetailModel

                    LocalTrack.instance.clickWidgetLogged(
                        LocalTrack.PageParams()
                            .withParam("page", "PageDoc")
                            .withParam("card", "comment_card")
                            .withParam("author_id", userInfo?.userid.toString())
                            .withParam("doc_id", collectionId)
                            .withParam("sub_doc_id", item.docid)
                            .toJson()
                    )

                    openDetailPage(item, false)
                }

                // Either heart toggles: a doc not yet liked sends likeType 1, a liked one 0;
                // onLikeStateChange flips isIs_like, so repeated taps alternate.
                R.id.ll_hart_space, R.id.ll_hart -> {
                    val item = adapter.a0(position) as PlogDocDetailModel
                    val docid = item.docid
                    val likeType = if (!item.isIs_like) 1 else 0

                    // 点赞
                    toggleLike(docid, likeType, position)

                }

                R.id.live_player, R.id.cv_detail_image -> {
                    val item = adapter.a0(position) as PlogDocDetailModel
                    openDetailPage(item, true)
                }

                // Delete asks first; request code 2 tags this dialog for its callbacks.
                R.id.iv_pic_delete -> {

                    SystemDialog.create(supportFragmentManager)
                        .setTitle(getString(R.string.sure_delete_moment))
                        .showCancelView(false)
                        .setPositive(getString(R.string.delete))
                        .setNegative(getString(R.string.relationship_management_popup_notnow))
                        .setRequestCode(2)
                        .setListener(object : OnDialogPositiveListener {
                            override fun onPositiveButtonClicked(requestCode: Int) {
                                // The row may be gone by the time the dialog is confirmed, so
                                // position is checked against itemCount again.
                                if (adapter.itemCount <= position) {
                                    return
                                }

                                val item = adapter.a0(position) as PlogDocDetailModel
                                val docid = item.docid

                                // The tracking below runs right after the request is sent, so
                                // photo_num is the count before removal.
                                deleteDoc(docid, position)

                                LocalTrack.instance.clickWidgetLogged(
                                    LocalTrack.PageParams()
                                        .withParam("page", "PageDoc")
                                        .withParam("card", "doc_delete_popup_card")
                                        .withParam("author_id", userInfo?.userid.toString())
                                        .withParam("doc_id", collectionId)
                                        .withParam("photo_num", adapter.data.size)
                                        .withParam("action_id", "confirm")
                                        .toJson()
                                )
                            }
                        }).setListener(object : OnDialogNegativeListener {
                            override fun onNegativeButtonClicked(requestCode: Int) {
                                // Declining also leaves manage mode.
                                setManageModeState(false)

                                LocalTrack.instance.clickWidgetLogged(
                                    LocalTrack.PageParams()
                                        .withParam("page", "PageDoc")
                                        .withParam("card", "doc_delete_popup_card")
                                        .withParam("author_id", userInfo?.userid.toString())
                                        .withParam("doc_id", collectionId)
                                        .withParam("photo_num", adapter.data.size)
                                        .withParam("action_id", "cancel")
                                        .toJson()
                                )
                            }

                        })
                        .show(this)
                }
            }
        }

        // A long press on an image opens the same more menu; the listener returns true for every
        // child view, not only images.
        adapter.setOnItemChildLongClickListener { adapter, view, _ ->
            if (view.id == R.id.cv_detail_image) {
                dataHelper?.isLoaded?.let {
                    showMoreMenu(it)
                }
            }
            true
        }

        // Each scroll ends in a center recomputation after 300 ms, from both onScrollStart and the
        // idle state.
        val loadMoreListener = LoadMoreScrollListener(this).apply {
            setListener(object : OnLoadMoreListener2 {
                override fun onScrollStart() {
                    plogRecyclerView.postDelayed({

                        visiblePosition = computeCenterPosition()
                        adapter.setPlayingPosition(visiblePosition)
                        plogRecyclerView.itemAnimator = null

                    }, 300)

                }

                override fun onScrolled(dx: Int, dy: Int) {
                    scrollOffset = dy
                    // The first scroll step after a non-idle state resets scrollState and fades
                    // the bar out once; later steps of the same scroll skip this.
                    if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        scrollState = RecyclerView.SCROLL_STATE_IDLE

                        if (topBarView.visibility == View.VISIBLE) {
                            setTopBarVisible(true)
                        }
                    }
                }

                override fun onScrollStateChanged(newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // Brings the bar back 300 ms after the list stops, if it was hidden.
                        topBarView.postDelayed({

                            if (topBarView.visibility == View.GONE) {
                                setTopBarVisible(false)
                            }
                        }, 300)

                        plogRecyclerView.postDelayed({

                            visiblePosition = computeCenterPosition()
                            adapter.setPlayingPosition(visiblePosition)
                            plogRecyclerView.itemAnimator = null

                        }, 300)

                    } else {
                        // Records dragging or settling so the next onScrolled fades the bar out.
                        scrollState = newState
                    }
                }


            })
        }

        plogRecyclerView.addOnScrollListener(loadMoreListener)

        btnBack.setOnClickListener(this)
        rightMore.setOnClickListener(this)
        tvFinishManager.setOnClickListener(this)

        // The error layout's reload control reports to onClick.
        errorLayout.setReloadClickListener(this)

        llContinueSerialize.setOnClickListener(this)

        topHeaderPersonal.setOnClickListener(this)

        // Observers attach last, after leaveDialog and dataHelper exist.
        observeData()
    }

    // 监听文档删除
    @Subscribe
    fun onDeleteDocChange(event: DocChangeEvent) {
        // Removes the first doc with the event's docid, wherever it was deleted. Example: four
        // docs with the match at data index 1 (index 2): three remain, item 2 is notified removed
        // and three minus one, two items from 2 on, are rebound. Emptying the list closes the
        // page.
        var index = 0
        for (doc in adapter.data) {
            index++
            if (doc.docid == event.docid) {
                adapter.data.removeAt(index - 1)

                if (adapter.data.size <= 0) {
                    finish()
                } else {
                    adapter.notifyItemRemoved(index)
                    adapter.notifyItemRangeChanged(index, (adapter.data.size - (index - 1)))
                    adapter.notifyItemChanged(index)
                    plogRecyclerView.itemAnimator = null
                }
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)

        // Releases the music player after unregistering.
        musicPlayer?.finalize()
    }

    /**
     * Any successful publish closes this page.
     */
    @Subscribe
    fun onForceRefresh(event: PublishSuccessEvent) {
        finish()
    }

    /**
     * Applies a like change to the matching doc, whether it came from this page's toggleLike or
     * from elsewhere; same index offset as onCommentChange.
     */
    @Subscribe
    fun onLikeStateChange(event: LikeStateChangeEvent) {
        var index = 0
        for (doc in adapter.data) {
            index++
            if (doc.docid == event.docid) {
                adapter.data[index - 1].isIs_like = event.isLike // Update the like state
                if (event.isLike) {
                    adapter.data[index - 1].like_count++ // Increment like count
                } else {
                    adapter.data[index - 1].like_count-- // Decrement like count
                }
                adapter.notifyItemChanged(index) // Notify the adapter of the change
                plogRecyclerView.itemAnimator = null
                break
            }
        }
    }

    override fun onPause() {
        // Music pauses with the page and continues in onResume.
        musicPlayer?.pause()
        super.onPause()
    }

    /**
     * The event's position goes to the adapter unchanged, without the center computation.
     */
    @Subscribe
    fun onPlayerPositionChange(event: PlayerPositionChangeEvent) {
        adapter.setPlayingPosition(event.position)
        plogRecyclerView.itemAnimator = null
    }

    /**
     * Data loads on the first resume only; later resumes only restart the music.
     */
    private var firstResume = true
    override fun onResume() {
        super.onResume()

        musicPlayer?.resume()

        if (firstResume) {
            firstResume = false
            // Offline at start only the error layout shows, and its reload control calls
            // loadPlogDetail.
            if (NetUtils.isNetWorkAvailable(this)) {
                loadPlogDetail()
            } else {
                errorLayout.visibility = View.VISIBLE
                errorLayout.stopLoading()
            }
        }
    }

    /**
     * The last loaded response; read for the tracking totals and for per-position lookups in
     * requestLike.
     */
    var plogModel: NewPlogModel? = null

    /**
     * Routes to the doc detail page with the doc serialized as JSON. fromViewClick logs the
     * image_card click; the comment path logs its own event before calling.
     */
    private fun openDetailPage(item: PlogDocDetailModel, fromViewClick: Boolean) {
        if (fromViewClick) {
            LocalTrack.instance.clickWidgetLogged(
                LocalTrack.PageParams()
                    .withParam("page", "PageDoc")
                    .withParam("card", "image_card")
                    .withParam("author_id", userInfo?.userid.toString())
                    .withParam("doc_id", collectionId)
                    .withParam("sub_doc_id", item.docid)
                    .withParam("photo_type", item.doc_type)
                    .toJson()
            )
        }

        val route = mutableMapOf<String, Any>().apply {
            // Sets the author on the adapter's own item before serializing, so the detail page
            // receives it inside docDetail.
            item.author_info = authorInfo
            // The Gson output is parsed by JSONObject and printed again, so docDetail is
            // JSONObject's rendering of the item.
            put("docDetail", JSONObject(Gson().toJson(item)).toString())
            put("collection_id", collectionId.orEmpty())
            put("docid", item.docid)
            put("previous_page", "PageDoc")
        }

        PageRouter2.openPage(
            this@PLogActivity,
            "plog_detail_page",
            route
        )
    }

    /**
     * Comments reach the sheet tagged with subDocId and the author flag and are dropped while that
     * flag is null; like users are passed only for a non-null model.
     */
    private fun observeData() {
        dataHelper?.commentLiveData?.observe(this@PLogActivity) { model ->
            dataHelper?.isLoaded?.let { it1 ->
                leaveDialog?.setCommentData(model?.comments, subDocId, it1,
                    userInfo?.userid.toString(), collectionId, previousPage)
            }
        }

        dataHelper?.likeLiveData?.observe(this@PLogActivity) { model ->
            if (model != null) {
                leaveDialog?.setLikeUsers(model?.userList)
            }
        }
    }

}
