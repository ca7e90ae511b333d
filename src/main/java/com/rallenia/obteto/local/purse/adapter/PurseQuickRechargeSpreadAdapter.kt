/*
 * Shows quick-recharge coin packages as a single-choice list. update() takes a CoinMealResultBean,
 * stores its cdnDomain as the image prefix, replaces the rows and records the preselected index.
 * Each row click calls setSelected, which moves the highlight between two rows with item-level
 * notifications, and then passes the bean to the IRechargeSpreadCallback. lastSelectPosition has
 * to match the row flagged selected, because setSelected clears only that one row.
 */
package com.rallenia.obteto.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.callback.IRechargeSpreadCallback
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import kotlinx.android.extensions.LayoutContainer

/**
 * @ClassName PurseQuickRechargeSpreadAdapter
 * @Description 快捷充值金额
 */
class PurseQuickRechargeSpreadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 数据源 */
    private val dataList: ArrayList<CoinMealResultBean.CoinMealInfoBean> by lazy { ArrayList() }

    /** 充值回调 */
    private var rechargeSpreadCallback: IRechargeSpreadCallback? = null

    /** cdn图片拼接，配置cde_domain + img可获取连接 */
    private var imageBaseUrl = ""

    /** 上一次选中的index */
    var lastSelectPosition = 0

    /** 设置充值额选项 */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelected(position: Int) {
        // Selection is tracked through lastSelectPosition instead of scanning the list; it starts
        // at 0 and update() resets it to the preselected row of the new list.
        val selectVip = dataList[position]
        if (!selectVip.isSelected) selectVip.isSelected = true
        notifyItemChanged(position)
        // When the same row is tapped again, it stays selected and both notifications refresh that
        // single row.
        if (position != lastSelectPosition) dataList[lastSelectPosition].isSelected = false
        // update() keeps this index within the current dataList.
        notifyItemChanged(lastSelectPosition)
        // Recording the new index lets the next tap clear this row.
        lastSelectPosition = position
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mealInfo = dataList[position]
        (holder as ViewHolder).setData(imageBaseUrl, mealInfo)
        holder.itemView.setOnClickListener {
            // The callback fires on every tap, including taps on the row that is already selected.
            setSelected(position)
            rechargeSpreadCallback?.rechargeSpreadCallback(mealInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_quick_recharge_spread))
    }

    fun setRechargeSpreadCallback(callback: IRechargeSpreadCallback) {
        rechargeSpreadCallback = callback
    }

    /**
     * 更新数据
     * @param newData CoinMealResultBean
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: CoinMealResultBean) {
        // The CDN domain is replaced even when coinMealList is null.
        imageBaseUrl = newData.cdnDomain
        newData.coinMealList?.let {
            dataList.clear()
            dataList.addAll(it)
            // When no bean is flagged, indexOfFirst gives -1, and coerceAtLeast(0) maps it to 0
            // without flagging row 0.
            lastSelectPosition = dataList.indexOfFirst { bean -> bean.isSelected }.coerceAtLeast(0)
            notifyDataSetChanged()
        }
    }

    /**
     * Each holder looks up its views once with findViewById, and LayoutContainer exposes itemView
     * as containerView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        private val llyRoot = itemView.findViewById<LinearLayout>(R.id.lly_root)

        private val ivCoinIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_coinIcon)

        private val tvPointNum = itemView.findViewById<TextView>(R.id.tv_pointNum)

        private val tvPrice = itemView.findViewById<TextView>(R.id.tv_price)

        @SuppressLint("SetTextI18n")
        fun setData(
            imageBaseUrl: String,
            coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean
        ) = containerView.run {
            // The root's selected state mirrors the bean, so the layout can style the chosen row.
            llyRoot.isSelected = coinMealInfoBean.isSelected
            // The icon URL is a plain string concatenation of the CDN prefix and img, with no
            // separator added.
            Glide.with(itemView.context)
                .load(imageBaseUrl + coinMealInfoBean.img)
                .into(ivCoinIcon)
            // coinNum is scaled by 10000 like the prices, so 1000000 is passed to format() as
            // 100.0.
            tvPointNum.text = (coinMealInfoBean.coinNum.toDouble() / 10000).format()
            // The price text is taken as already formatted, with no scaling applied here.
            tvPrice.text = coinMealInfoBean.formattedPrice
        }
    }
}
