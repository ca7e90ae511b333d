/*
 * Shows an order's print images in a horizontally paged ViewPager2, with a tab strip above it and
 * pick and save buttons below it. onCreate runs initViews, initListeners and initData in that
 * order, then registers an EventBus subscriber. initData reads the Intent extras and builds the
 * tab adapter. It then either restores the order's own picture list (preview or history mode) or
 * fetches a week of images from OrderAPI. Page changes keep the tab selection and the button state
 * in step, and pick-result events write new URLs back into the adapter list and the page
 * fragments.
 */
package com.ralvifen.main.print

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralvifen.common.api.OrderAPI
import com.ralvifen.common.api.bean.OrderBean
import com.ralvifen.common.api.bean.OrderPicBean
import com.ralvifen.common.api.bean.WeekBean
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.NetworkUtils
import com.ralvifen.common.utils.findCurrentFragment
import com.ralvifen.common.utils.findFragmentByIndex
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers
import unnamed.CoroutineDispatchers2
import unnamed.PhotoPagerAdapter
import unnamed.PickResultEvent
import unnamed.TextViewClickEvent

/**
 * 图片预览与选择主页面。
 * 顶部是标签栏，下面是横向翻页区，底部按钮根据场景决定显示哪些操作。
 */
open class PhotoPreviewOrPickActivity : BaseActivity() {
    lateinit var tvTitle: TextView
    lateinit var btnBack: View
    lateinit var rcvTab: RecyclerView
    lateinit var vpPhotoPreview: ViewPager2
    private lateinit var btnPick: View
    private lateinit var btnSave: View

    /**
     * Filled from the Intent in initData and null when the extra is missing; every later use goes
     * through safe calls.
     */
    var orderBean: OrderBean? = null
        private set
    var currentPicBean: OrderPicBean? = null
        private set
    /**
     * These two flags choose between restoreSelection and loadWeekPics, and also decide which
     * controls updateButtonVisibility shows.
     */
    private var isShowPreview = false
    private var isHistoryOrder = false
    /**
     * Skips the exposure report on the first onResume, because initPhotoPager has already reported
     * it during onCreate.
     */
    private var isFirstResume = true
    var weekBean: WeekBean? = null
        private set
    var tabAdapter: TabAdapter? = null
        private set
    var photoAdapter: PhotoPagerAdapter? = null
    /**
     * Registered at the end of onCreate and unregistered in onDestroy.
     */
    private val eventImpl = PhotoPreviewEventImpl()

    override fun getLayoutId(): Int = R.layout.main_activity_photo_preview

    /**
     * 绑定控件。
     */
    fun initViews() {
        // 找到标题、返回、标签栏和翻页控件。
        tvTitle = findViewById(R.id.tv_main_photo_preview_title)
        btnBack = findViewById(R.id.btn_main_photo_preview_back)
        rcvTab = findViewById(R.id.rcv_main_photo_preview_tab)
        vpPhotoPreview = findViewById(R.id.vp_main_photo_preview)
        // 关闭内部 RecyclerView 的边缘回弹效果。
        val rcvPhoto = vpPhotoPreview.getChildAt(0) as RecyclerView
        // Relies on the RecyclerView being ViewPager2's first child; the cast throws if it is not.
        rcvPhoto.overScrollMode = View.OVER_SCROLL_NEVER

        // Must run before initListeners and initData, which read the lateinit btnPick and btnSave;
        // reading them earlier throws UninitializedPropertyAccessException.
        findActionButtons()
    }

    /**
     * 设置点击事件。
     */
    fun initListeners() {
        // 返回按钮直接结束页面。
        setOnSafeClickListener(btnBack) {
            finish()
        }

        // 把取片和保存按钮的事件接好。
        bindActionListeners()
    }

