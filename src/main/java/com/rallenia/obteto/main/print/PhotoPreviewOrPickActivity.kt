/*
 * Shows an order's photo pages in a ViewPager2 with a strip of week-day tabs kept in step with it,
 * and lets the user save the current page to the album or open the pick screen. onCreate runs a
 * fixed order: it finds the views, sets the listeners and then loads the data. For a normal order
 * the pages come from OrderAPI's week images; for day-only or history views they are rebuilt from
 * the order's own picture list. Tab clicks move the pager, page changes move the tab and set the
 * buttons, and refresh events from EventBus rewrite picture URLs in the live pages. Subclasses
 * change the layout, data, buttons and statistics through the open hooks.
 */
package com.rallenia.obteto.main.print

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.rallenia.obteto.common.api.OrderAPI
import com.rallenia.obteto.common.api.bean.OrderBean
import com.rallenia.obteto.common.api.bean.OrderPicBean
import com.rallenia.obteto.common.api.bean.WeekBean
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.common.utils.findCurrentFragment
import com.rallenia.obteto.common.utils.findFragmentByIndex
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.event.RefreshPrintListEvent
import com.rallenia.obteto.statistic.StatisticUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

open class PhotoPreviewOrPickActivity : BaseActivity() {

    private var isOnlyShowPreviewByDay: Boolean = false
    private var isHistoryOrder: Boolean = false
    /**
     * Stays true until the first onResume, so the exposure statistic sent from initCustomData
     * during creation is not sent again by that first resume; only later resumes send it.
     */
    private var isFirstResumed: Boolean = true

    var orderBean: OrderBean? = null
    lateinit var tvTitle: TextView
    lateinit var btnBack: View
    lateinit var rcvTab: RecyclerView
    lateinit var vpPhotoPreview: ViewPager2
    private lateinit var btnPick: View
    private lateinit var btnSave: View
    var currentOrderPicBean: OrderPicBean? = null

    var tabAdapter: TabAdapter? = null
    var photoPaperAdapter: PhotoPaperAdapter? = null

    private val eventImpl: PhotoPreviewEventImpl = PhotoPreviewEventImpl()
    var weekBean: WeekBean? = null

    companion object {

        private const val EXTRA_IS_PICK_PHOTO = "is_pick_photo"
        private const val EXTRA_ORDER_BEAN = "order_bean"
        private const val EXTRA_CURRENT_ORDER_PIC = "current_pic"
        private const val EXTRA_IS_SHOW_PREVIEW_BY_DAY = "is_show_preview"
        private const val EXTRA_IS_HISTORY_ORDER = "is_history_order"

        fun start(
            context: Context,
            orderBean: OrderBean,
            currentOrderPicBean: OrderPicBean,
            isPickMode: Boolean = false,
            isOnlyShowPreviewByDay: Boolean = false,
            isHistoryOrder: Boolean = false
        ) {
            // Without a network nothing is started and no message is shown.
            if (!NetworkUtils.isNetworkAvailable(context)) return
            context.startActivity(
                Intent(
                    context,
                    if (isPickMode) PickPhotoActivity::class.java else PhotoPreviewOrPickActivity::class.java
                ).apply {
                    putExtra(EXTRA_ORDER_BEAN, orderBean)
                    putExtra(EXTRA_CURRENT_ORDER_PIC, currentOrderPicBean)
                    putExtra(EXTRA_IS_PICK_PHOTO, isPickMode)
                    putExtra(EXTRA_IS_SHOW_PREVIEW_BY_DAY, isOnlyShowPreviewByDay)
                    putExtra(EXTRA_IS_HISTORY_ORDER, isHistoryOrder)
                }
            )
        }

    }

    private fun initData() {
        // The safe casts leave these null when an extra is missing or of another type;
        // openPickPhoto then does nothing.
        orderBean = intent.getSerializableExtra(EXTRA_ORDER_BEAN) as? OrderBean
        currentOrderPicBean =
            intent.getSerializableExtra(EXTRA_CURRENT_ORDER_PIC) as? OrderPicBean
        isOnlyShowPreviewByDay = intent.getBooleanExtra(EXTRA_IS_SHOW_PREVIEW_BY_DAY, false)
        isHistoryOrder = intent.getBooleanExtra(EXTRA_IS_HISTORY_ORDER, false)

        // The tab position is mapped to a pager position by the adapter; with no adapter the pager
        // is just set to its current item again.
        tabAdapter = TabAdapter { position ->
            photoPaperAdapter?.let {
                vpPhotoPreview.setCurrentItem(it.getPaperPosition(position), true)
            } ?: vpPhotoPreview.setCurrentItem(vpPhotoPreview.currentItem, true)
        }
        rcvTab.adapter = tabAdapter
        initCustomData()
        updateView()
    }

