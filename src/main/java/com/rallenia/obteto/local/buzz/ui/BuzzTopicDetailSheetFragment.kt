/*
 * Shows a buzz topic as a bottom-sheet dialog: a header card with the topic details, then a
 * two-column grid of the topic's records, paged by a cursor. newInstance packs the topic id,
 * title, list flag and previous page into arguments, and onCreate reads them back. When the view
 * is created, initView, initObserver, initDate and initClickListener run in that order.
 * BuzzTopDetailViewModel results flow through initObserver into the adapter, and lastId holds the
 * cursor that tells a first load from a load-more. The isShowList flag picks the sheet height,
 * paging, the placeholder card and what the participate button does. That button goes through
 * MapViewModel's permission flow.
 */
package com.rallenia.obteto.local.buzz.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.UiThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.BoundsSafeSpannableStringBuilder
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.parseOtherValue
import com.rallenia.obteto.common.utils.parseTypeArray
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.LoadingDialog
import com.rallenia.obteto.databinding.FragmentBuzztopicDetailLayoutBinding
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.withLifecycle
import com.rallenia.obteto.local.analysis.BuzzAnalyticsHelper
import com.rallenia.obteto.local.buzz.BuzzTopDetailViewModel
import com.rallenia.obteto.local.buzz.adapter.BuzzFlowAdapter
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.BuzzWrapper
import com.rallenia.obteto.local.buzz.bean.isSupportType
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.map.viewmodel.MapViewModel
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.local.view.EXPOSURE_TYPE
import com.rallenia.obteto.local.view.RVItemExposureListener
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.ralvifen.local.landmark.view.CornerRadiusFrameLayout
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import kotlinx.coroutines.flow.asSharedFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import utils.VerticalImageSpan
import zap.XEventService
import java.io.Serializable

/**
 * The sheet container, its behavior and the binding are lazy, so they are first touched in
 * onCreateView and onStart, after onCreateDialog has built the dialog.
 */
class BuzzTopicDetailSheetFragment : BottomSheetDialogFragment() {
    private var mTopicId = ""

    private var mPreviousPage = ""

    private var mTopicTitle = ""

    /**
     * True gives the tall sheet with load-more paging; false gives the short sheet with a single
     * page.
     */
    private var isShowList = false

    /**
     * The paging cursor. Empty means the next response is treated as a first load; after each
     * response it becomes that response's last_id.
     */
    private var lastId = ""

    private val viewModel by viewModels<BuzzTopDetailViewModel>()

    private val adapter by lazy { BuzzFlowAdapter() }

    private val gridLayoutSpanCount = 2
    private lateinit var vsNetworkError: ViewStub
    /**
     * Expanded state of the header's topic detail. It is toggled by the open/close child view and
     * copied into the header model's topicDetail.
     */
    private val isExpand = MutableLiveData(false)

    /**
     * Holds one of the TYPE_* constants. It starts at TYPE_INIT_ALLOW_PARTICIPATE, which keeps the
     * participate entrance hidden until insertTopLayoutData sets the topic status.
     */
    private val isAllowParticipate = MutableLiveData(-1)

    private val mapViewModel by viewModels<MapViewModel>()

    private val loadingDialog: LoadingDialog? by lazy {
        context?.let { LoadingDialog(it) }
    }

    private val analyticsHelper: BuzzAnalyticsHelper by lazy {
        BuzzAnalyticsHelper("PageBuzzTopicFeed", "84")
    }

