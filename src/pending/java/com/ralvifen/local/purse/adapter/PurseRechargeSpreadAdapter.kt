/*
 * Shows coin recharge packs without keeping any selection. updateData stores the image domain and
 * replaces the list, and bind fills in the icon, the coin amount and the price. Each row click
 * hands its item to the CoinMealChooseListener given to setListener.
 */
package com.ralvifen.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.model.CoinMealResultBean
import unnamed.CoinMealChooseListener
import unnamed.PriceFormatter

class PurseRechargeSpreadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList by lazy { ArrayList<CoinMealResultBean.CoinMealInfoBean>() }
    private var listener: CoinMealChooseListener? = null
    private var cdnDomain: String = ""


    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemBean = dataList[position]
        (holder as RechargeViewHolder).bind(cdnDomain, itemBean)
        holder.itemView.setOnClickListener {
            // No selection is kept here, so every click is reported, whether repeated or not.
            listener?.onChoose(itemBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RechargeViewHolder(
            ViewHolderUtil.createItemView(
                parent,
                R.layout.purse_item_recharge_spread
            )
        )
    }

    fun setListener(callback: CoinMealChooseListener) {
        listener = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newData: CoinMealResultBean) {

        // This is set before the null check, so a result without coinMealList still changes the
        // prefix used by later binds while the old rows stay.
        cdnDomain = newData.cdnDomain

        newData.coinMealList?.let {
            dataList.clear()
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }

    class RechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val coinIcon: AppCompatImageView = itemView.findViewById(R.id.iv_coinIcon)
        private val pointNum: TextView = itemView.findViewById(R.id.tv_pointNum)
        private val price: TextView = itemView.findViewById(R.id.tv_price)

        @SuppressLint("SetTextI18n")
        fun bind(imageBaseUrl: String, coinMealInfoBean: CoinMealResultBean.CoinMealInfoBean) {

            // The icon URL is cdnDomain followed directly by img, with no separator added.
            Glide.with(itemView.context)
                .load("${imageBaseUrl}${coinMealInfoBean.img}")
                .into(coinIcon)
            // coinNum and price are scaled by 10000, so a coinNum of 50000 is formatted as 5.0.
            pointNum.text = PriceFormatter.format(coinMealInfoBean.coinNum / 10000.0)
            // currencyMark is prepended with no space in front of the formatted price.
            price.text = "${coinMealInfoBean.currencyMark}${PriceFormatter.format(coinMealInfoBean.price / 10000.0)}"
        }

    }
}
