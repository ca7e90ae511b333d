/*
 * Lists VIP meal offers as selectable cards. updateData replaces the list, and bind fills in the
 * name, the price, an optional discount and the selected styling. A click on an unselected card
 * calls selectPosition, then the listener. dataList is a CopyOnWriteArrayList, so iterating it
 * while it is being replaced does not throw.
 */
package com.ralvifen.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseItemPresentVipBinding
import com.ralvifen.local.purse.model.CoinMealResultBean
import unnamed.DrawableUtil
import unnamed.PriceFormatter
import java.util.concurrent.CopyOnWriteArrayList

class PursePresentVipMealAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    val dataList by lazy { CopyOnWriteArrayList<CoinMealResultBean.CoinMealInfoBean>() }

    private var listener: ((CoinMealResultBean.CoinMealInfoBean) -> Unit)? = null
    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mealInfo = dataList[position]
        (holder as VipMealViewHolder).bind(mealInfo)
        holder.binding.root.setOnClickListener {
            // Clicks on the card that is already selected are ignored, so the listener only hears
            // about changes.
            if (!mealInfo.isSelected) {
                selectPosition(position)
                // This runs after selectPosition, so mealInfo.isSelected is already true when the
                // listener reads it.
                listener?.invoke(mealInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VipMealViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_present_vip))
    }




    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        // Only the entry at position becomes selected; an out-of-range position such as -1 clears
        // every selection.
        for (index in 0 until dataList.size) {
            dataList[index].isSelected = index == position
        }
        notifyDataSetChanged()
    }

    fun setListener(chooseCallback: (CoinMealResultBean.CoinMealInfoBean) -> Unit) {
        this.listener = chooseCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<CoinMealResultBean.CoinMealInfoBean>?) {
        // A null list leaves the current data and UI untouched, while an empty list clears the
        // cards.
        list?.also {
            dataList.clear()
            dataList.addAll(it)
            notifyDataSetChanged()
        }
    }

    // purse_item_present_vip
    class VipMealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = PurseItemPresentVipBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun bind(mealInfo: CoinMealResultBean.CoinMealInfoBean) {
            // Set meal name
            binding.tvMealName.text= if (mealInfo.subType == 1)
                // subType 1 gets the month-card label; every other value, including unknown ones,
                // falls through to the year-card label.
                itemView.context.getString(R.string.gift_purchase_page_month_card)
            else
                itemView.context.getString(R.string.gift_purchase_page_year_card)

            // Set price
            binding.tvPrice.text= PriceFormatter.format(mealInfo.coinPrice / 10000.0)
            binding.lyPrice.visibility = View.VISIBLE
            // Set discount
            if (mealInfo.rateOff > 0) {
                // The badge shows rateOff divided by 100, so a rateOff of 2000 reads as a 20
                // percent discount.
                binding.tvDiscount.text= "-${mealInfo.rateOff / 100}%"
                binding.tvDiscount.visibility = View.VISIBLE
                // Set old price
                binding.tvOldPrice.text = PriceFormatter.format(mealInfo.oriCoinPrice / 10000.0)
                binding.clyOldPrice.visibility = View.VISIBLE
            } else {
                binding.tvDiscount.visibility = View.GONE
                binding.clyOldPrice.visibility = View.GONE
            }

            // Set selection state
            binding.apply {
               // The check icon and the card background switch together, so a card never shows one
               // selected cue without the other.
               contentRoot.background = if (mealInfo.isSelected) {
                   binding.ivSelected.visibility = View.VISIBLE
                   DrawableUtil.drawable(contentRoot.context, R.drawable.purse_0b0b0b_radius_14_bg)
                } else {
                   binding.ivSelected.visibility = View.GONE
                    DrawableUtil.drawable(contentRoot.context, R.drawable.purse_0b0b0b_10_radius_14_bg)
                }
            }
        }

    }
}
