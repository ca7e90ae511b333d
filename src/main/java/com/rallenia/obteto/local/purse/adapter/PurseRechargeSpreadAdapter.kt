/*
 * Shows recharge packages in a RecyclerView. update stores the image host and replaces the whole
 * list. Each row loads its icon from that host plus the item's img path, shows coinNum scaled down
 * by 10000 and shows the price text as delivered. A tap on a row hands the item bound to it to the
 * registered callback.
 */
package com.rallenia.obteto.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.callback.IRechargeSpreadCallback
import com.rallenia.obteto.local.purse.model.CoinMealResultBean

import kotlinx.android.extensions.LayoutContainer

class PurseRechargeSpreadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setRechargeSpreadCallback runs; taps are ignored while it is null.
     */
    private var rechargeSpreadCallback: IRechargeSpreadCallback? = null


    private val dataList: ArrayList<CoinMealResultBean.CoinMealInfoBean> by lazy {
        ArrayList()
    }
    /**
     * Prefix joined to each item's img path; it is empty until the first update, so only the bare
     * img path is loaded before then.
     */
    private var imageBaseUrl: String = ""

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).let {
            val data = dataList[position]
            it.setData(imageBaseUrl, data)
            // The listener is replaced on each bind and captures the item bound at that moment, so
            // a recycled row reports its current item.
            holder.itemView.setOnClickListener {
                rechargeSpreadCallback?.rechargeSpreadCallback(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ViewHolderUtil.createItemView(
                parent, R.layout.purse_item_recharge_spread
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        @SuppressLint("SetTextI18n")
        fun setData(imageBaseUrl: String, coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean) {
            Glide.with(itemView.context)
                .load(imageBaseUrl + coinMealInfoBean.img)
                .into(ivCoinIcon)
            // Converts the stored count to display units before formatting, e.g. coinNum 50000
            // becomes 5.0.
            val coinNum = coinMealInfoBean.coinNum.toDouble().div(10000)
            tvPointNum.text = format(coinNum)
            tvPrice.text = coinMealInfoBean.formattedPrice
        }

        private val ivCoinIcon: AppCompatImageView = itemView.findViewById(R.id.iv_coinIcon)
        private val tvPointNum: TextView = itemView.findViewById(R.id.tv_pointNum)
        private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        override val containerView: View
            get() = itemView
    }

    fun setRechargeSpreadCallback(callback: IRechargeSpreadCallback) {
        this.rechargeSpreadCallback = callback

    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: CoinMealResultBean) {
        // The host is taken even when coinMealList is null; in that case the old rows stay and are
        // not redrawn.
        imageBaseUrl = newData.cdnDomain
        newData.coinMealList?.let {
            dataList.clear()
            dataList.addAll(it)
            // Every row is redrawn because the list is replaced wholesale rather than diffed.
            notifyDataSetChanged()

        }
    }

}
