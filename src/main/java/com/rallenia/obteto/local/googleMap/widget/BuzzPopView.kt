/*
 * Runs a map bottom-sheet panel that hosts four child fragments in one container and shows one of
 * them at a time: gift detail, battery detail, nearby buzz and target buzz. It sizes the sheet
 * through a BottomSheetBehavior's peek height, half-expanded ratio and expanded offset. Call
 * bindFragment first, because the fragments and the topic observer need the host fragment; the
 * behavior is found on attach when the parent is a CoordinatorLayout. setTranslateTopView adds an
 * optional topic header whose fold and expand state, kept in expandState, changes minHeight and
 * defaultHeight. The show methods set isPending for detail views, and closing or showing buzz
 * returns to the default geometry.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.inflate
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.local.buzz.bean.Topic
import com.rallenia.obteto.local.buzz.ui.BuzzTopicDetailSheetFragment
import com.rallenia.obteto.local.googleMap.adapter.BuzzTopicAdapter
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster
import com.rallenia.obteto.local.googleMap.bean.MapBatteryBean
import com.rallenia.obteto.local.googleMap.bean.MapBuzzBean
import com.rallenia.obteto.local.googleMap.fragment.AMapFragment
import com.rallenia.obteto.local.googleMap.fragment.BatteryDetailFragment
import com.rallenia.obteto.local.googleMap.fragment.BuzzPopFragment
import com.rallenia.obteto.local.googleMap.fragment.GiftDetailFragment
import com.rallenia.obteto.local.widget.UpRollView
import com.rallenia.obteto.track.LocalTrack
import utils.AppStateObservable

/**
 * Implements the adapter click interface so that taps in the topic list adapter and in the roll
 * view both reach onBuzzTopicItemClick.
 */
class BuzzPopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    BuzzTopicAdapter.BuzzTopicAdapterClick {

    private var closeIcon: ImageView
    private var rollView: UpRollView? = null
    /**
     * Its top margin is set to -28.dp while the topic header shows and to 0 while a detail view
     * hides the header.
     */
    private var containerView: View? = null//BottomSheet私有容器视图
    /**
     * Stays null until setTranslateTopView runs, so the show methods skip the header and margin
     * changes before then.
     */
    private var translateTopView: View? = null//话题列表视图
    private var topicContainer: View? = null
    private var listContainer: View? = null
    private var foldingView: View? = null
    private var moreContainer: View? = null

    /**
     * Set by bindFragment; switchPopFragment throws if it runs before that, and observeTopicState
     * checks isInitialized instead.
     */
    private lateinit var fragment: AMapFragment<*>
    private var onCloseClickListener: (() -> Unit)? = null
    private var onSlideListener: ((slideOffset: Float, peekHeight: Int) -> Unit)? = null
    private var onStateChangeListener: ((newState: Int, isUp: Boolean) -> Unit)? = null
    /**
     * Assigned only when the parent is a CoordinatorLayout; sizing calls use ?. so they do nothing
     * without a behavior.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<out View>? = null
    /**
     * Starts at 0; becomes 1 when the list is folded and 2 when "more" opens it. The sheet
     * callback sets it back from 2 to 1 when the sheet reaches expanded outside detail mode.
     */
    private val expandState = MutableLiveData<Int>(0)
    private val buzzTopicAdapter: BuzzTopicAdapter by lazy { BuzzTopicAdapter(this) }
    private val popFragments: HashMap<String, Fragment> by lazy { hashMapOf() }
    /**
     * Peek height of the sheet. It starts at dp2px(178), grows by the collapsed topic row's height
     * and moves by the list difference on expand or fold.
     */
    var minHeight: Int
        private set
    var giftHeight: Int
        private set
    var batteryHeight: Int
        private set
    /**
     * Measured height minus the insets and the 8dp gap, set in onMeasure; onSlide interpolates
     * between minHeight and this value.
     */
    private var contentHeight: Int = 0
    var defaultHeight: Int
        private set
    /**
     * Height of the collapsed "more" row, taken in registerLayoutListener.
     */
    var mCloseBuzzTopicHeight: Int = 0
    /**
     * Extra height the full topic list needs over the collapsed row; it is added to minHeight and
     * defaultHeight on expand and subtracted on fold.
     */
    var mOpenAndCloseBuzzTopicDiffHeight: Int = 0
    private val giftDetailTag: String
    private val nearbyBuzzTag: String
    private val targetBuzzTag: String
    private val batteryDetailTag: String
    /**
     * Height from the last measure spec; 0 means not yet measured, and setHalfExpandedRatioCompat
     * does nothing then.
     */
    private var totalHeight: Int = 0

