/*
 * Shows a new user's first print order: the carousel of photos to print, the delivery address or
 * an offer to add one, and the shipping details. onCreate builds the views, wires the listeners,
 * requests the order through OrderAPI.getNewUserOrder and registers for AddressUpdateEvent, which
 * triggers a reload. Every response goes through showOrder, which stores the shared `order` that
 * the adapter, the address button and the preview launch all read. The needsLoad flag delays the
 * page-exposure report until the first response, and onResume reports it again after that.
 * Statistics events are sent at exposure, on card clicks and on the first load when a `from` page
 * was passed.
 */
package com.ralvifen.main.print

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.ralvifen.common.api.OrderAPI
import com.ralvifen.common.api.bean.OrderBean
import com.ralvifen.common.api.bean.OrderPicBean
import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.dialog.PromptDialogFragment
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.BoundsSafeSpannableStringBuilder
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.view.PhotographicPaperView
import com.ralvifen.event.AddressUpdateEvent
import com.ralvifen.main.LocalKit
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FirstDayPrintActivity : BaseActivity() {
    private var backButton: ImageView? = null
    private var paperPriceView: TextView? = null
    private var activityTimeView: TextView? = null
    private var addressView: TextView? = null
    private var expressNoView: TextView? = null
    private var arriveTimeView: TextView? = null
    private var paperRecyclerView: CarouselRecyclerview? = null
    private var addAddressButton: View? = null
    /**
     * Set by showOrder from the latest response and read by confirmExit, so it stays false until
     * an order with a usable address has loaded.
     */
    private var hasAddress = false
    private var order: OrderBean? = null
    private val eventImpl = FirstDayPrintEventImpl()
    /**
     * Read from the launching intent once, on first access, and then cached.
     */
    private val openAddressPage: Lazy<Boolean> = lazy {
        intent.getBooleanExtra(KEY_OPEN_ADDRESS_PAGE, false)
    }

    /**
     * Stays true until the first order response, success or failure, reaches loadIfNeeded;
     * onResume forces reports only after that.
     */
    private var needsLoad = true

    companion object {
        private const val KEY_HISTORY_ORDER_ID = "historyOrderId"
        private const val KEY_OPEN_ADDRESS_PAGE = "openAddressPage"
        private const val KEY_FROM = "from"

        @JvmStatic
        fun start(
            context: Context,
            historyOrderId: String? = null,
            openAddressPage: Boolean = false,
            from: String? = null
        ) {
            val intent = Intent(context, FirstDayPrintActivity::class.java)
            intent.putExtra(KEY_HISTORY_ORDER_ID, historyOrderId)
            intent.putExtra(KEY_OPEN_ADDRESS_PAGE, openAddressPage)
            intent.putExtra(KEY_FROM, from)
            // Starting an activity from a non-Activity context such as an application or service
            // context needs FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val historyOrderIdLazy = lazy { intent.getStringExtra(KEY_HISTORY_ORDER_ID) }

    private fun getHistoryOrderId() = historyOrderIdLazy.value

    private fun isOpenAddressPage() = openAddressPage.value

    private val fromLazy = lazy { intent.getStringExtra(KEY_FROM) }
    private val from: String? by fromLazy

    /**
     * The back button and the back key both end here.
     */
    private fun confirmExit() {
        val historyOrderId = getHistoryOrderId()
        // The dialog appears only for a fresh new-user order with no address yet. For example,
        // started with historyOrderId "123", the page finishes at once; started with null and no
        // address loaded, the dialog offers to leave or add an address.
        if ((historyOrderId.isNullOrEmpty()) && !hasAddress) {
            PromptDialogFragment()
                .setTextContent(
                    getString(R.string.main_leave_now),
                    getString(R.string.main_last_step_to_get_gift),
                    getString(R.string.main_leave_temporarily),
                    getString(R.string.main_add_address)
                )
                .setLeftClickListener {
                    finish()
                }
                .setRightClickListener {
                    addAddress()
                }
                .show(supportFragmentManager)
        } else {
            finish()
        }
    }

    /**
     * Without force, only the first call after the flag is set does any work. Later unforced
     * calls, such as those after reloads caused by address updates, return without reporting.
     */
    private fun loadIfNeeded(force: Boolean = false) {
        if (!force && !needsLoad) return
        needsLoad = false
        reportPageExposure()
    }

    private fun addAddress() {
        StatisticUtils.onEventStatistic(
            "clickWidget",
            JSONObject().also {
                it.put("page", "PageFirstPrint")
                it.put("card", "add_address_card")
            }
        )
        // The address page needs the order id, so the page can do nothing useful until an order
        // has loaded. A null order shows a network-error toast instead.
        order?.run {
            AddAddressActivity.start(
                this@FirstDayPrintActivity,
                null,
                orderId.toString()
            )
        }
        if (order == null) {
            AppCompatToast.getInstance().showMsg(
                BaseContext.getContext(),
                R.string.content_shoting_camera_toast_networkerror,
                0,
                0
            )
        }
    }

    private fun loadInitialData() {
        loadOrderData(true)
    }

    private fun initListeners() {
        backButton?.setOnSafeClickListener {
            confirmExit()
        }

        addAddressButton?.setOnSafeClickListener {
            addAddress()
        }
    }

    private fun initViews() {
        findViewById<TextView>(R.id.tv_main_first_day_title)
        addressView = findViewById(R.id.tv_main_first_day_activity_address)
        backButton = findViewById(R.id.btn_main_first_day_back)
        paperPriceView = findViewById(R.id.tv_main_first_day_paper_price)
        activityTimeView = findViewById(R.id.tv_main_first_day_activity_time)
        expressNoView = findViewById(R.id.tv_main_first_day_express_no)
        arriveTimeView = findViewById(R.id.tv_main_first_day_express_time)
        paperRecyclerView = findViewById(R.id.rcv_paper_main_first_day)

        addAddressButton = findViewById(R.id.btn_main_first_day_add_address)

        // The adapter is a property initializer, so it already exists when onCreate reaches
        // initViews.
        paperRecyclerView?.apply {
            this.adapter = photoAdapter
            //中间的Item放大显示（3D）
            this.set3DItem(true)
        }

        paperPriceView?.apply {
            val text = BoundsSafeSpannableStringBuilder(
                getString(
                    R.string.main_paper_price
                )
            )
            // The spans use fixed character offsets into the formatted string: 0–5 is struck
            // through and 7–12 is bold. The size span at 11–12 falls inside the bold range and
            // enlarges only its last character.
            text.setSpan(
                StrikethroughSpan(),
                0,
                5,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                7,
                12,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                AbsoluteSizeSpan(24.getDp()),
                11,
                12,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setText(text)
        }

        // Uses the today value from localKitListener when there is a listener and it gives a
        // value, otherwise the device clock.
        val todayTimeMillis =
            SimpleHttpClient.getInstance().localKitListener?.todayTimeMillis ?: Date().time

        val pickearlyCalendar = Calendar.getInstance()
        pickearlyCalendar.time = Date(todayTimeMillis)
        // The activity time shown is one calendar day after that "today", in the localized date
        // pattern.
        pickearlyCalendar.add(Calendar.DAY_OF_MONTH, 1)
        val sdf = SimpleDateFormat(getString(R.string.yyyy_year_mm_month_dd_day_time))
        activityTimeView?.apply {
            text = resources.getString(
                R.string.main_paper_activity_time,
                sdf.format(pickearlyCalendar.time)
            )
        }
    }

    private fun loadOrderData(isFirstStatistics: Boolean) {
        // This serves the first load and every reload after an address update. isFirstStatistics
        // tells showOrder whether this is the initial load.
        OrderAPI().getNewUserOrder(getHistoryOrderId(), { bean ->
            if (isFinishing || isDestroyed) {
                return@getNewUserOrder
            }
            if (bean != null) {
                showOrder(bean, isFirstStatistics)
            } else {
                AppCompatToast.getInstance().showMsg(
                    BaseContext.getContext(),
                    BaseContext.getContext().resources.getString(R.string.main_load_fail),
                    0
                )
            }

            // Called on both the success path and the error path, so page exposure is reported
            // even when the load fails.
            loadIfNeeded()
        }, {
            if (isFinishing || isDestroyed) {
                return@getNewUserOrder
            }
            AppCompatToast.getInstance().showMsg(
                BaseContext.getContext(),
                it ?: BaseContext.getContext().resources.getString(R.string.main_load_fail),
                0
            )

            loadIfNeeded()
        })
    }

    private fun reportPageExposure() {
        // 有历史订单时不上报
        if (!getHistoryOrderId().isNullOrEmpty()) return

        StatisticUtils.onEventStatistic(
            "exposePage",
            JSONObject().also {
                it.put("page", "PageFirstPrint")
                it.put("choose_print_num", photoAdapter.itemCount)
            })
    }

    private fun showOrder(bean: OrderBean?, isFirstStatistics: Boolean) {
        order = bean
        // A null address gives `null == false`, which is false, so hasAddress is true only when an
        // address exists and isInvalidAddress() returns false.
        hasAddress = bean?.address?.isInvalidAddress() == false
        photoAdapter.notifyDataSetChanged()
        // The add-address button is switched only for fresh new-user orders; with a history order
        // id it keeps its layout visibility.
        if (getHistoryOrderId().isNullOrEmpty()) {
            addAddressButton?.visibility = if (hasAddress) View.GONE else View.VISIBLE
        }
        if (hasAddress) {
            addressView?.text =
                (bean?.address?.getAddress() ?: "") + (bean?.address?.location ?: "")
            addressView?.makeVisible()
            activityTimeView?.makeGone()
            if (bean != null) {
                if (bean.aboutArriveTime.isNullOrEmpty()) {
                    arriveTimeView?.makeGone()
                } else {
                    arriveTimeView?.makeVisible()
                    arriveTimeView?.text = bean.aboutArriveTime
                }

                if (TextUtils.isEmpty(bean.expressNo)) {
                    expressNoView?.makeGone()
                } else {
                    expressNoView?.makeGone()
                    expressNoView?.text = resources.getString(R.string.main_express_no, bean.expressNo)
                }
            }
        } else {
            addressView?.makeGone()
            activityTimeView?.makeVisible()
            arriveTimeView?.makeGone()
            expressNoView?.makeGone()
        }
        if (Logger.enabled()) {
            Logger.d(
                "FirstDay",
                "historyOrderId:" + getHistoryOrderId() + " ,hasAddress:" + hasAddress + ",openAddressPage:" + isOpenAddressPage()
            )
        }
        // The add-address page opens automatically only when there is no history order id (empty,
        // null or the literal "null"), no address, and the caller asked for it. For example,
        // start(ctx, openAddressPage = true) with an addressless order calls
        // LocalKit.openAddAddress(true).
        if ((!TextUtils.isEmpty(getHistoryOrderId()) && getHistoryOrderId() != "null") || hasAddress || !isOpenAddressPage()) {
            if (Logger.enabled()) {
                Logger.d("FirstDay", "not need open edit address page.")
            }

        } else {
            LocalKit.openAddAddress(true)
        }

        // Reloads after an address update pass false, so this source-page click is reported at
        // most once per activity instance, and only when `from` is a real value.
        if (isFirstStatistics && !from.isNullOrEmpty() && from != "null") {

            val card = if (hasAddress) {
                "first_print_card"
            } else {
                "new_report_card"
            }
            StatisticUtils.onEventStatistic(
                "clickWidget",
                JSONObject().also {
                    it.put("page", from ?: "")
                    it.put("card", card)
                }
            )
        }
    }

    /**
     * Instances of this class are the EventBus subscriber, so register and unregister must be
     * called on the same eventImpl object.
     */
    @Keep
    inner class FirstDayPrintEventImpl {
        fun register() {
            EventBus.getDefault().register(this)
        }

        fun unRegister() {
            EventBus.getDefault().unregister(this)
        }

        /**
         * Delivered on the main thread, so the reload starts there. Any address change refetches
         * the order and redraws through showOrder.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAddressUpdateEvent(event: AddressUpdateEvent) {
            loadOrderData(false)
        }
    }

    /**
     * A null picture entry is ignored. Otherwise the preview opens with the currently loaded
     * order, which exists whenever the adapter has items to click.
     */
    private val photoAdapter = PhotoPaperAdapter { picBean ->
        if (picBean == null) return@PhotoPaperAdapter
        StatisticUtils.onEventStatistic(
            "clickWidget",
            JSONObject().also {
                it.put("page", "PageFirstPrint")
                it.put("card", "print_photo_card")
            }
        )
        PhotoPreviewOrPickActivity.launch(
            this@FirstDayPrintActivity, order!!, picBean, false, true,
            true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity_first_day_print)
        initFullScreenConfig()
        initViews()
        initListeners()
        loadInitialData()
        // Registration is paired with the unregister in onDestroy; leaving it out would keep the
        // destroyed activity reachable from the default EventBus.
        eventImpl.register()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventImpl.unRegister()
    }

    /**
     * The back key follows the same exit path as the on-screen back button, so the add-address
     * prompt also appears there.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Forced on every resume once the first order response has arrived, so returning from the
        // preview or address pages reports the page again.
        if (!needsLoad) loadIfNeeded(true)
    }

    inner class PhotoPaperAdapter(private val onClickItem: (OrderPicBean?)->Unit) :
        RecyclerView.Adapter<PhotoPaperViewHolder>() {
        /**
         * Maps each holder to its one pending Glide target so a rebind can cancel the earlier
         * request before starting a new one.
         */
        private val photoTargets = HashMap<PhotoPaperViewHolder, SimpleTarget<Bitmap>>()

        override fun onBindViewHolder(holder: PhotoPaperViewHolder, position: Int) {
            // Bitmaps load asynchronously into recycled holders; a recycled bitmap is ignored to
            // avoid drawing freed memory. The holder's earlier request is cleared first.
            photoTargets.remove(holder)?.let { Glide.with(this@FirstDayPrintActivity).clear(it) }
            photoTargets[holder] = Glide.with(this@FirstDayPrintActivity)
                .asBitmap()
                .load(order?.picList?.get(position)?.pictureInfo?.url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (resource.isRecycled) return
                        holder.paperView.setPhotoBitmap(resource)
                    }
                })
            holder.itemView.setOnSafeClickListener {
                // The list is read at click time from the current order, so after a reload the
                // same index points into the new picture list.
                onClickItem(order?.picList?.get(position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPaperViewHolder {
            return PhotoPaperViewHolder(parent)
        }

        /**
         * Zero items while no order or no picture list is loaded; notifyDataSetChanged in
         * showOrder then shows the loaded pictures.
         */
        override fun getItemCount() = order?.picList?.size ?: 0
    }

    inner class PhotoPaperViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        PhotographicPaperView(parent.context).apply {
            /**
             * Each item is half the screen width, for example 540 px on a 1080 px wide screen, so
             * neighboring cards show beside the centered one.
             */
            layoutParams = ViewGroup.LayoutParams(
                ScreenUtils.getScreenWidth(parent.context) / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setForcedVertical(true)
        }
    ) {
        // The cast always succeeds because the constructor passes a PhotographicPaperView as the
        // item view.
        val paperView = (itemView as PhotographicPaperView)
    }
}
