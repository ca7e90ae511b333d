/*
 * Runs the post-composition screen: a text field, a three-column draggable media grid, topic and
 * address floating views, and a publish action handed to PostPublishViewModel. In initView,
 * fragment arguments fill in the text, the media and the view-model flags. A delayed step then
 * either opens a quick album fragment or focuses the text field. Changes in text line count, grid
 * contents and topic-list state call updatePadding, which recomputes totalHeight and
 * remainingHeight and pads the grid and both overlay containers to match. EventBus subscribers,
 * registered in onCreate and unregistered in onDestroy, feed media, removal and address results
 * back into the adapter and both address views.
 */
package com.rallenia.obteto.local.publish

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.databinding.FragmentPostPublishBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.GlobalLayoutListener
import com.rallenia.obteto.local.floating.KeyboardListener
import com.rallenia.obteto.local.floating.WindowApply
import com.rallenia.obteto.local.publish.adapter.ItemTouchHelperAdapterListener
import com.rallenia.obteto.local.publish.adapter.OnDataChangedListener
import com.rallenia.obteto.local.publish.adapter.PostPublishImageAdapter
import com.rallenia.obteto.local.publish.bean.PhotoOperateEvent
import com.rallenia.obteto.local.publish.decoration.GridSpacingItemDecoration
import com.rallenia.obteto.local.publish.helper.ItemTouchHelperCallback
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.local.publish.view.PostPublishAddressView
import com.rallenia.obteto.local.publish.view.PostTextWatcherListener
import com.rallenia.obteto.local.publish.view.TopicListViewCallback
import com.rallenia.obteto.local.publish.viewmodel.PostPublishViewModel
import com.rallenia.obteto.local.showOff.model.LocationAliasItemEventBusBean
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.zheli.uitls.TrulyPermissionUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import service.widget.InputUtil
import utils.UserInfoServiceManager

/**
 * 发布页面Fragment
 */
