/*
 * Lists recharge packages, each row showing a coin icon, a coin amount and a price, and passes the
 * clicked package to onClick. update stores the CDN base from the result and swaps in its package
 * list. bind builds each icon address by joining that base with the item's image path.
 */
package com.rallenia.obteto.local.purse.purse2.purse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import com.rallenia.obteto.local.purse.model.CoinMealResultBean.CoinMealInfoBean

class RechargeListAdapter : RecyclerView.Adapter<RechargeListAdapter.RechargeVH>() {

    var onClick: ((CoinMealInfoBean) -> Unit)? = null

    private val items = mutableListOf<CoinMealInfoBean>()
    /**
     * Stays empty until update runs; each icon is loaded from this value followed by item.img.
     */
    private var imageBaseUrl: String = ""

    class RechargeVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivCoinIcon: AppCompatImageView = itemView.findViewById(R.id.iv_bBeansIcon)
        private val tvPointNum: TextView = itemView.findViewById(R.id.ivBBeansCount)
        private val tvPrice: TextView = itemView.findViewById(R.id.tvBBeansPrice)

        /**
         * Whole values print without decimals (12.0 gives "12"), others with two (12.5 gives
         * "12.50").
         */
        private fun formatAmount(value: Double): String {
            return if (value % 1.0 == 0.0) {
                value.toInt().toString()
            } else {
                String.format("%.2f", value)
            }
        }

        fun bind(imageBaseUrl: String, item: CoinMealInfoBean) {
            Glide.with(itemView.context).load(imageBaseUrl + item.img).into(ivCoinIcon)
            // Divides the raw count by 10000 before formatting, so 50000 becomes 5.0.
            tvPointNum.text = format(item.coinNum.toDouble() / 10000, 0)
            tvPrice.text = item.formattedPrice
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_charge_list, parent, false)
        return RechargeVH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RechargeVH, position: Int) {
        val item = items[position]
        holder.bind(imageBaseUrl, item)
        // Set again on every bind so a recycled row reports its current item; nothing happens
        // while onClick is null.
        holder.itemView.setOnClickListener {
            onClick?.invoke(item)
        }
    }

    fun update(newData: CoinMealResultBean) {
        // Stored before the null check, so a null list keeps the old rows but they use the new
        // base URL from their next bind.
        this.imageBaseUrl = newData.cdnDomain
        val coinMealList = newData.coinMealList ?: return
        items.clear()
        items.addAll(coinMealList)
        notifyDataSetChanged()
    }
}
