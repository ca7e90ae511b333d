/*
 * Lists VIP meals, either month or year cards priced in coins, with one row selectable at a time.
 * update() replaces the rows from a possibly null list and does not preselect anything.
 * ViewHolder.setData renders the name, price, optional discount and selection state. A row click
 * calls selectMeal to rewrite every bean's isSelected flag, then reports the bean through the
 * callback set by setChooseCallback.
 */
package com.rallenia.obteto.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.databinding.PurseItemPresentVipBinding
import com.rallenia.obteto.local.purse.model.CoinMealResultBean
import java.util.concurrent.CopyOnWriteArrayList

class PursePresentVipMealAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList: CopyOnWriteArrayList<CoinMealResultBean.CoinMealInfoBean> by lazy {
        CopyOnWriteArrayList()
    }

    private var chooseCallback: ((mealInfo: CoinMealResultBean.CoinMealInfoBean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun selectMeal(selectedIndex: Int) {
        // Only the row at selectedIndex ends up selected. For example, selectedIndex 2 in a list
        // of 4 leaves only index 2 true and clears the other three.
        dataList.onEachIndexed { index, data -> data.isSelected = index == selectedIndex }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val infoBean = dataList[position]
        holder as ViewHolder
        holder.setData(infoBean)
        holder.viewBind.root.setOnClickListener {
            // Clicks on the already selected row are ignored, so the callback only reports a
            // change of meal.
            if (!infoBean.isSelected) {
                selectMeal(position)
                chooseCallback?.invoke(infoBean)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_present_vip))
    }

    fun setChooseCallback(chooseCallback: (mealInfo: CoinMealResultBean.CoinMealInfoBean) -> Unit) {
        this.chooseCallback = chooseCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: List<CoinMealResultBean.CoinMealInfoBean>?) {
        // A null list keeps the current rows, while an empty list clears them.
        if (newData != null) {
            dataList.clear()
            dataList.addAll(newData)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun setData(mealInfo: CoinMealResultBean.CoinMealInfoBean) = viewBind.run {
            // Any subType other than 1 is shown as the year card.
            tvMealName.text =
                if (mealInfo.subType == 1) itemView.context.getString(R.string.gift_purchase_page_month_card)
                else itemView.context.getString(R.string.gift_purchase_page_year_card)

            // Prices are stored scaled by 10000, so a coinPrice of 25000 is passed to format() as
            // 2.5.
            tvPrice.text = (mealInfo.coinPrice.toDouble() / 10000).format()
            llyPrice.visibility = View.VISIBLE

            // The discount badge and old price appear only when rateOff is positive. Both are
            // hidden otherwise, so a recycled row does not keep a previous meal's discount.
            if (mealInfo.rateOff > 0) {
                // rateOff uses integer division by 100, e.g. 2550 gives "-25%".
                tvDiscount.text = "-" + mealInfo.rateOff / 100 + "%"
                tvDiscount.visibility = View.VISIBLE
                tvOldPrice.text = (mealInfo.oriCoinPrice.toDouble() / 10000).format()
                clyOldPrice.visibility = View.VISIBLE
            } else {
                tvDiscount.visibility = View.GONE
                clyOldPrice.visibility = View.GONE
            }

            // The selected row gets a different background and a visible check icon. The else
            // branch resets both for recycled views.
            rlyRoot.background = if (mealInfo.isSelected) {
                ivSelected.visibility = View.VISIBLE
                AppCompatResources.getDrawable(
                    viewBind.rlyRoot.context,
                    R.drawable.purse_0b0b0b_radius_14_bg
                )
            } else {
                ivSelected.visibility = View.GONE
                AppCompatResources.getDrawable(
                    viewBind.rlyRoot.context,
                    R.drawable.purse_0b0b0b_10_radius_14_bg
                )
            }
        }

        val viewBind = PurseItemPresentVipBinding.bind(itemView)
    }
}