class PostPublishFragment : BaseBindFragment<FragmentPostPublishBinding>(), KeyboardListener,
    WindowApply, PostPublishAddressView.OnLocationClearedListener {

    /**
     * PAGE_NAME is the log tag used in this class. newInstance attaches the given bundle as
     * arguments even when it is null, and every argument read below goes through arguments?., so a
     * null bundle yields defaults.
     */
    companion object {
        const val PAGE_NAME = "PostPublishFragment"

        fun newInstance(bundle: Bundle?): PostPublishFragment {
            val fragment = PostPublishFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: PostPublishViewModel =
        GlobalViewModelProvider.postPublishViewModel// 发布页面的ViewModel

    private lateinit var imageAdapter: PostPublishImageAdapter// 发布页面的图片适配器

    private var keyBoardHeight = 0
    private var totalHeight = 0 // 编辑框+图片容器+添加图片按钮高度
    /**
     * totalHeight and remainingHeight are written by updatePadding and stay 0 until it first runs.
     * postQuickAlbumEvent reads remainingHeight to size the album sheet.
     */
    private var remainingHeight = 0 // 剩余高度
    private var previousPage: String = "" // 上一个页面
    /**
     * Set only around the reformatting setText so a text-change callback arriving during it
     * returns early instead of replacing the text again.
     */
    private var isFormatting = false // 是否正在格式化文本
    /**
     * Read once when the fragment object is constructed, so updatePadding keeps using this value
     * afterwards.
     */
    private val screenHeight = ScreenUtils.getScreenHeight(MainApp.getInstance())

    /**
     * Lazy, so onStart, onStop and onHiddenChanged add and remove the identical listener instance;
     * removal only matches that same object.
     */
    private val onGlobalLayoutChange: GlobalLayoutListener by lazy {
        GlobalLayoutListener(this, this)
    }

    /**
     * 初始化
     */
    private fun init() {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when the same subscriber registers twice, so the isRegistered check
            // makes a repeated init harmless.
            EventBus.getDefault().register(this)
        }
    }

    private fun initData() {}

    private val tapBarHeight = 98.getDpToPx()

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Touching outside the content hides the keyboard; returning false leaves the touch
        // unconsumed for other handlers.
        viewBind.outsideContainer.setOnTouchListener { _, _ ->
            hideEditTextSoftInput()
            false
        }
        viewBind.postEditText.addPostTextWatcherListener(object : PostTextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(
                editable: Editable?,
                spannableStringBuilder: SpannableStringBuilder?,
                isComposing: Boolean
            ) {
                editable?.let {
                    // The title gets the code-point count of the trimmed text, so a surrogate-pair
                    // emoji counts once: "  hi😀 " trims to "hi😀", which has 4 chars but 3 code
                    // points.
                    it.toString().trim().let {
                        // 设置标题
                        activity.let { activity ->
                            if (activity is PostPublishActivity) {
                                activity.setTitleValue(it.codePointCount(0, it.length))
                            } else {
                                LogUtils.e(PAGE_NAME, "Activity is not PostPublishActivity or is null")
                            }
                        }
                    }

                    // 更新发布按钮
                    updatePublishButton()

                    // 更新高度
                    viewBind.postEditText.postDelayed({
                        // Read 10 ms later so lineCount reflects the relaid text. Padding is
                        // recomputed only when the count changes, for example from 3 lines to 4,
                        // not on every keystroke.
                        val currentLineCount =
                            viewBind.postEditText.lineCount
                        // 仅在行数变化时执行
                        if (currentLineCount != previousLineCount) {
                            previousLineCount = currentLineCount
                            updatePadding()
                        }
                    }, 10)
                }

                // While the IME is still composing, replacing the text would disturb the
                // composition, so highlighting waits for a non-composing change.
                if (isComposing) return
                if (isFormatting) return
                // 如果包含分享来的话题,高亮显示话题
                spannableStringBuilder?.let { spannableStringBuilder ->
                    viewBind.postEditText.post {
                        // Posted so the replacement runs after the current text-change dispatch
                        // ends. The cursor is saved first because setText moves it.
                        isFormatting = true
                        val selectionPosition = viewBind.postEditText.selectionStart
                        viewBind.postEditText.setText(spannableStringBuilder)
                        // The old cursor is clamped to the new length: a cursor at 12 with a
                        // 10-char replacement lands at 10.
                        viewBind.postEditText.setSelection(
                            selectionPosition.coerceAtMost(
                                spannableStringBuilder.length
                            )
                        )
                        isFormatting = false
                    }
                }
            }

            override fun onHashTagDetected(index: Int) {
                super.onHashTagDetected(index)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
            }

            override fun dismissTopicListView() {

            }
        })
        viewBind.postEditText.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on first call, so this listener runs updatePadding once, after the first
                // layout when the edit text has a real height.
                viewBind.postEditText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 计算总高度
                updatePadding()
            }
        })

        // Three columns with zero extra spacing; updatePadding relies on
        // imageAdapter.getAdapterHeight for the grid's height.
        viewBind.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        viewBind.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 0))
        activity?.let { activity ->
            val imageList = ArrayList<String>()
            // imageAdapter is only created when activity is non-null. Later code reads it
            // directly, and reading an unset lateinit throws, which is why onDestroy checks
            // isInitialized.
            imageAdapter = PostPublishImageAdapter(activity, imageList, viewModel) {
                // 隐藏编辑框的软键盘
                hideEditTextSoftInput()
            }
            viewBind.recyclerView.apply {
                this.adapter = imageAdapter
            }

            // 添加 ItemTouchHelper 支持拖拽
            val itemTouchHelperCallback = ItemTouchHelperCallback(imageAdapter)
            val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
            // Attaching the helper lets items be dragged, with ItemTouchHelperCallback reporting
            // moves and state changes back through the listener set below.
            itemTouchHelper.attachToRecyclerView(viewBind.recyclerView)
            // RecyclerView 数据变化监听
            imageAdapter.onDataChangedListener = (object : OnDataChangedListener {
                override fun onDataRemoved(delayMillis: Long) {
                    // The adapter supplies the delay so the grid height is measured after its
                    // change settles. The publish button updates at once because it depends only
                    // on counts.
                    viewBind.recyclerView.postDelayed({ updatePadding() }, delayMillis)
                    updatePublishButton()
                }

                override fun onDataAdded(delayMillis: Long) {
                    viewBind.recyclerView.postDelayed({ updatePadding() }, delayMillis)
                    updatePublishButton()
                }
            })
            imageAdapter.onItemTouchHelperAdapter = (object : ItemTouchHelperAdapterListener {
                override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
                    // When a drag ends, the overlay switches back from the item container to the
                    // floating container, undoing onSelectedChanged.
                    viewBind.postPublishItemContainer.visibility = View.GONE
                    viewBind.postPublishFloatingContainer.visibility = View.VISIBLE
                }

                override fun onItemMove(fromPosition: Int, toPosition: Int) {
                }

                override fun getMovementFlags(viewHolder: RecyclerView.ViewHolder) {
                    // 隐藏编辑框的软键盘
                    hideEditTextSoftInput()
                }

                override fun onSelectedChanged(
                    viewHolder: RecyclerView.ViewHolder,
                    actionState: Int
                ) {
                    // Any non-idle state, such as dragging, shows the item container and hides the
                    // floating one for the duration.
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewBind.postPublishItemContainer.visibility = View.VISIBLE
                        viewBind.postPublishFloatingContainer.visibility = View.GONE
                    }
                }
            }
            )
        }
        viewModel.removePublishFailureData()
        // Both address views report clears to onLocationCleared, which resets the bean on both so
        // they never disagree.
        viewBind.postPublishItemView.postAddressFloating.setOnLocationClearedListener(this)
        viewBind.postPublishFloatingView.postAddressFloating.setOnLocationClearedListener(this)
        viewBind.postPublishFloatingView.postTopicFloating?.let {
            it.setPostPublishBindingValue(viewBind)
            it.setTopicListViewCallback(object : TopicListViewCallback {
                // On collapse, the container swap waits 300 ms, while padding is applied at once
                // using the supplied bottom padding, or 0 when none is given.
                override fun onCollapseTopicListView(paddingBottom: Int?) {
                    viewBind.postPublishItemContainer.postDelayed({
                        viewBind.postPublishItemContainer.visibility = View.GONE
                        viewBind.postPublishFloatingContainer.visibility = View.VISIBLE
                    }, 300)
                    updatePadding(paddingBottom ?: 0)
                }

                // On show, the containers swap immediately so the topic list appears in the item
                // container.
                override fun onShowTopicListView() {
                    viewBind.postPublishItemContainer.visibility = View.VISIBLE
                    viewBind.postPublishFloatingContainer.visibility = View.GONE
                    updatePadding()
                }
            })
        }
        // 获取传递过来的话题值
        if (!(arguments?.getString("topicValue")).isNullOrEmpty()) {
            // A topicValue of "abc" produces the text "#abc " with the cursor at 5, after the
            // trailing space.
            viewBind.postEditText.setText(
                BoundsSafeSpannableStringBuilder(
                    "#${
                        arguments?.getString("topicValue") ?: ""
                    } "
                )
            )
            viewBind.postEditText.setSelection((viewBind.postEditText.text as SpannableStringBuilder).length)
        }
        // 获取传递过来的思想值
        if (!(arguments?.getString("postThought")).isNullOrEmpty()) {
            // When postThought is also given, this setText replaces the topic text, so postThought
            // wins.
            viewBind.postEditText.setText(BoundsSafeSpannableStringBuilder(arguments?.getString("postThought").toString()))
            viewBind.postEditText.setSelection((viewBind.postEditText.text as SpannableStringBuilder).length)
        }

        previousPage = arguments?.getString("previousPage", "")
            ?: "" // 获取传递过来的来源页tag
        // 获取传递过来的图片路径集合
        val imagePathsJsonString: String? = arguments?.getString("imagePaths")
        // A missing or empty "imagePaths" argument (the route passes "" for none) is an empty
        // list; each entry is used as both file path and cover path.
        val imageArray = JSONArray(imagePathsJsonString.orEmpty().ifEmpty { "[]" })
        if (imageArray.length() > 0) {
            for (i in 0 until imageArray.length()) {
                imageArray.getString(i).let {
                    // Each JSON entry serves as both file path and cover path; a non-JSON string
                    // makes the JSONArray constructor throw.
                    imageAdapter.addSingleFile(it, it)
                }
            }
        }
        // 显示底部功能栏
        viewBind.postEditText.postDelayed({
            // Delayed 150 ms before deciding between the album and keyboard focus.
            showBottomFunction()
        }, 150)
        // Defaults to "0" when absent; any present value must be an integer string, since toInt
        // throws otherwise.
        val postFrom = arguments?.getString(
            "post_from",
            "0"
        )?.toInt() ?: 0
        viewModel.postFrom = postFrom
        viewModel.closeOpenPage = arguments?.getString("closeOpenPage") ?: ""
        // 是否返回到发布页面
        viewModel.goPublishPage = arguments?.getString("goPublishPage", "true") == "true"
        // Sets the initial button state; with no text and no images it is disabled.
        updatePublishButton()
    }

    /**
     * Compared with the edit text's lineCount in the text watcher so padding is only redone on a
     * line-count change.
     */
    var previousLineCount = 0 // 上一次行数

    /**
     * 显示底部功能栏
     */
    private fun showBottomFunction() {
        val activity: FragmentActivity? = this.activity
        // The fragment may be detached by the time the 150 ms delay runs, so a null activity just
        // logs and stops.
        if (activity == null) {
            LogUtils.e(
                PAGE_NAME,
                "Activity is null or not a FragmentActivity"
            )
            return
        }
        // 获取传递过来的图片路径集合
        val imagePathsJsonString: String? = arguments?.getString("imagePaths")
        // Parses imagePaths again the same way as initView, with a missing or empty value meaning
        // an empty list.
        val imageArray = JSONArray(imagePathsJsonString.orEmpty().ifEmpty { "[]" })
        if (TrulyPermissionUtil.checkPermission(
                activity,
                RequestPermissionUtil.STORAGE_WRITE_READ_PERMISSIONS
            )
        ) {
            // The album opens only with storage permission, no postThought and no images; a
            // topicValue alone still opens it.
            if ((arguments?.getString("postThought")).isNullOrEmpty() && imageArray.length() == 0) {
                postQuickAlbumEvent()
            } else {
                // 已有传入内容,设置输入框的焦点
                viewBind.postEditText.requestFocus()
                // With content already present, the field is focused and the keyboard shown, and
                // the top bar gets the 50 dp margin instead of the album's 24 dp.
                InputUtil.showSoftInput(viewBind.postEditText)
                (activity as PostPublishActivity).setTopBarTopMargin(50.getDpToPx())
            }
        } else {
            // 设置输入框的焦点
            viewBind.postEditText.requestFocus()
            // Without the permission, the album is skipped and the screen falls back to typing
            // with the 50 dp top margin.
            InputUtil.showSoftInput(viewBind.postEditText)
            // 没有动态页快捷权限,设置输入框的焦点
            (activity as PostPublishActivity).setTopBarTopMargin(50.getDpToPx())
        }
    }

    /**
     * 动态页快捷权限事件
     */
    private fun postQuickAlbumEvent() {
        LogUtils.d(
            PAGE_NAME,
            "postQuickAlbumEvent:  totalHeight: $totalHeight, remainingHeight: $remainingHeight"
        )
        // Non-null cast, so this throws if called while detached; showBottomFunction checks for
        // null before calling here.
        val activity: FragmentActivity = this.activity as FragmentActivity
        if (TrulyPermissionUtil.checkPermission(
                activity,
                RequestPermissionUtil.STORAGE_WRITE_READ_PERMISSIONS
            )
        ) {
            (activity as PostPublishActivity).setTopBarTopMargin(24.getDpToPx())

            // The media service is looked up by name, and when the lookup returns null no album
            // opens, though the top margin has already been set to 24 dp.
            val mediaAbilityService = zap.of("MediaAbilityService") as IMediaAbilityService?
            mediaAbilityService?.let { service ->
                val bundle = Bundle()
                bundle.putString("fromWhere", "postPublish")
                bundle.putBoolean("isGalleryToday", false)
                bundle.putBoolean("onlyPhoto", false)
                bundle.putBoolean("showCamera", true)
                bundle.putBoolean("addPhoto", true)
                bundle.putInt("key_max_size", 9)
                bundle.putBoolean("needShowLiveDialog", false)
                bundle.putString("texture", "isEdit")
                // The sheet's peek height is the free space minus 48 dp. With remainingHeight 1174
                // and getDpToPx taken as returning its input, it is 1126.
                bundle.putInt("peekHeight", (remainingHeight - 48.getDpToPx()))
                bundle.putString("texture", "isEdit")
                bundle.putBoolean("cutOut", false)
                bundle.putParcelable(
                    "galleryInfo",
                    GalleryInfo(
                        showFolders = true,
                        showCamera = true,
                        showAllMedia = true,
                        showGifs = true,
                    )
                )
                // The album fragment is placed in post_publish_item_container, the container
                // updatePadding pads by totalHeight from the top.
                service.startFragment(
                    name = "post_publish_quick_album",
                    bundle = bundle,
                    id = R.id.post_publish_item_container
                )
            }
        } else {
            // 没有动态页快捷权限
            (activity as PostPublishActivity).setTopBarTopMargin(50.getDpToPx())
        }
    }

