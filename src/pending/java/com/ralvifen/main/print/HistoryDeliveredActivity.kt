/*
 * Shows a paged, pull-to-refresh list of past orders and opens a detail screen when an order is
 * tapped. The activity keeps the current page number and passes each page from the server to
 * HistoryDeliveredListAdapter. The adapter replaces its rows for page 1 and appends them for later
 * pages, and its load-more callback asks for page + 1. Row clicks come back through onClick, which
 * reads the OrderBean the adapter stored in the row's tag. The first onResume starts the first
 * load, and later resumes only log a page exposure event.
 */
package com.ralvifen.main.print

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvifen.common.api.OrderAPI
import com.ralvifen.common.api.bean.OrderBean
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R
import com.ralvifen.statistic.StatisticUtils
import org.json.JSONObject

class HistoryDeliveredActivity : BaseActivity(), View.OnClickListener {

    companion object Launcher {
        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because Android needs a
         * new task to start an activity from one.
         */
        fun start(context: Context) {
            val intent = Intent(context, HistoryDeliveredActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var noDataView: AppCompatTextView

    private val adapter by lazy {
        HistoryDeliveredListAdapter(this)
    }

    /**
     * Last page that loaded successfully. It changes only in the success callback, so a failed
     * load-more asks for the same page + 1 again.
     */
    private var page = 1

    /**
     * Stays true until the first onResume has run, so the first load happens once and not on every
     * return to this screen.
     */
    private var initialLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFullScreenConfig()
        setContentView(R.layout.main_activity_history_delivered)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The first resume shows the spinner and loads page 1. Later resumes only log exposure,
        // since initView already logged the first one.
        if (initialLoad) {
            swipeRefreshLayout.isRefreshing = true
            loadData(page)
        } else {
            trackPageExposure()
        }
        initialLoad = false
    }

    private fun trackPageExposure() {
        val extJson = JSONObject()
        extJson.put("page", "PageHistoryPost")
        StatisticUtils.onEventStatistic("exposePage", extJson)
    }

    private fun initView() {
        findViewById<View>(R.id.btn_close).setOnSafeClickListener {
            finish()
        }
        noDataView = findViewById(R.id.tv_no_data)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // Asks for the page after the last successful one. For example, with page 2 loaded it
        // requests page 3.
        adapter.setLoadingMoreListener(recyclerView) {
            loadData(page + 1)
        }
        // Pull-to-refresh always requests page 1, and that result replaces the whole list.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = true
            loadData(1)
        }
        trackPageExposure()
    }

    private fun loadData(requestPage: Int) {
        // Both callbacks return early if the activity is finishing or destroyed, so a late
        // response never touches its views.
        OrderAPI().getOrderHistoryList(requestPage, onSuccess = { orders ->
            if (isFinishing || isDestroyed) {
                return@getOrderHistoryList
            }
            this.page = requestPage
            swipeRefreshLayout.isRefreshing = false
            if (orders.isNullOrEmpty() && page == 1) {
                // An empty first page shows the no-data text. An empty later page still reaches
                // renderOrders: the adapter appends nothing and, with fewer than 10 items, calls
                // showNoMoreDataView.
                showEmptyView()
                return@getOrderHistoryList
            }
            renderOrders(orders)
        }) {
            if (isFinishing || isDestroyed) {
                return@getOrderHistoryList
            }
            swipeRefreshLayout.isRefreshing = false
            // The spinner stops in either case, but a toast appears only when the error message is
            // non-empty.
            if (!it.isNullOrEmpty()) {
                AppCompatToast.getInstance().showMsg(applicationContext, it.toString(), 0)
            }
        }
    }

    private fun renderOrders(orders: List<OrderBean>?) {
        recyclerView.visibility = View.VISIBLE
        noDataView.visibility = View.GONE
        // page == 1 tells the adapter to replace the rows rather than append them. loadData has
        // already set page to the requested value.
        adapter.updateData(orders, page == 1)
    }

    private fun showEmptyView() {
        recyclerView.visibility = View.GONE
        noDataView.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        if (v == null) return
        val order = v.tag

        // The tag holds the OrderBean that the adapter set when binding the row. A missing tag or
        // an order id of zero or less is ignored.
        if (order !is OrderBean || order.orderId <= 0) return

        // Order type 2 opens FirstDayPrintActivity. Every other type opens WeekPrintFeedActivity,
        // passing the order id as a string.
        if (order.orderType == 2) {
            FirstDayPrintActivity.launcher.start(BaseContext.getContext(), order.orderId.toString())
        } else {
            WeekPrintFeedActivity.start(
                applicationContext,
                1,
                null,
                null,
                order.orderId.toString()
            )
        }
    }
}