    /**
     * True while a gift or battery detail shows. An unforced expandSheet only acts in this state,
     * and the callback never reports isUp while it is set.
     */
    private var isPending = false
    private var topInset = 0
    private var bottomInset = 0
    private var hasRatioApplied = false

    init {
        minHeight = DensityUtil.dp2px(178)
        giftHeight = DensityUtil.dp2px(198)
        batteryHeight = DensityUtil.dp2px(325)
        defaultHeight = DensityUtil.dp2px(420)
        giftDetailTag = "gift_detail"
        nearbyBuzzTag = "buzz_nearby"
        targetBuzzTag = "buzz_target"
        batteryDetailTag = "battery_detail"

        orientation = VERTICAL
        val inflate = inflate(R.layout.layout_buzz_pop_container)
        inflate.setBackgroundResource(R.drawable.bg_top_round_12_rect)
        closeIcon = inflate.findViewById(R.id.iv_close)
        containerView = inflate
        // 将从 XML 中膨胀的视图添加到当前 BuzzPopView (this)
        this.addView(inflate)

        bindListeners()
    }

    private fun bindListeners() {
        closeIcon.setOnClickListener { onCloseClicked(it) }
        // Insets are only recorded and returned, not consumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
            return@setOnApplyWindowInsetsListener onApplyWindowInsets(windowInsets)
        }
    }

    private fun initPopFragments() {
        popFragments[giftDetailTag] = GiftDetailFragment.newInstance()
        popFragments[nearbyBuzzTag] = BuzzPopFragment.newInstance()
        popFragments[targetBuzzTag] = BuzzPopFragment.newInstance()
        popFragments[batteryDetailTag] = BatteryDetailFragment.newInstance()

        // The four fragments are added and hidden in one transaction, so none is visible until
        // switchPopFragment picks one.
        fragment.childFragmentManager.beginTransaction().apply {
            for (entry in popFragments) {
                add(R.id.fragment_container, entry.value)
                hide(entry.value)
            }
            commit()
        }
    }

    fun bindFragment(fragment: AMapFragment<*>) {
        this.fragment = fragment
        initPopFragments()
    }

    fun setRollViewData(view: View, topicList: List<Topic>) {
        rollView = view.findViewById(R.id.avf_view)
        // Flipping starts only with two or more topics; the "more" button below is hidden for zero
        // or one topic.
        if (topicList.size > 1) {
            rollView?.startFlipping()
        }
        rollView?.setRollViewData(topicList.toMutableList())
        rollView?.setOnItemClickListener(this)
        val buzzTopicList = view.findViewById<RecyclerView>(R.id.lv_buzztopic_list)
        //适配器
        buzzTopicList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        buzzTopicList.adapter = buzzTopicAdapter
        buzzTopicAdapter.setList(topicList.toMutableList())
        val buzzTopicMore = view.findViewById<AppCompatTextView>(R.id.tv_buzztopic_more)
        if (topicList.size <= 1) {
            buzzTopicMore.makeGone()
        }
        moreContainer = view.findViewById(R.id.fl_buzztopic_more)
        foldingView = view.findViewById(R.id.tv_buzztopic_folding)
        listContainer = view.findViewById(R.id.fl_buzztopic_list)
        topicContainer = view.findViewById(R.id.fl_buzztopic)
        buzzTopicMore.setOnClickListener { onMoreClicked(it) }
        foldingView?.setOnClickListener { onFoldingClicked(it) }
        // In detail mode the new header stays hidden. Otherwise the container is pulled up by
        // 28.dp.
        if (isPending) {
            this@BuzzPopView.translateTopView?.makeGone()
        } else {
            containerView?.run {
                val params = layoutParams as LinearLayout.LayoutParams
                // Reassigning the same params object through layoutParams is what requests a new
                // layout after the margin change.
                postDelayed({
                    params.topMargin = -28.dp
                    layoutParams = params
                }, 50)
            }
        }
    }

    fun setOnCloseClickListener(onCloseClick: () -> Unit) {
        onCloseClickListener = onCloseClick
    }

    fun setOnSlideListener(onSlide: (slideOffset: Float, peekHeight: Int) -> Unit) {
        onSlideListener = onSlide
    }

    fun setOnStateChangeListener(onStateChange: (newState: Int, isUp: Boolean) -> Unit) {
        onStateChangeListener = onStateChange
    }

    /**
     * Keeps the system bar insets that expandSheet and onMeasure subtract when they size the
     * sheet.
     */
    private fun onApplyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat {
        // 获取系统栏 Insets
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // 记录底部内边距
        bottomInset = bars.bottom
        // 记录顶部内边距
        topInset = bars.top
        return insets
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 请求 Insets 应用
        ViewCompat.requestApplyInsets(this)
        // 查找并设置 BottomSheet Behavior
        initBehavior()
    }

    /**
     * Opens the topic detail sheet only when the current activity is a FragmentActivity; the click
     * is tracked in every case.
     */
    override fun onBuzzTopicItemClick(bean: Topic) {
        if (AppStateObservable.getCurrentActivity() is FragmentActivity) {
            val buzzTopicDetailBottomSheetFragment = BuzzTopicDetailSheetFragment.newInstance(bean.topicId, bean.topicTitle, true, "map")
            buzzTopicDetailBottomSheetFragment.show((AppStateObservable.getCurrentActivity() as FragmentActivity).supportFragmentManager, "BuzzTopicDetailBottomSheetFragment")
        }
        LocalTrack.clickWidget {
            LocalTrack.Builder()
                .setPage("PageBuzzFeed")
                .setCard("buzz_topic")
                .addParams("buzz_topic_id", bean.topicId)
                .addParams("buzz_topic_title", bean.topicTitle)
                .build()
        }
    }

    /**
     * Returns to nearby buzz. expandSheet with its defaults acts only while isPending, collapsing
     * the sheet back to the minHeight peek, and then the outside listener runs.
     */
    private fun onCloseClicked(view: View) {
        expandSheet()
        onCloseClickListener?.invoke()
        closeIcon.makeGone()
        switchPopFragment(nearbyBuzzTag)
        translateTopView?.run {
            makeVisible()
            containerView?.run {
                val params = layoutParams as LinearLayout.LayoutParams
                postDelayed({
                    params.topMargin = -28.dp
                    layoutParams = params
                }, 50)
            }
        }
    }

    private fun onFoldingClicked(view: View) {
        // Value 1 folds the topic list; the observer in observeTopicState does the resizing.
        expandState.value = 1
    }

    private fun onMoreClicked(view: View) {
        expandState.value = 2
    }

    /**
     * The callback is added through the stored field, so initBehavior assigns that field before
     * calling this. Setting isFitToContents to false enables the half-expanded state.
     */
    private fun setupBottomSheet(bottomSheetBehavior: BottomSheetBehavior<out View>) {
        this.bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.peekHeight = minHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Restores the default geometry: peek at minHeight, half ratio from defaultHeight and an
     * expanded offset of insets plus 8dp. With insets of 80 and 40 and 8dp equal to 20, the offset
     * is 140. DRAGGING and SETTLING are filtered out because the behavior rejects them as target
     * states.
     */
    private fun expandSheet(state: Int = BottomSheetBehavior.STATE_COLLAPSED, force: Boolean = false) {
        if (!isPending && !force) return
        this@BuzzPopView.bottomSheetBehavior?.run {
            peekHeight = minHeight
            isFitToContents = false
            setHalfExpandedRatioCompat(defaultHeight)
            val _gap = topInset + DensityUtil.dp2px(8) + bottomInset
            expandedOffset = _gap
            if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) this.state = state
        }
        isPending = false
    }

    fun initBehavior(){
        // BottomSheetBehavior.from fails when the view's layout params carry no such behavior; the
        // call is wrapped in tryCatch.
        tryCatch {
            if (parent is CoordinatorLayout) {
                val behavior = BottomSheetBehavior.from(this)
                this.bottomSheetBehavior = behavior
                setupBottomSheet(behavior)
            }
        }
    }

    /**
     * 显示电量详情，使用传入数据的副本。
     */
    fun showBatteryDetail(markerLatLng: LatLng?, activeMapBatteryBean: MapBatteryBean?) {
        // Copies the bean through a JSON round trip so that setting currentLocation leaves the
        // caller's object unchanged. A null bean, empty JSON or a parse failure returns before
        // anything changes.
        val mapBatteryBean = activeMapBatteryBean?.let { bean ->
            val json = bean.toJson()
            if (json.isNullOrEmpty()) {
                null
            } else {
                try {
                    GsonUtil.gson.fromJson<MapBatteryBean>(json, object : TypeToken<MapBatteryBean>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } ?: return
        // The topic header is hidden and the container's negative margin is removed while the
        // detail shows.
        translateTopView?.let {
            it.makeGone()
            containerView?.run {
                val params = layoutParams as LinearLayout.LayoutParams
                postDelayed({
                    params.topMargin = 0
                    layoutParams = params
                }, 50)
            }
        }
        mapBatteryBean.currentLocation = markerLatLng
        // 显示关闭按钮
        closeIcon.makeVisible()
        // Marks detail mode so that a later close or expandSheet call restores the default
        // geometry.
        isPending = true
        switchPopFragment(batteryDetailTag) {
            (it as? BatteryDetailFragment)?.updateData(mapBatteryBean)
        }
        bottomSheetBehavior?.run {
            // Leaves about batteryHeight visible when expanded: a totalHeight of 2000 and a
            // batteryHeight of 650 give an offset of 1350. The ratio and peek below use the same
            // height, so every resting state sits near it.
            expandedOffset = (totalHeight - batteryHeight).coerceAtLeast(0)
        }
        setHalfExpandedRatioCompat(batteryHeight)
        bottomSheetBehavior?.setPeekHeight(batteryHeight, true)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * 显示礼物详情，使用传入数据的副本。
     */
    fun showGiftDetail(markerLatLng: LatLng?, activeGiftCluster: ActivityCluster?) {
        // Makes the same defensive JSON copy as showBatteryDetail; a null or unparsable cluster
        // returns early.
        val giftCluster = activeGiftCluster?.let { cluster ->
            val json = cluster.toJson()
            if (json.isNullOrEmpty()) {
                null
            } else {
                try {
                    GsonUtil.gson.fromJson<ActivityCluster>(json, object : TypeToken<ActivityCluster>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } ?: return
        translateTopView?.let {
            it.makeGone()
            containerView?.run {
                val params = layoutParams as LinearLayout.LayoutParams
                postDelayed({
                    params.topMargin = 0
                    layoutParams = params
                }, 50)
            }
        }
        giftCluster.currentLocation = markerLatLng
        // 显示关闭按钮
        closeIcon.makeVisible()
        isPending = true
        switchPopFragment(giftDetailTag) {
            (it as? GiftDetailFragment)?.updateData(giftCluster)
        }
        bottomSheetBehavior?.run {
            // Gift detail uses giftHeight for the offset, ratio and peek in the same way the
            // battery view uses batteryHeight.
            expandedOffset = (totalHeight - giftHeight).coerceAtLeast(0)
        }
        setHalfExpandedRatioCompat(giftHeight)
        bottomSheetBehavior?.setPeekHeight(giftHeight, true)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Forces expandSheet into half expanded even outside detail mode, which also clears isPending.
     */
    fun showNearbyBuzz(currentMarkerLatLng: LatLng?, currentMarkerZoom: Float) {
        closeIcon.makeGone()
        translateTopView?.run {
            makeVisible()
            containerView?.run {
                val params = layoutParams as LinearLayout.LayoutParams
                postDelayed({
                    params.topMargin = -28.dp
                    layoutParams = params
                }, 50)
            }
        }
        expandSheet(BottomSheetBehavior.STATE_HALF_EXPANDED, true)
        switchPopFragment(nearbyBuzzTag) {
            (it as? BuzzPopFragment)?.updateLatLon(currentMarkerLatLng, true, null, currentMarkerZoom)
        }
    }

    /**
     * Unlike the nearby view, the close icon stays visible here, so a tap on the icon or on the
     * map returns to nearby buzz.
     */
    fun showTargetBuzz(currentMarkerLatLng: LatLng?, buzzBean: MapBuzzBean, currentMarkerZoom: Float) {
        expandSheet(BottomSheetBehavior.STATE_HALF_EXPANDED, true)
        translateTopView?.run {
            makeVisible()
            containerView?.run {
                val params = layoutParams as LinearLayout.LayoutParams
                postDelayed({
                    params.topMargin = -28.dp
                    layoutParams = params
                }, 50)
            }
        }
        closeIcon.makeVisible()
        switchPopFragment(targetBuzzTag) {
            (it as? BuzzPopFragment)?.updateLatLon(currentMarkerLatLng, false, buzzBean, currentMarkerZoom)
        }
    }

    /**
     * Every pop fragment is hidden except the target, all in one transaction, so only one is
     * visible at once. The action runs on the target before commit, and commit is asynchronous.
     * Needs bindFragment to have run first, or the lateinit fragment throws; an unknown tag
     * hides all of them.
     */
    fun switchPopFragment(targetFragment: String, action: ((fragment: Fragment) -> Unit)? = null) {
        fragment.childFragmentManager.beginTransaction().apply {
            for (entry in popFragments) {
                if (entry.key == targetFragment) {
                    show(entry.value)
                    action?.invoke(entry.value)
                } else {
                    hide(entry.value)
                }
            }
            commit()
        }
    }

    /**
     * Keeps at most five topics, builds the header and adds it at index 0 so it sits above the
     * container.
     */
    fun setTranslateTopView(sortList: List<Topic>) {
        // 最多显示5条
        val findViewTop = sortList.let { if (it.size > 5) it.subList(0, 5) else it }
        val inflate = inflate(R.layout.buzztopic_list_layout)
        translateTopView = inflate
        setRollViewData(inflate, findViewTop)
        // Needs bindFragment to have run first; otherwise no observer is registered and fold or
        // "more" taps change nothing beyond expandState.
        observeTopicState(findViewTop)
        //将inflate作为第一个子视图添加到当前的LinearLayout容器中
        this.addView(inflate, 0)
        registerLayoutListener(inflate)
    }

    private fun observeTopicState(sortList: List<Topic>) {
        if (!this::fragment.isInitialized) return
        expandState.observe(fragment.viewLifecycleOwner) { isExpand ->
            when (isExpand) {
                1 -> {
                    if (sortList.size > 1) {
                        rollView?.startFlipping()
                    }
                    listContainer?.makeGone()
                    moreContainer?.makeVisible()
                    // Folding subtracts the list difference so peek and default heights match the
                    // collapsed row again, then the current state is reapplied.
                    defaultHeight -= mOpenAndCloseBuzzTopicDiffHeight
                    minHeight -= mOpenAndCloseBuzzTopicDiffHeight
                    bottomSheetBehavior?.run { expandSheet(this.state, true) }
                }

                2 -> {
                    rollView?.stopFlipping()
                    moreContainer?.makeGone()
                    listContainer?.makeVisible()
                    foldingView?.let {
                        // Animates the topic container from a downward offset equal to the folding
                        // view's height back to 0 over 300 ms.
                        val translationY = ObjectAnimator.ofFloat(topicContainer!!, View.TRANSLATION_Y, it.height.toFloat(), 0f)
                        translationY.duration = 300
                        translationY.start()
                    }
                    // Expanding adds the list difference; for example, a 500 peek with a 480
                    // difference becomes 980.
                    defaultHeight += mOpenAndCloseBuzzTopicDiffHeight
                    minHeight += mOpenAndCloseBuzzTopicDiffHeight
                    bottomSheetBehavior?.run { expandSheet(this.state, true) }
                    LocalTrack.clickWidget {
                        LocalTrack.Builder()
                            .setPage("PageBuzzFeed")
                            .setCard("more_card")
                            .build()
                    }
                }
            }
        }
    }

    /**
     * After layout, the full list is measured with unspecified height to find how much taller it
     * is than the collapsed row: a list of 600 over a row of 120 gives 480. The row height is then
     * added to minHeight and defaultHeight and the sheet is reapplied.
     */
    fun registerLayoutListener(inflate: View) {
        listContainer?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val widthMeasureSpec = MeasureSpec.makeMeasureSpec(topicContainer!!.width, MeasureSpec.AT_MOST)
                val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                listContainer?.measure(widthMeasureSpec, heightMeasureSpec)
                listContainer?.measuredHeight?.let { mOpenAndCloseBuzzTopicDiffHeight = it - moreContainer!!.height }
                mCloseBuzzTopicHeight = moreContainer!!.height
                inflate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                defaultHeight += mCloseBuzzTopicHeight
                minHeight += mCloseBuzzTopicHeight
                bottomSheetBehavior?.run { expandSheet(this.state, true) }
            }
        })
    }

    fun onMapClick() {
        // A map tap acts as close only while the close icon is visible, that is in the detail and
        // target views.
        if (closeIcon.visibility == VISIBLE) {
            closeIcon.callOnClick()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清理 BottomSheet Callback
        bottomSheetBehavior?.removeBottomSheetCallback(sheetCallback)
    }

    /**
     * Forces an exact height of the spec minus insets and 8dp: a spec of 2000 with insets of 80
     * and 40 and 8dp equal to 20 gives 1860. A 0 spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureSpec = MeasureSpec.getSize(heightMeasureSpec)
        totalHeight = measureSpec
        if (totalHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 计算可用高度
        contentHeight = totalHeight - topInset - DensityUtil.dp2px(8) - bottomInset
        // The default ratio and offset are applied only on the first sized measure; later changes
        // go through expandSheet.
        if (!hasRatioApplied) {
            // 仅首次测量时设置
            setHalfExpandedRatioCompat(defaultHeight)
            val _gap = topInset + DensityUtil.dp2px(8) + bottomInset
            bottomSheetBehavior?.expandedOffset = _gap
            hasRatioApplied = true
        }

        // 让 BottomSheet 铺满可用高度
        val newHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

    /**
     * Converts a pixel height into the behavior's ratio: 840 over 2000 gives 0.42, and 1900 over
     * 2000 gives 0.95, which is capped to 0.9.
     */
    private fun setHalfExpandedRatioCompat(targetHeight: Int) {
        if (totalHeight == 0) return

        // 计算理想比例（包含可能超过1的情况）
        val idealRatio = targetHeight.toFloat() / totalHeight

        // 比例最大限制为 0.9f
        val safeRatio = minOf(idealRatio, 0.9f)

        bottomSheetBehavior?.halfExpandedRatio = safeRatio
    }

    /**
     * Transient DRAGGING and SETTLING states are ignored, so listeners only hear resting states.
     */
    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) return
            if (newState == BottomSheetBehavior.STATE_EXPANDED && !isPending) {
                // expandState starts at 0 and is only set to integers, so the !! never sees null
                // here.
                if (expandState.value!! == 2) {
                    expandState.value = 1
                }
            }
            val isUp = newState == BottomSheetBehavior.STATE_EXPANDED && !isPending
            onStateChangeListener?.invoke(newState, isUp)
        }

        // Maps slideOffset linearly from minHeight to contentHeight: 500 and 1860 at an offset of
        // 0.5 give 1180. Negative offsets below the peek give values under minHeight.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val variabilityHeight = contentHeight - minHeight
            val peekHeight = minHeight + (variabilityHeight * slideOffset).toInt()
            onSlideListener?.invoke(slideOffset, peekHeight)
        }
    }
}