// onStart 添加监听
    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so keyboard tracking is active only while the
        // fragment is started.
        viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    override fun onStop() {
        super.onStop()
        viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
    }

    /**
     * 滚动到光标位置
     *
     * @param keyBoardHeight
     */
    private fun scrollToCursorPosition(keyBoardHeight: Int) {
        viewBind.postEditText.post {
            val selectionStart: Int = viewBind.postEditText.selectionStart
            val layout: Layout? = viewBind.postEditText.layout
            if (layout != null) {
                val line: Int = layout.getLineForOffset(selectionStart)
                val baseline: Int = layout.getLineBounds(line, null)
                viewBind.scrollView.smoothScrollTo(
                    0,
                    viewBind.postEditText.top + baseline - (keyBoardHeight + 20.getDpToPx())
                )
            }
        }
    }

    /**
     * 更新Padding
     *
     * @param paddingBottom 底部Padding 默认为0
     */
    private fun updatePadding(paddingBottom: Int = 0) {
        // With getDpToPx taken as returning its input, an edit-text height of 200, grid height 300
        // and screenHeight 1920 give postEditTextHeight 250, totalHeight 250+300+48 = 598 and
        // remainingHeight 1920-100-598-48 = 1174.
        var postEditTextHeight: Int =
            viewBind.postEditText.height + 50.getDpToPx()
        val recyclerViewHeight: Int = imageAdapter.getAdapterHeight()
        val recyclerViewPadding: Int = 14.getDpToPx()
        totalHeight =
            postEditTextHeight + recyclerViewHeight + 48.getDpToPx()
        remainingHeight =
            screenHeight - 100.getDpToPx() - totalHeight - 48.getDpToPx()
        // The top padding pushes the grid's first row down by postEditTextHeight; the sides and
        // bottom use the 14 dp padding.
        viewBind.recyclerView.setPadding(
            recyclerViewPadding,
            postEditTextHeight,
            recyclerViewPadding,
            recyclerViewPadding
        )
        // When the content overflows the screen and remainingHeight is 0 or less, the bottom
        // padding falls back to five times 14 dp, which is 70 at the same scale.
        val bottomPadding = if (remainingHeight > 0) remainingHeight else recyclerViewPadding * 5
        viewBind.postPublishItemContainer.setPadding(
            recyclerViewPadding,
            totalHeight,
            recyclerViewPadding,
            bottomPadding
        )
        viewBind.postPublishFloatingContainer.setPadding(
            recyclerViewPadding,
            totalHeight,
            recyclerViewPadding,
            bottomPadding
        )
        LogUtils.d(
            PAGE_NAME,
            "updatePadding: postEditTextHeight: $postEditTextHeight, recyclerViewHeight: $recyclerViewHeight, totalHeight: $totalHeight, remainingHeight: $remainingHeight, bottomPadding: $bottomPadding"
        )
    }

    /**
     * Delivered on the main thread, so adapter updates here are made on the UI thread. Event names
     * other than the two below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        when (event.name) {
            "CutVideoSuccess" -> {
                val eventDetail = event.body

                if (eventDetail != null) {
                    try {
                        LogUtils.d(
                            PAGE_NAME,
                            "onEvent: CutVideoSuccess : $eventDetail"
                        )
                        val eventDetailObject =
                            JSONObject(eventDetail.toString())
                        // getString throws when outputPath is missing, and the catch then logs
                        // instead of adding anything. A missing coverPath becomes "" and the file
                        // is still added.
                        val outputPath: String? =
                            eventDetailObject.getString("outputPath")
                        val coverFilePath: String? =
                            eventDetailObject.optString("coverPath", "")
                        if (outputPath != null && coverFilePath != null) {
                            imageAdapter.addSingleFile(outputPath, coverFilePath)
                        }
                    } catch (e: Exception) {
                        LogUtils.e(
                            PAGE_NAME,
                            "onEvent: CutVideoSuccess  error: ${e.message}"
                        )
                    }
                }
            }

            "EventDeleteVideo" -> {
                val eventDetail = event.body
                if (eventDetail != null) {
                    try {
                        // 将 JSON 字符串解析为 JSONObject
                        val jsonObject = JSONObject(eventDetail.toString())
                        // The video URL from the event body is parsed to a Uri and passed to the
                        // adapter for removal; a missing key is caught and logged.
                        val videoUrl = jsonObject.getString("ARG_VIDEO_URL")
                        imageAdapter.deleteSingleFile(Uri.parse(videoUrl))
                    } catch (e: Exception) {
                        LogUtils.e(
                            PAGE_NAME,
                            "onEvent: EventDeleteVideo  error: ${e.message}"
                        )
                    }
                }
            }
        }
    }

    private fun clickCheck(actionId: String = "") {
        // Sends a click-tracking event for page PageEditPost, card post_card, with the given
        // action_id.
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage("PageEditPost").setCard("post_card")
                .addParams("action_id", actionId).build()
        }
    }

    /**
     * 隐藏编辑框的软键盘
     */
    fun hideEditTextSoftInput() {
        // Hides the keyboard and drops focus from the edit text, so a later requestFocus is needed
        // to type again.
        hideKeyboard(this)
        viewBind.postEditText.clearFocus()
    }

    /**
     * 发布
     */
    fun publish() {
        // A user status of 200 shows the global_toast_account_banned string and 300 shows
        // global_toast_account_frozen; either way nothing is published.
        if (UserInfoServiceManager.getUserStatus() == 200) {
            ToastUtils.show(Util.getString(R.string.global_toast_account_banned))
            return
        }
        if (UserInfoServiceManager.getUserStatus() == 300) {
            ToastUtils.show(Util.getString(R.string.global_toast_account_frozen))
            return
        }
        // After tracking, the trimmed text, the adapter's ordered image copies and the item view's
        // address bean go to viewModel.publish, and finish is called as soon as that call returns.
        clickCheck("ensure")
        // 编辑框文字内容
        val content: String = viewBind.postEditText.text.toString().trim()

        // 调用viewModel的发布方法
        viewModel.publish(
            content,
            imageAdapter.getOrderedCopiedImageModels(),
            viewBind.postPublishItemView.postAddressFloating.locationAliasItemBean
        )
        // 关闭当前页面
        activity?.finish()
    }

    /**
     * 返回
     */
    fun onBackPressed() {
        // Back first closes an open topic list and stops there, so a second back is needed to
        // reach the exit dialog.
        if (viewBind.postPublishFloatingView.postTopicFloating.isTopicListViewVisible()) {
            viewBind.postPublishFloatingView.postTopicFloating.collapseTopicListView()
            return
        }
        showExitDialog(activity as FragmentActivity)
    }

    /**
     * 显示退出弹出框
     */
    fun showExitDialog(activity: FragmentActivity) {
        clickCheck("close")
        // viewModel.back runs before the emptiness check, so it is called whether or not the
        // dialog appears.
        viewModel.back()

        // The check uses untrimmed text, so whitespace-only text with no images still shows the
        // dialog instead of finishing.
        if (viewBind.postEditText.text?.isEmpty() == true && imageAdapter.getImageSize() == 0) {

            activity.finish()

            return
        }

        // Request code 10 identifies this dialog in both listener callbacks, and no cancel view is
        // shown, leaving only confirm and think-again.
        val dialog = SystemDialog.create(activity.supportFragmentManager)
        dialog.setTitle(activity.getString(R.string.content_post_exit_popup_title))
            .setContent(activity.getString(R.string.content_post_exit_popup_intro))
            .showCancelView(false)
            .setPositive(activity.getString(R.string.content_post_exit_popup_confirm))
            .setNegative(activity.getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(10).setListener(object : OnDialogPositiveListener {
                // Confirm tracks confirm_exit, finishes the activity and dismisses with state loss
                // allowed, since the activity is finishing.
                override fun onPositiveButtonClicked(requestCode: Int) {
                    clickDialog("confirm_exit")
                    activity.finish()
                    dialog.dismissAllowingStateLoss()
                }
            }).setListener(object : OnDialogNegativeListener {
                // Think-again tracks cancel and only dismisses, keeping the draft.
                override fun onNegativeButtonClicked(requestCode: Int) {
                    clickDialog("cancel")
                    dialog.dismissAllowingStateLoss()
                }

            }).show(activity)
        // Records the exit popup's exposure after show is called.
        LocalTrack.viewDialog {
            LocalTrack.Builder().setCard("exit_page_popup").setPage("PageEditPost").build()
        }
    }

    private fun clickDialog(actionId: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder().setPage("PageEditPost").setCard("exit_page_popup")
                .addParams("action_id", actionId).build()
        }
    }

    override fun onKeyBoardShow(keyBoardHeight: Int, totalBottom: Int) {
        // Stores the keyboard height and focuses the field so the visible cursor follows the
        // keyboard.
        this.keyBoardHeight = keyBoardHeight
        viewBind.postEditText.requestFocus()
        viewBind.postEditText.setCursorVisible(true)

        // The scroll area fills the space above the keyboard: a 2000 screen, 800 keyboard,
        // tapBarHeight 98 and status bar 40 give 2000-800-98+40 = 1142.
        viewBind.scrollView.layoutParams.height =
            DensityUtil.getScreenHeight() - keyBoardHeight - tapBarHeight + ImmersionBar.getStatusBarHeight(
                this
            )
        viewBind.scrollView.requestLayout()
        LogUtils.d(
            "onKeyBoardShow",
            "ScreenHeight():${DensityUtil.getScreenHeight()}   keyBoardHeight: $keyBoardHeight, totalBottom: $totalBottom   avigationBarHeight(this) : ${
                ImmersionBar.getNavigationBarHeight(
                    this
                )
            }   scrollView.layoutParams.height: ${viewBind.scrollView.layoutParams.height}"
        )
    }

    override fun applyWindow(): Window? {

        // Returns null while the fragment is detached from an activity.
        return activity?.getWindow()
    }

    override fun onKeyBoardHide() {

        // Without a keyboard, the height becomes screen minus tapBarHeight plus the navigation and
        // status bar heights.
        viewBind.scrollView.layoutParams.height =
            DensityUtil.getScreenHeight() - tapBarHeight + ImmersionBar.getNavigationBarHeight(this) + ImmersionBar.getStatusBarHeight(
                this
            )
        viewBind.scrollView.requestLayout()

        // Hiding the keyboard also closes an open topic list.
        if (viewBind.postPublishFloatingView.postTopicFloating.isTopicListViewVisible()) {
            viewBind.postPublishFloatingView.postTopicFloating.collapseTopicListView()
        }
    }

    override fun onBackEvent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers with EventBus in onCreate, before initView; onDestroy performs the matching
        // unregister.
        init()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // imageAdapter may never have been created if initView ran without an activity, and
        // reading an unset lateinit would throw.
        if (this::imageAdapter.isInitialized) {
            imageAdapter.onDestroy()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Mirrors onStart and onStop for fragments shown or hidden in place, so a hidden page does
        // not react to layout changes.
        if (hidden) {
            viewBind.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutChange)
        } else {
            viewBind.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutChange)
        }
    }

    override fun onLocationCleared() {
        // Clears the address on both views because publish reads the bean from the item view,
        // while either view can display it.
        viewBind.postPublishFloatingView.postAddressFloating.locationAliasItemBean = null
        viewBind.postPublishItemView.postAddressFloating.locationAliasItemBean = null
    }

    /**
     * 更新发布按钮
     */
    private fun updatePublishButton() {
        (activity as PostPublishActivity).updateBtnSendEnable(enablePublishButton())
    }

    /**
     * 启用发布按钮
     *
     * @return true: 启用, false: 禁用
     */
    private fun enablePublishButton(): Boolean {
        // Counts code points of the trimmed text, as the title does, so an emoji counts as one
        // toward the limit.
        val currTextLength =
            viewBind.postEditText.text.toString().trim().codePointCount(
                0, viewBind.postEditText.text.toString().trim().length
            )
        return when {
            // With media attached, text may be empty but must stay under 1001 code points. Without
            // media, 1 to 1000 are required: 0 or 1001 disables the button.
            imageAdapter.getImageSize() > 0 -> currTextLength >= 0 && currTextLength < 1001
            else -> currTextLength in 1..1000
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoOperateEvent(even: PhotoOperateEvent) {
        // Removes the grid item at the position carried by the event.
        imageAdapter.removeItem(even.currentPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedAddress(even: LocationAliasItemEventBusBean) {
        // The selected address is set on both views so they always show the same bean.
        viewBind.postPublishItemView.postAddressFloating.locationAliasItemBean = even
        viewBind.postPublishFloatingView.postAddressFloating.locationAliasItemBean = even
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedPicture(even: GalleryResultEvent) {
        // Events not marked isUse are ignored entirely.
        if (!even.isUse) {
            return
        }
        if (even.isClear) {
            // isClear empties the grid before anything else, so clear plus an empty selection
            // leaves an empty, refreshed grid.
            imageAdapter.clearAllFiles()
        }
        // An empty selection only refreshes the grid and stops here, after any clear.
        if (even.selectedList.isEmpty()) {
            imageAdapter.notifyDataSetChanged()
            return
        }
        // 判断是否替换列表路劲
        if (even.isReplace) {
            // isReplace swaps files using selectedListPair instead of appending the selection.
            imageAdapter.replaceFile(even.selectedListPair)
        } else {
            for (pair in even.selectedList) {
                // Each pair's second value serves as both file path and cover path.
                imageAdapter.addSingleFile(pair.second, pair.second)
            }
        }
    }
}