    /**
     * 初始化数据。
     */
    fun initData() {
        // 从 Intent 里拿到订单和当前图片。
        orderBean = intent.getSerializableExtra("order_bean") as OrderBean?
        currentPicBean = intent.getSerializableExtra("current_pic") as OrderPicBean?
        isShowPreview = intent.getBooleanExtra("is_show_preview", false)
        isHistoryOrder = intent.getBooleanExtra("is_history_order", false)

        // 标签 adapter 会把点击事件转给分页区切换页面。
        tabAdapter = TabAdapter { position ->
            val targetIndex = photoAdapter?.getPageIndexForTab(position) ?: vpPhotoPreview.getCurrentItem()
            // 点击标签后跳到对应页。
            vpPhotoPreview.setCurrentItem(targetIndex, true)
        }
        rcvTab.adapter = tabAdapter

        //初始化图片列表
        initPhotoPager()

        // 根据来源决定哪些按钮显示出来。
        updateButtonVisibility()
    }

    /**
     * 初始化分页区，开始一周图片或恢复已有选片。
     */
    open fun initPhotoPager() {
        // 准备主内容区的 ViewPager、滑动监听和初始页面内容。
        photoAdapter = PhotoPagerAdapter(this, false)
        vpPhotoPreview.setAdapter(photoAdapter)
        vpPhotoPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A position with no picture info leaves the tabs and buttons as they were.
                val itemBean = photoAdapter?.getPictureInfo(position)
                itemBean?.let {
                    // 高亮当前页对应的标签。
                    tabAdapter?.selectTab(it.weekDay)
                    // 把标签栏滚到选中的标签。
                    rcvTab.smoothScrollToPosition(tabAdapter?.selectedPosition ?: 0)

                    // 切页后立刻刷新按钮，当前图片没有图时按钮要变灰。
                    updateActionButtons(it.orderPicBean)
                }
            }
        })

        // 只有普通浏览时才去拉一周图，历史订单或预览要按当前结果恢复。
        if (isShowPreview || isHistoryOrder) {
            restoreSelection()
        } else {
            loadWeekPics()
        }

        // 上报页面曝光。
        reportPageExposure()
    }

    /**
     * 加载一周打印图片。
     */
    open fun loadWeekPics() {
        OrderAPI().getWeekImages(onSuccess@{ weekBean: WeekBean? ->
            if (this.isFinishing || this.isDestroyed) {
                return@onSuccess
            }
            applyWeekBean(weekBean)
        }, onError@{ msg: String? ->
            if (this.isFinishing || this.isDestroyed) {
                return@onError
            }
            // A null error message shows nothing.
            msg?.let {
                AppCompatToast.getInstance().showMsg(this, it, 0)
            }
        })
    }

    /**
     * 设置一周图片，刷新标签和分页内容。
     */
    fun applyWeekBean(weekBean: WeekBean?) {
        this.weekBean = weekBean
        // The selected tab is derived from currentPicBean, and the pager below follows that tab.
        tabAdapter?.updateTabsFromWeek(this, weekBean, currentPicBean)
        rcvTab.scrollToPosition(tabAdapter?.selectedPosition ?: 0)

        // 分页 adapter 拿到订单图片和一周图片后，跳到选中标签对应的页。
        photoAdapter?.setWeekPicList(this, orderBean?.picList, this.weekBean)
        // For example, if selectedPosition is null, tab 0 is used, and a null page index lands the
        // pager on page 0.
        val pageIndex = photoAdapter?.getPageIndexForTab(tabAdapter?.selectedPosition ?: 0)
        vpPhotoPreview.setCurrentItem(pageIndex ?: 0, false)

        // This sets the buttons from currentPicBean, the picture passed in the Intent, not from
        // whatever page was found; the method is open so subclasses can change that.
        refreshPickButtons()
    }

    /**
     * 刷新取片按钮状态。
     */
    open fun refreshPickButtons() {
        // 按当前选中的图片刷新按钮状态。
        updateActionButtons(currentPicBean)
    }

    fun reportPageExposure() {
        StatisticUtils.onEventStatistic(
            "exposePage",
            JSONObject().apply {
                put("page", "PagePrintView")
            },
        )
    }

    /**
     * 更新图片 url，并刷新预览页内容。
     */
    fun updatePictureUrls(list: List<PictureInfo>) {
        // The result list is matched to the adapter's list by position, so element i of list must
        // describe page i.
        val pagerCount = photoAdapter?.itemCount ?: 0
        photoAdapter?.getPictureInfoList()?.let { currentList ->
            val size = currentList.size
            for (i in 0 until size) {
                // Only entries flagged isUpdateImage get a new URL; the rest keep theirs.
                if (list[i].isUpdateImage) {
                    // 把选片结果的新地址写回当前列表。
                    currentList[i].orderPicBean?.pictureInfo?.setUrl(list[i].newSelectedData.image_urls)
                }
            }
            for (index in 0 until pagerCount) {
                // Fragments that are not PhotoPaperFragment, including a null result, are skipped.
                val fragment = findFragmentByIndex(vpPhotoPreview, supportFragmentManager, index)
                when (fragment) {
                    is PhotoPaperFragment -> {
                        fragment.setPaperUrl(currentList[index].orderPicBean?.pictureInfo?.getUrl())
                    }
                }

                // Only the page on screen drives the button state.
                if (index == vpPhotoPreview.getCurrentItem()) {
                    updateActionButtons(currentList[index].orderPicBean)
                }
            }
        }
    }

    /**
     * 取片按钮点击后，启动选片页。
     */
    fun onPickClicked() {
        orderBean?.let { orderBean ->
            val currentPictureInfo = photoAdapter?.getPictureInfoList()?.takeIf {
                // Guards the index; for example, with an empty list and currentItem 0, 0 is not in
                // indices, so nothing launches.
                vpPhotoPreview.currentItem in it.indices
            }?.get(vpPhotoPreview.currentItem)
            // Passing isPickPhoto true makes launch open PickPhotoActivity with the same order and
            // the current page's picture.
            currentPictureInfo?.orderPicBean?.let { currentPhotoBean ->
                PhotoPreviewOrPickActivity.launch(this, orderBean, currentPhotoBean, true)
            }
        }
    }

    /**
     * 恢复预览或历史订单的选中状态。
     */
    fun restoreSelection() {
        // Tabs are built from the order's pictures only for history orders not in preview mode; in
        // preview mode updateButtonVisibility hides the tab bar anyway.
        if (isHistoryOrder && !isShowPreview) {
            tabAdapter?.updateTabsFromPics(this, orderBean?.picList, currentPicBean)
        }

        photoAdapter?.setOrderPicList(this, orderBean?.picList)

        // The start page is found by comparing URLs, and the first match wins. An empty current
        // URL skips the search, so the pager stays where setOrderPicList left it.
        if (!TextUtils.isEmpty(currentPicBean?.pictureInfo?.getUrl())) {
            photoAdapter?.getPictureInfoList()?.let { currentList ->
                for (pictureInfo in currentList) {
                    if (currentPicBean?.pictureInfo?.getUrl() == pictureInfo.orderPicBean?.pictureInfo?.getUrl()) {
                        vpPhotoPreview.setCurrentItem(currentList.indexOf(pictureInfo), false)
                        break
                    }
                }
            }
        }
        // updateButtonVisibility, called after this, also sets btnSave visible.
        btnSave.visibility = View.VISIBLE
    }

    /**
     * 根据当前页是否有图，控制取片和保存按钮。
     */
    fun updateActionButtons(orderPicBean: OrderPicBean?) {
        // A null bean, null pictureInfo, or a null or empty URL all count as no picture.
        val hasPicture = !orderPicBean?.pictureInfo?.getUrl().isNullOrEmpty()
        if (hasPicture) {
            btnPick.isEnabled = true
            btnPick.alpha = 1f
            btnSave.isEnabled = true
            btnSave.alpha = 1f
        } else {
            btnPick.isEnabled = false
            btnPick.alpha = 0.5f
            btnSave.isEnabled = false
            btnSave.alpha = 0.5f
        }
    }

    /**
     * 根据来源控制标签栏和底部按钮的显隐。
     */
    open fun updateButtonVisibility() {
        // In normal browsing both buttons show, and the tab bar keeps its layout visibility.
        if (!isShowPreview && !isHistoryOrder) {
            btnPick.visibility = View.VISIBLE
            btnSave.visibility = View.VISIBLE
            return
        }
        // INVISIBLE keeps the tab bar's space in the layout, unlike GONE.
        rcvTab.visibility = if (isHistoryOrder) View.VISIBLE else View.INVISIBLE
        btnPick.visibility = View.GONE
        btnSave.visibility = View.VISIBLE
    }

    /**
     * 解析操作按钮。
     */
    open fun findActionButtons() {
        // 底部按钮集中解析，后面点击和显隐都复用这里。
        btnPick = findViewById(R.id.btn_main_photo_preview_pick)
        btnSave = findViewById(R.id.btn_main_photo_preview_save)
    }

    /**
     * 给取片和保存按钮挂上点击逻辑。
     */
    open fun bindActionListeners() {
        // 取片按钮进入选片流程。
        setOnSafeClickListener(btnPick) {
            onPickClicked()
        }

        // 保存按钮只保存当前页真正看到的那张纸条。
        setOnSafeClickListener(btnSave) {
            // The click is reported before the fragment check, so it is counted even when nothing
            // gets saved.
            StatisticUtils.onEventStatistic(
                "clickWidget",
                JSONObject().apply {
                    put("page", "PagePrintView")
                    put("card", "download_card")
                })
            (findCurrentFragment(vpPhotoPreview, this.supportFragmentManager) as? PhotoPaperFragment)?.let { fragment ->
                // 生成当前纸条的图片
                val bitmap = fragment.renderPaperContent()
                // The bitmap is rendered before the coroutine starts, and the coroutine only saves
                // it. The toast runs inside withContext(CoroutineDispatchers2.main()), and only
                // after savePicture returns.
                CoroutineBuilders.launch(CoroutineDispatchers.scope) {
                    // 保存到相册
                    MediaSaver.savePicture(
                        applicationContext,
                        bitmap,
                        appendTimestampToName = true
                    )
                    CoroutineBuilders.withContext(CoroutineDispatchers2.main()) {
                        AppCompatToast.getInstance()
                            .showMsg(this@PhotoPreviewOrPickActivity, R.string.main_saved_to_local_album, 0)
                    }
                }
            }
        }
    }

    @Keep
    inner class PhotoPreviewEventImpl {
        /**
         * ThreadMode.MAIN delivers events on the main thread, so these handlers can update views
         * directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onRefreshData(event: PickResultEvent) {
            // 选片结果回来后刷新当前图列表。
            updatePictureUrls(event.getResultList())
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onTextViewClicked(event: TextViewClickEvent) {
            // 文本卡片点击后，沿用和取片按钮一样的流程。
            onPickClicked()
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // 页面初始化顺序：全屏样式 -> 视图 -> 监听 -> 数据 -> 事件总线。
        initFullScreenConfig()
        initViews()
        initListeners()
        initData()
        // Registered last, so events only arrive once the views and adapters exist.
        eventImpl.register()
    }

    override fun onDestroy() {
        // 注销事件总线。
        super.onDestroy()
        // Unregistering stops EventBus from keeping this inner class, and through it the activity,
        // alive after destruction.
        eventImpl.unRegister()
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first one counts as a new page exposure.
        if (!isFirstResume) {
            reportPageExposure()
        } else {
            isFirstResume = false
        }
    }

    /**
     * 启动 入口。
     */
    companion object Launcher {
        /**
         * 启动预览页或则选择照片页
         */
        fun launch(
            context: Context,
            orderBean: OrderBean,
            currentOrderPicBean: OrderPicBean,
            isPickPhoto: Boolean = false,
            isShowPreview: Boolean = false,
            isHistoryOrder: Boolean = false,
        ) {
            // With no network, the call returns silently and no activity starts.
            if (!NetworkUtils.isNetworkAvailable(context)) return

            val intent = Intent(
                context,
                if (isPickPhoto) {
                    // isPickPhoto only chooses the target class; both targets receive the same
                    // extras.
                    PickPhotoActivity::class.java
                } else {
                    PhotoPreviewOrPickActivity::class.java
                },
            )
            intent.putExtra("order_bean", orderBean)
            intent.putExtra("current_pic", currentOrderPicBean)
            intent.putExtra("is_pick_photo", isPickPhoto)
            intent.putExtra("is_show_preview", isShowPreview)
            intent.putExtra("is_history_order", isHistoryOrder)
            context.startActivity(intent)
        }
    }
}
