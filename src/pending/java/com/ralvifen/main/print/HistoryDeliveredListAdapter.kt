/*
 * Binds order rows for the history list and keeps the growing list of loaded orders. The activity
 * calls updateData once per loaded page. For a first page it clears the list, then it appends the
 * orders, redraws all rows and uses the page size to choose the load-more state. Each row keeps
 * its OrderBean in the item view tag and forwards clicks to the listener it was given, which reads
 * that tag.
 */
package com.ralvifen.main.print

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvifen.common.api.bean.OrderBean
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.recycleview.LoadingMoreListAdapter
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.main.R

class HistoryDeliveredListAdapter(private val itemClickListener: View.OnClickListener) :
    LoadingMoreListAdapter<HistoryDeliveredViewHolder>() {
    private val dataList by lazy { ArrayList<OrderBean>() }

    override fun getDataItemCount(): Int = dataList.size

    /**
     * The click listener is set again on every bind and passes the item view itself, so the
     * receiver finds the order through the tag set just below.
     */
    override fun onBindDataViewHolder(holder: HistoryDeliveredViewHolder, position: Int) {
        holder.itemView.setOnSafeClickListener {
            itemClickListener.onClick(holder.itemView)
        }
        val data = dataList[position]
        holder.itemView.tag = data
        val periodTime = data.orderPeriodTime
        // An empty period time clears the text, so a recycled row never shows an older value.
        if (periodTime != null && !TextUtils.isEmpty(periodTime)) {
            holder.arriveTimeView.text = periodTime
        } else {
            holder.arriveTimeView.text = ""
        }

        // Status codes 1 to 6 map to string resources, and code 4 also appends
        // expectedDeliveryTime. Any other code leaves the status blank.
        holder.arriveStatusView.text = when (data.orderStatus) {
            1 -> BaseContext.getContext().getString(R.string.main_order_status_none)
            2 -> BaseContext.getContext().getString(R.string.main_order_status_will_made)
            3 -> BaseContext.getContext().getString(R.string.main_order_status_had_make)
            4 -> "${BaseContext.getContext().getString(R.string.main_order_status_deliver)} ${data.expectedDeliveryTime}"
            5 -> BaseContext.getContext().getString(R.string.main_order_status_delivered)
            6 -> BaseContext.getContext().getString(R.string.main_order_status_invalid)
            else -> ""
        }

        // When an express number exists, it takes the place of the status: the status view is
        // hidden and the formatted number is shown. The raw number goes into the tag for copying
        // in the view holder. Both visibilities are set on every bind, so a recycled row never
        // keeps an earlier state.
        val expressNo = data.expressNo.orEmpty()
        holder.expressNoView.tag = expressNo
        holder.expressNoView.text = if (expressNo.isNotEmpty()) {
            holder.arriveStatusView.visibility = View.GONE
            BaseContext.getContext().resources.getString(R.string.main_express_no_format, expressNo)
        } else {
            holder.arriveStatusView.visibility = View.VISIBLE
            ""
        }
        holder.expressNoView.visibility = if (expressNo.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): HistoryDeliveredViewHolder {
        return HistoryDeliveredViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.main_list_item_history_delivered,
                parent,
                false
            )
        )
    }

    /**
     * pullToRefresh is true when the activity's page is 1. Then the new orders replace the list
     * instead of being added after it.
     */
    fun updateData(orders: List<OrderBean>?, pullToRefresh: Boolean) {
        if (pullToRefresh) {
            dataList.clear()
        }
        if (orders != null) {
            dataList.addAll(orders)
        }
        notifyDataSetChanged()

        // A page with fewer than 10 orders (or null) counts as the last one. For example, a first
        // page of 4 calls disableLoadingMore and a third page of 4 calls showNoMoreDataView. A
        // page of 10 or more calls reset.
        if ((orders?.size ?: 0) < 10) {
            if (pullToRefresh) {
                disableLoadingMore()
            } else {
                showNoMoreDataView()
            }
        } else {
            reset()
        }
    }

}