    private fun initListener() {
        btnBack.setOnSafeClickListener { finish() }
        initCustomListener()
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_main_photo_preview_title)
        btnBack = findViewById(R.id.btn_main_photo_preview_back)
        rcvTab = findViewById(R.id.rcv_main_photo_preview_tab)
        vpPhotoPreview = findViewById(R.id.vp_main_photo_preview)
        (vpPhotoPreview.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        initCustomView()
    }

    /**
     * Order matters: the tabs get the data first so currentPosition points at
     * currentOrderPicBean's day, then the pages are filled and the pager jumps to that tab's page
     * without animation.
     */
    fun updateWeekData(weekBean: WeekBean?) {
        this.weekBean = weekBean
        tabAdapter?.setData(this, this.weekBean, currentOrderPicBean)
        rcvTab.scrollToPosition(tabAdapter?.currentPosition ?: 0)
        photoPaperAdapter?.setData(this, orderBean?.picList, this.weekBean)
        // Plain let rather than ?.let, so the pager still goes to page 0 when there is no adapter.
        photoPaperAdapter?.getPaperPosition(tabAdapter?.currentPosition ?: 0).let {
            vpPhotoPreview.setCurrentItem(it ?: 0, false)
        }
        processWeekImagesCustom()
    }

    /**
     * Entry i of the list is read for page i of the adapter, so the list must be in page order and
     * at least as long as the adapter data.
     */
    fun refreshPicList(list: List<PictureInfo>) {
        photoPaperAdapter?.let {
            val realSize = it.data?.size ?: return
            for (i in 0 until realSize) {
                // Only entries flagged isUpdateImage take their new URL from
                // newSelectedData.image_urls; the others keep their URL.
                if (list[i].isUpdateImage) {
                    it.data?.get(i)?.orderPicBean?.pictureInfo?.url =
                        list[i].newSelectedData.image_urls
                }
            }
            // Each page whose fragment is a PhotoPaperFragment gets the URL again, and the buttons
            // are refreshed for the visible page only.
            for (i in 0 until it.itemCount) {
                vpPhotoPreview.findFragmentByIndex(supportFragmentManager, i).let { baseFragment ->
                    if (baseFragment is PhotoPaperFragment) {
                        baseFragment.setImageUrl(it.data?.get(i)?.orderPicBean?.pictureInfo?.url)
                    }
                }
                if (i == vpPhotoPreview.currentItem) {
                    updateButtonsState(it.data?.get(i)?.orderPicBean)
                }
            }
        }
    }

    /**
     * Works from the page shown in the pager, not from currentOrderPicBean, and reopens this
     * screen through start in pick mode, so the network check applies.
     */
    fun openPickPhoto() {
        val bean =
            orderBean ?: return
        val currentBean =
            photoPaperAdapter?.data?.getOrNull(vpPhotoPreview.currentItem)

        currentBean?.orderPicBean?.let {
            start(this, bean, it, true)
        }
    }

    fun restoreHistorySelection() {
        // Tabs are filled from the history only for history orders that are not day-only; in
        // day-only mode the tab strip is left empty.
        if (isHistoryOrder && !isOnlyShowPreviewByDay) {
            tabAdapter?.setDataByHistory(this, orderBean?.picList, currentOrderPicBean)
        }
        photoPaperAdapter?.setDataByDay(this, orderBean?.picList)
        // Jumps to the first page whose URL equals the current picture's URL. With an empty URL,
        // or no match, the pager stays where the adapter left it.
        if (!TextUtils.isEmpty(currentOrderPicBean?.pictureInfo?.url)) {
            photoPaperAdapter?.data?.let { list ->
                for (weekPicture in list) {
                    if (currentOrderPicBean?.pictureInfo?.url == weekPicture.orderPicBean?.pictureInfo?.url) {
                        vpPhotoPreview.setCurrentItem(list.indexOf(weekPicture), false)
                        break
                    }
                }
            }
        }
        btnSave.visibility = View.VISIBLE
    }

    fun updateButtonsState(bean: OrderPicBean?) {
        // A null or empty URL disables both buttons and makes them half transparent.
        when (bean?.pictureInfo?.url.isNullOrEmpty()) {
            true -> {
                btnPick.isEnabled = false
                btnPick.alpha = 0.5f
                btnSave.isEnabled = false
                btnSave.alpha = 0.5f
            }
            false -> {
                btnPick.isEnabled = true
                btnPick.alpha = 1f
                btnSave.isEnabled = true
                btnSave.alpha = 1f
            }
        }
    }