    private val footerView by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_status_list_no_more_footer, null)
    }

    /**
     * Reports grid items that come on screen, with the ONE_PX exposure type, to the analytics
     * helper.
     */
    private val exposeListener by lazy {
        return@lazy  RVItemExposureListener(
            binding.rvContent,
            object : RVItemExposureListener.IOnExposureListener {
                override fun onExposure(position: Int) {
                    // The position is checked against the current data so that positions of footer
                    // views, or positions left over after a removal, never reach getItem.
                    if (adapter.data.size > 0 && position < adapter.data.size) {
                        analyticsHelper.onExposure(adapter.getItem(position))
                    }
                }

                override fun onUpload(exposureList: List<Int>?): Boolean = true
            } ,
            EXPOSURE_TYPE.ONE_PX
        )
    }
    companion object {
        const val TYPE_INIT_ALLOW_PARTICIPATE = -1

        const val TYPE_NO_ALLOW_PARTICIPATE = 0

        const val TYPE_ALLOW_PARTICIPATE = 1

        const val IS_SHOW_LIST = "is_show_list"

        const val TOPIC_ID = "topic_id"

        const val TOPIC_TITLE = "topic_title"

        const val PREVIOUS_PAGE = "previousPage"
        fun newInstance(
            topicId: String,
            topicTitle: String,
            isShowList: Boolean,
            previousPage: String,
        ): BuzzTopicDetailSheetFragment {
            val pairs = arrayOf<Pair<String, Any?>>(
                TOPIC_ID to topicId,
                IS_SHOW_LIST to isShowList,
                TOPIC_TITLE to topicTitle,
                PREVIOUS_PAGE to previousPage,
            )
            // Creates the fragment through the class's no-arg constructor by reflection, then
            // attaches the bundle built below.
            val fragment = BuzzTopicDetailSheetFragment::class.java.newInstance()
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    // All four arguments here are String or Boolean, so only the CharSequence and
                    // Boolean branches run. A String stored with putCharSequence is still a
                    // String, so getString in onCreate reads it back.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> parseTypeArray(value, key, bundle)
                    is Serializable -> bundle.putSerializable(key, value)
                    else -> parseOtherValue(value, key, bundle)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by lazy { FragmentBuzztopicDetailLayoutBinding.inflate(layoutInflater) }
    /**
     * Looks up the Material sheet view by id inside the dialog's layout. It fails if accessed
     * before the dialog exists or if the dialog's layout lacks R.id.super_bottom_sheet.
     */
    private val sheetContainer by lazy {
        dialog?.findViewById<CornerRadiusFrameLayout>(R.id.super_bottom_sheet)!!
    }
    private val behavior by lazy { BottomSheetBehavior.from(sheetContainer) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become an empty string or false. An empty topic id makes onViewCreated
        // dismiss the sheet.
        mTopicId = arguments?.getString(TOPIC_ID) ?: ""
        isShowList = arguments?.getBoolean(IS_SHOW_LIST) ?: false
        mPreviousPage = arguments?.getString(PREVIOUS_PAGE) ?: ""
        mTopicTitle = arguments?.getString(TOPIC_TITLE) ?: ""
    }

    /**
     * Supplies the custom dialog class with the sheet theme; sheetContainer is found inside the
     * layout this dialog builds.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BuzzTopicDetailBottomSheetDialog(requireContext(), R.style.superBottomSheetDialog)
    }

    /**
     * Reads a float dimension resource, which can't be fetched as a plain dimension, through
     * TypedValue with references resolved.
     */
    private val dim: Float
        get() {
            val outValue = TypedValue()
            resources.getValue(R.dimen.super_bottom_sheet_dim, outValue, true)
            return outValue.float
        }

    /**
     * In list mode the sheet is the real screen height minus getDpToPx(53), or 760dp when there is
     * no context; otherwise it is 390dp. iniBottomSheetUiComponents uses this value for the peek
     * height, the minimum height and the window height.
     */
    private val peekHeight: Int
        get() {
            return if (isShowList) {
                if (context != null) ScreenUtils.getRealScreenHeight(context!!) - getDpToPx(53) else DensityUtil.dp2px(760f)
            } else {
                DensityUtil.dp2px(390f)
            }
        }
    private val cornerRadius: Float
        get() = DensityUtil.dp2px(20f).toFloat()


    @SuppressLint("NewApi")
    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog window is made transparent so that only the rounded sheet container shows,
        // with the resource dim behind it.
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(dim)
            }
        }
        onCreateViewInsets()
        return binding.root
    }

    private var insetTop = 0

    private var insetBottom = 0

    /**
     * Records the system bar insets each time they are applied, and returns them unconsumed so
     * child views still receive them.
     */
    private fun onCreateViewInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val sysWindow = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetBottom = sysWindow.bottom
            insetTop = sysWindow.top
            insets
        }
    }

    /**
     * Dismisses the loading dialog so it doesn't stay on screen after the sheet's view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingDialog?.dismiss()
    }

    /**
     * Dragging the sheet fully down puts it in STATE_HIDDEN; cancelling the dialog then removes
     * the empty dialog window as well.
     */
    private val callback: BottomSheetCallback by lazy {
        object : BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog?.cancel()
                }
            }

            override fun onSlide(sheet: View, slideOffset: Float) {
                // Do nothing
            }
        }
    }

    /**
     * The callback is only attached between onResume and onPause, so the add and remove calls stay
     * paired.
     */
    override fun onPause() {
        behavior.removeBottomSheetCallback(callback)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        behavior.addBottomSheetCallback(callback)
        exposeListener.resumeExpose()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        iniBottomSheetUiComponents()
    }

    /**
     * Runs on every onStart and reapplies the corner radius, heights and bottom gravity, because
     * the window layout depends on peekHeight.
     */
    @UiThread
    private fun iniBottomSheetUiComponents() {
        sheetContainer.setCornerRadius(cornerRadius)
        behavior.peekHeight = peekHeight
        sheetContainer.minimumHeight = behavior.peekHeight
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, peekHeight)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 没有topicid直接关闭页面
        if (mTopicId.isEmpty()) {
            dismiss()
            return
        }
        analyticsHelper.setTopic(mTopicId , mTopicTitle)
        lifecycle.addObserver(analyticsHelper)
        // On the bus while the sheet's view lives.
        EventBus.getDefault().withLifecycle(viewLifecycleOwner.lifecycle, this)
        // initView must run first because it assigns the vsNetworkError lateinit that the failure
        // observer uses. initDate then starts the first request.
        initView()
        initObserver()
        initDate()
        initClickListener()
    }

    private fun initClickListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            when{
                view.id == R.id.tv_open_close -> {
                    // A click is tracked only when expanding from the collapsed state, not when
                    // collapsing.
                    if (isExpand.value == false) {
                        LocalTrack.clickWidget {
                            LocalTrack.Builder()
                                .setPage("PageBuzzTopicFeed")
                                .setCard("topic_detail")
                                .build()
                        }
                    }
                    // Flips the flag, writes the result into the clicked item's topicDetail and
                    // redraws just that row. Rows without topicDetail are left unchanged.
                    isExpand.value = !isExpand.value!!
                    adapter.data[position].topicDetail?.let {
                        it.isExpand = isExpand.value!!
                        adapter.notifyItemChanged(position)
                    }
                }
                // The reward-rule dialog opens only when the clicked item has non-empty reward
                // rules.
                view.id == R.id.tv_prize || view.id == R.id.iv_prize -> {
                    adapter.data[position].topicDetail?.rewardInfo?.let {
                        if (!it.rewardRules.isNullOrEmpty()) {
                            showRuleDialog(it.rewardRules)
                        }
                    }
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val buzzEntity = adapter.getItem(position)
            // Only itemType 0 rows are buzz records; header and placeholder rows ignore clicks.
            // The analytics click is recorded before the isSupportType check, so unsupported
            // records are still counted.
            if (buzzEntity.itemType != 0) return@setOnItemClickListener
            analyticsHelper.clickItem(buzzEntity)
            if (!buzzEntity.isSupportType()) return@setOnItemClickListener
            val bundle = Bundle()
            bundle.putString("buzz_id", buzzEntity.buzz_id)
            bundle.putString("bon_index_id", buzzEntity.bon_index_id)
            bundle.putString("buzz_userid", buzzEntity.userid)
            bundle.putString("buzz_topic_id", mTopicId)
            bundle.putString("trans_info", buzzEntity.trans_info)
            // If a BuzzDetailActivity is already in the back stack, the sheet is dismissed before
            // the new detail screen starts.
            if (AppStateObservable.isActivityInStack(BuzzDetailActivity::class.java)) {
                dismiss()
            }
            BuzzDetailActivity.start(requireContext(), bundle)
        }
        binding.llArEntrance.setOnSafeClickListener {
            // A null value ends the click. Any value other than TYPE_ALLOW_PARTICIPATE, including
            // 0 and the initial -1, falls to the toast branch, though the observer shows the
            // entrance only for 0 or 1.
            val allowParticipate = isAllowParticipate.value ?: return@setOnSafeClickListener
            when (allowParticipate) {
                //允许参与
                TYPE_ALLOW_PARTICIPATE -> {
                    // A user status of 200 or 300 shows its own toast and stops before any
                    // permission request.
                    if (UserInfoServiceManager.getUserStatus() == 200) {
                        context?.let {
                            ToastUtils.show(it.getString(R.string.secruity_default_toast_muted))//账号已被禁言
                        }
                        return@setOnSafeClickListener
                    }
                    if (UserInfoServiceManager.getUserStatus() == 300) {
                        context?.let {
                            ToastUtils.show(it.getString(R.string.secruity_default_toast_freezed))//账号已被封禁
                        }
                        return@setOnSafeClickListener
                    }
                    context?.let {
                        // Only asks MapViewModel to show the permission dialog. The outcome
                        // arrives through permissionFlow, which is collected in initObserver.
                        mapViewModel.showRequestPermissionDialog()
                    }
                }
                // 不允许参与
                else -> {
                    context?.let {
                        ToastUtils.show(it.getString(R.string.map_map_buzztopic_bottom_endbio))
                    }
                }
            }
        }
    }

    /**
     * Resets the cursor, so the response is handled as a first load. It is also used by the retry
     * button and by block-status events.
     */
    private fun initDate() {
        lastId = ""
        viewModel.getBuzzTopicDetail(mTopicId, lastId, isShowList)
    }

    private fun initObserver() {
        // One handler covers both the first page and load-more pages, choosing between them by
        // whether lastId is still empty when the response arrives.
        viewModel.getBuzzTopicDetailLiveData().observe(viewLifecycleOwner) {
            var hasAr = false
            binding.refreshLayout.finishLoadMore()
            // 如果lastid是空就是首次加载
            if (TextUtils.isEmpty(lastId)) {
                // A first load clears footers and the error view and adds the header card (and, if
                // needed, the placeholder) to the records before they reach the adapter.
                adapter.removeAllFooterView()
                vsNetworkError.makeGone()
                binding.refreshLayout.makeVisible()
                insertTopLayoutData(it)
                // hasAr is true when the records hold a placeholder card (itemLayoutType 2). It is
                // checked only on first loads and decides whether the no-more footer is added.
                hasAr = it.records?.any { it.itemLayoutType == 2 } ?: false
            }
            loadingDialog?.dismiss()
            if (lastId.isEmpty()) {
                adapter.setList(it.records)
            } else {
                it.records?.let { it1 -> adapter.addData(it1) }
            }
            // 如果是nocursor说明没有更多数据了
            if (TextUtils.isEmpty(it.last_id)) {
                // An empty last_id ends paging. In list mode the no-more footer is added unless
                // the placeholder card is shown; outside list mode nested scrolling is switched
                // on.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                if (isShowList) {
                    // 如果有ar状态就不添加尾布局
                    if(!hasAr){
                        adapter.setFooterView(footerView)
                    }

                } else {
                    binding.rvContent.isNestedScrollingEnabled = true
                }
                binding.refreshLayout.refreshFooter?.getView()?.visibility = View.GONE
            } else {
                // More pages remain, so the no-more state and footer are undone in case an earlier
                // response set them.
                binding.refreshLayout.resetNoMoreData()
                binding.refreshLayout.refreshFooter?.getView()?.visibility = View.VISIBLE
                if (isShowList) {
                    adapter.removeFooterView(footerView)
                }
            }
            // Updated last, because the branches above read lastId to tell a first load from a
            // load-more.
            lastId = it.last_id
        }
        viewModel.getBuzzTopicDetailFailureLiveData().observe(viewLifecycleOwner) {
            // Empty messages are ignored, so an empty string posted to this LiveData doesn't
            // trigger error handling.
            if (TextUtils.isEmpty(it)) return@observe
            loadingDialog?.dismiss()
            // A failed first load hides the list and the entrance and shows the retry layout. A
            // failed page load only shows the message as a toast and keeps the loaded items.
            if (lastId.isEmpty()) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.makeGone()
                binding.llArEntrance.makeGone()
                showFirstRequestError()
            } else {
                binding.refreshLayout.finishLoadMore()
                ToastUtils.show(it)
            }
        }
        // 1 shows the active entrance with its icon, 0 shows the ended style without the icon, and
        // any other value hides the entrance.
        isAllowParticipate.observe(viewLifecycleOwner) {
            when (it) {
                TYPE_ALLOW_PARTICIPATE -> {
                    binding.llArEntrance.makeVisible()
                    context?.let {
                        binding.llArEntrance.makeVisible()
                        binding.acivBuzztopicAr.makeVisible()
                        binding.llArEntrance.background = AppCompatResources.getDrawable(it, R.drawable.bg_0000000_r_50)
                        binding.tvAr.text = it.getString(R.string.map_map_buzztopic_bottom_attend)
                        binding.tvAr.setTextColor(it.getColor(R.color.color_00ff99))
                    }
                }
                TYPE_NO_ALLOW_PARTICIPATE -> {
                    binding.llArEntrance.makeVisible()
                    context?.let {
                        binding.llArEntrance.makeVisible()
                        binding.acivBuzztopicAr.makeGone()
                        binding.llArEntrance.background = AppCompatResources.getDrawable(it, R.drawable.bg_e7e7e7_r_50)
                        binding.tvAr.text = it.getString(R.string.map_map_buzztopic_bottom_end)
                        binding.tvAr.setTextColor(it.getColor(R.color.color_0b0b0b_40))
                    }
                }
                else -> {
                    binding.llArEntrance.makeGone()
                }
            }
        }
        // A granted permission leads to one of two paths. List mode opens the AR scene with the
        // topic id and title. Otherwise the sheet posts kParticipateInTheTopic with the same topic
        // data and closes. Both paths then track the join click.
        collectShareFlow(mapViewModel.permissionFlow.asSharedFlow()) {
            // 有权限
            if (it) {
                //ar页面
                if(isShowList){
                    val obj = JSONObject()
                        .put("targetSubmodule", "ar")
                        .put(
                            "topic_item", JSONObject()
                                .put("topic_id",mTopicId)
                                .put("topic_title",mTopicTitle)
                        )
                    UnityCommonContainerActivity.open("ARScene", obj)
                }else{
                    val obj = JSONObject().put("topic_item", JSONObject().put("topic_id",mTopicId).put("topic_title",mTopicTitle))
                    val event = XBaseEvent("kParticipateInTheTopic", obj)
                    XEventService.postEvent(event)
                    dismiss()
                }
                LocalTrack.clickWidget {
                    LocalTrack.Builder()
                        .setPage("PageBuzzTopicFeed")
                        .setCard("join_topic")
                        .build()
                }
            }
        }
    }

    /**
     * Pull-to-refresh is off. Load-more, including automatic load-more, is on only in list mode
     * and sends the current cursor.
     */
    private fun initRefresh() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableAutoLoadMore(isShowList)
        binding.refreshLayout.setEnableLoadMore(isShowList)
        binding.refreshLayout.setOnLoadMoreListener {
            analyticsHelper.report()
            viewModel.getBuzzTopicDetail(mTopicId, lastId, isShowList)
        }
    }

    private fun initView() {
        // Posted so that the loading dialog is shown after the current layout pass, once the view
        // is attached.
        binding.rvContent.post {
            loadingDialog?.show()
        }
        initRefresh()
        binding.llArEntrance.makeGone()
        val gridManager = GridLayoutManager(context, gridLayoutSpanCount)
        setGridLayoutManagerSpanSizeLookup(gridManager)
        binding.rvContent.layoutManager = gridManager
        binding.rvContent.adapter = adapter
        if (mTopicTitle.isNotNullOrEmpty())
            drawBuzzTopicTitleLeftIcon(mTopicTitle)
        // Assigned here so that the observers and showFirstRequestError, which run later, find the
        // stub.
        vsNetworkError = binding.vsNetworkError
    }

    // itemType 为 1 或 2 的条目占满整行
    private fun setGridLayoutManagerSpanSizeLookup(gridManager: GridLayoutManager) {
        // With two spans, rows of itemType 1 or 2 take both columns. Every other row takes one
        // column, so records fill two per row.
        gridManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past the data, such as footer views, get a span of 1 instead of
                // calling getItem out of range.
                if (adapter.data.size <= position)
                    return 1
                val itemViewType = adapter.getItem(position).itemType
                return if (itemViewType == 1 || itemViewType == 2) {
                    gridLayoutSpanCount
                } else {
                    1
                }
            }
        }
    }

    private fun insertTopLayoutData(buzzWrapper: BuzzWrapper) {
        // Without topicDetail the records are left untouched and the participate state keeps its
        // previous value.
        buzzWrapper.topicDetail?.let { buzzTopicDetail ->
            isAllowParticipate.value = buzzTopicDetail.topicStatus
            buzzTopicDetail.showList = isShowList
            buzzWrapper.records?.let {
                val buzzModel = BuzzModel()
                buzzModel.topicDetail = buzzTopicDetail
                buzzModel.itemLayoutType = 1
                // The header card goes in at index 0 of the response's own list. If it is then the
                // only item and list mode is on, a placeholder card (itemLayoutType 2) follows it.
                // For example, a list-mode response with zero records ends up as [header,
                // placeholder].
                it.add(0, buzzModel)
                if (it.size == 1 && isShowList) {
                    it.add(BuzzModel().apply { itemLayoutType = 2 })
                }
            } ?: let {
                val records = arrayListOf<BuzzModel>()
                val buzzModel = BuzzModel()
                buzzModel.topicDetail = buzzTopicDetail
                buzzModel.itemLayoutType = 1
                records.add(buzzModel)
                if (isShowList)
                    records.add(BuzzModel().apply { itemLayoutType = 2 })
                buzzWrapper.records = records
            }
        }
    }

    /**
     * Prefixes the title with the tag text and then covers the tag with an 18dp icon, so the icon
     * sits inline before the topic name.
     */
    private fun drawBuzzTopicTitleLeftIcon(buzzTopicName: String) {
        val drawImgTag = "BuzzTopicTitle ";
        val buzzTopicDetailTitle = "$drawImgTag$buzzTopicName"
        context?.let { theContext ->
            val spanString = BoundsSafeSpannableStringBuilder(buzzTopicDetailTitle)
            // 用图标替换占位文字 "BuzzTopicTitle"
            ContextCompat.getDrawable(theContext, R.drawable.icon_buzztopic_detauk_title_left)?.apply {
                setBounds(0, 0, 18f.getDpToPx().toInt(), 18f.getDpToPx().toInt())
            }.let {
                // "BuzzTopicTitle" is 14 characters, so the span from 0 to 14 replaces exactly the
                // tag word and keeps the space before the name.
                spanString.setSpan(VerticalImageSpan(it), 0, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.tvBuzztopicTitle.text = spanString
        }
    }

    /**
     * Fills the error stub with a centered message and a retry button that shows the loading
     * dialog and restarts the first load. The top padding is 37dp in list mode and 24dp otherwise.
     */
    private fun showFirstRequestError() {
        try {
            // A ViewStub can inflate only once. A later failure throws here, and the catch makes
            // the stub visible instead, which shows the layout inflated the first time.
            val errorLayout = vsNetworkError.inflate()
            val isBusTab = isShowList
            errorLayout.findViewById<LinearLayout>(R.id.error_layout).gravity = Gravity.CENTER_HORIZONTAL
            val dp = if (isBusTab) 37f else 24f
            activity?.applicationContext?.let {
                errorLayout.findViewById<LinearLayout>(R.id.error_layout).setPadding(0, ScreenUtils.dp2px(it, dp), 0, 0)
            }
            errorLayout.findViewById<TextView>(R.id.tv_error).setText(R.string.global_toast_server_popup_error)
            errorLayout.findViewById<View>(R.id.request_retry).setOnSafeClickListener {
                loadingDialog?.show()
                initDate()
            }
        } catch (e: Exception) {
            vsNetworkError.makeVisible()
        }
    }

    /**
     * Receives events only while the view lifecycle keeps this fragment registered on the
     * EventBus.
     */
    @Subscribe()
    fun onEvent(event: XBaseEvent) {
        // 第二张卡删除以后补一个ar状态卡片
        if (event.name == "kBuzzDeleteNotification") {
            event.body.let {
                val buzzId = (it as JSONObject).optString("buzz_id")
                // Removes the first item whose buzz_id matches. In list mode, if only the header
                // is left, the placeholder card is added back, matching what insertTopLayoutData
                // does for an empty first page.
                val buzzModel = adapter.data.firstOrNull { it.buzz_id == buzzId }
                buzzModel?.let {
                    adapter.remove(it)
                    if (adapter.data.size == 1 && isShowList) {
                        adapter.addData(BuzzModel().apply { itemLayoutType = 2 })
                    }
                }
            }
        } else if (event.name == "blockStatusDidChangeNotification") {
            event.body.let {
                // 如果blockStatus是true的话刷新数据
               if ((it as JSONObject).optBoolean("block_status")) {
                   // A true block_status reloads the topic from the first page.
                   initDate()
               }
            }
        }
    }

    /**
     * Shows the reward rules in a system dialog that has only a positive button and dismisses
     * itself, then tracks the reward_rule click.
     */
    private fun showRuleDialog(content: String?) {
        val dialog = SystemDialog.create(activity?.supportFragmentManager)
        dialog.setTitle(activity?.getString(R.string.map_ar_buzztopic_popup_rewardrules))
            .addContentView(createPrivacyView(activity, content, dialog.contentInnerView), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            .setPositive(com.rallenia.obteto.extend.getString(R.string.global_popupbutton_general_center_known))
            .showCancelView(false)
            .autoDismiss(true).show(activity)
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageBuzzTopicFeed")
                .setCard("reward_rule")
                .build()
        }
    }

    private fun createPrivacyView(context: FragmentActivity?, content: String?,
                                           contentInnerView: RelativeLayout?): View {
        // With a non-null container, inflate attaches the layout to it and returns the container,
        // and tv_content is then looked up inside that container.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_buzztopic_rule_layout, contentInnerView)
        view.findViewById<TextView>(R.id.tv_content).text = content
        return view
    }
}
