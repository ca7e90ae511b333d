/*
 * Shows coin recharge packs with one selected row. updateData stores the image domain and replaces
 * the list, and bind builds each icon URL from that domain and marks the row as selected. A click
 * moves the selection with two item refreshes, then reports the item through
 * CoinMealChooseListener. lastSelectPosition carries the selected index between clicks and is
 * taken as 0 until setSelectedPosition sets it.
 */
package com.ralvifen.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.model.CoinMealResultBean
import unnamed.CoinMealChooseListener
import unnamed.PriceFormatter

class PurseQuickRechargeSpreadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList by lazy { ArrayList<CoinMealResultBean.CoinMealInfoBean>() }
    private var listener: CoinMealChooseListener? = null
    /**
     * Prefix for every item image path; it stays empty until updateData runs.
     */
    private var cdnDomain: String = ""

    private var lastSelectPosition = 0


    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemBean = dataList[position]
        (holder as QuickRechargeViewHolder).bind(cdnDomain, itemBean)
        holder.itemView.setOnClickListener {
            this@PurseQuickRechargeSpreadAdapter.selectItem(position)
            // The listener fires on every click, including a repeat click on the row that is
            // already selected.
            listener?.onChoose(itemBean)
        }
    }

    /**
     * Only records the index; it changes no isSelected flag and refreshes no row, so callers must
     * keep the flags in line with it.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.lastSelectPosition = selectedPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuickRechargeViewHolder(
            ViewHolderUtil.createItemView(
                parent,
                R.layout.purse_item_quick_recharge_spread
            )
        )
    }


    fun setListener(callback: CoinMealChooseListener) {
        listener = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectItem(position: Int) {
        val itemBean = dataList[position]

        if (!itemBean.isSelected) {
            itemBean.isSelected = true
        }
        // The clicked row is refreshed even if it was already selected.
        notifyItemChanged(position)

        // Example: with row 0 selected, a click on 2 marks 2, clears 0, refreshes both rows and
        // stores 2. On a repeat click the two indices match, so the row keeps its flag.
        if (position != lastSelectPosition) {
            dataList[lastSelectPosition].isSelected = false
        }
        notifyItemChanged(lastSelectPosition)
        lastSelectPosition = position
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: CoinMealResultBean) {

        // The domain is updated even when coinMealList is null, while the old rows stay.
        cdnDomain = newData.cdnDomain

        newData.coinMealList?.let {
            dataList.clear()
            // lastSelectPosition is left as it is, so it must still index a row of the new list.
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }

    class QuickRechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val root: LinearLayout = itemView.findViewById(R.id.lly_root)
        private val coinIcon: AppCompatImageView = itemView.findViewById(R.id.iv_coinIcon)
        private val pointNum: TextView = itemView.findViewById(R.id.tv_pointNum)
        private val price: TextView = itemView.findViewById(R.id.tv_price)

        @SuppressLint("SetTextI18n")
        fun bind(imageBaseUrl: String, coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean) {
            // Drives the selected state of the root view, which the row layout can style.
            root.isSelected = coinMealInfoBean.isSelected

            Glide.with(itemView.context)
                .load("${imageBaseUrl}${coinMealInfoBean.img}")
                .into(coinIcon)
            pointNum.text = PriceFormatter.format(coinMealInfoBean.coinNum / 10000.0)
            price.text = "${coinMealInfoBean.currencyMark}${PriceFormatter.format(coinMealInfoBean.price / 10000.0)}"
        }

    }
}