    open fun doExposeStatistics() {
        StatisticUtils.onEventStatistic("exposePage", JSONObject().also {
            it.put("page", "PagePrintView")
        })
    }

    open fun getContentView(): Int = R.layout.main_activity_photo_preview

    /**
     * The callbacks skip all work once the activity is finishing or destroyed, because they would
     * touch its views. An error with a null message shows nothing.
     */
    open fun getWeekPicList() {
        val orderAPI = OrderAPI()
        orderAPI.getWeekImages({ bean ->
            if (!isFinishing && !isDestroyed) {
                updateWeekData(bean)
            }
        }, { msg ->
            if (!isFinishing && !isDestroyed) {
                msg?.let { AppCompatToast.instance.showMsg(this, msg, 0) }
            }
        })
    }

    open fun initCustomData() {
        photoPaperAdapter = PhotoPaperAdapter(this, false)
        vpPhotoPreview.adapter = photoPaperAdapter
        // The callback keeps the tab selection and the buttons in step with whichever page is
        // selected.
        vpPhotoPreview.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A position with no picture info leaves the tabs and buttons unchanged.
                photoPaperAdapter?.getPictureInfo(position)?.let { info ->
                    tabAdapter?.setSelectedTab(info.weekDay)
                    rcvTab.smoothScrollToPosition(tabAdapter?.currentPosition ?: 0)
                    updateButtonsState(info.orderPicBean)
                }
            }
        })
        // Only normal orders ask OrderAPI for week images; day-only and history views use the
        // order's own picture list.
        if (!(isOnlyShowPreviewByDay || isHistoryOrder)) {
            getWeekPicList()
        } else {
            restoreHistorySelection()
        }
        // The exposure for the first showing is recorded here; onResume handles later showings.
        doExposeStatistics()
    }

    open fun initCustomListener() {
        btnPick.setOnSafeClickListener { openPickPhoto() }
        btnSave.setOnSafeClickListener {
            // The click statistic is sent before the save is tried, so it is counted even when the
            // current page is not a PhotoPaperFragment and nothing is saved.
            StatisticUtils.onEventStatistic("clickWidget", JSONObject().also {
                it.put("page", "PagePrintView")
                it.put("card", "download_card")
            })
            val currentFragment =
                vpPhotoPreview.findCurrentFragment(supportFragmentManager)
            if (currentFragment is PhotoPaperFragment) {
                // The bitmap is made on the main thread. Writing it runs in a GlobalScope
                // coroutine off the main thread, and only the toast returns to Main.
                val bitmap = currentFragment.generatePhotoPaperBitmap()
                GlobalScope.launch {
                    MediaSaver.savePicture(applicationContext, bitmap, installTask = true)
                    withContext(Dispatchers.Main) {
                        AppCompatToast.instance.showMsg(this@PhotoPreviewOrPickActivity, R.string.main_saved_to_local_album, 0)
                    }
                }
            }
        }
    }

    open fun initCustomView() {
        btnPick = findViewById(R.id.btn_main_photo_preview_pick)
        btnSave = findViewById(R.id.btn_main_photo_preview_save)
    }

    /**
     * The layout must be set before initView finds views. initListener needs btnPick and btnSave
     * from initCustomView, and initData needs rcvTab and vpPhotoPreview, so the order cannot
     * change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        initFullScreenConfig()
        initView()
        initListener()
        initData()
        eventImpl.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        eventImpl.unRegister()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResumed) {
            doExposeStatistics()
        }
        isFirstResumed = false
    }

    /**
     * By default the buttons follow currentOrderPicBean, not the page the pager shows.
     */
    open fun processWeekImagesCustom() {
        updateButtonsState(currentOrderPicBean)
    }

    open fun updateView() {
        // Normal orders show both buttons. Day-only and history views hide the pick button. The
        // tab strip stays visible for history orders and is INVISIBLE for day-only views, so it
        // keeps its space.
        if (!isOnlyShowPreviewByDay && !isHistoryOrder) {
            btnPick.visibility = View.VISIBLE
            btnSave.visibility = View.VISIBLE
        } else {
            rcvTab.visibility = if (isHistoryOrder) View.VISIBLE else View.INVISIBLE
            btnPick.visibility = View.GONE
            btnSave.visibility = View.VISIBLE
        }
    }

    @Keep
    inner class PhotoPreviewEventImpl {

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onRefreshData(event: RefreshPrintListEvent) {
            refreshPicList(event.picList)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onTextViewClicked(event: PickPhotoModeEvent) {
            openPickPhoto()
        }

        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

    }

}
