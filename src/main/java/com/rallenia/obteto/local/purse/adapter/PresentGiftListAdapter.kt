/*
 * Lists gifts as a grid of selectable cells followed by one full-width footer row. update appends
 * gifts to dataList and can preselect the first one. A tap on a cell goes through setSelected,
 * which moves the isSelected flag from the row at lastSelectPosition to the tapped row and redraws
 * both. A selected cell swaps its name for a present button, and a tap on that button hands the
 * gift to the registered callback. The footer opens a rules page through jumpToHtmlPage. Selection
 * lives on the GiftInfoBean objects themselves, so ViewHolder.setData reads it again on every
 * bind.
 */
package com.rallenia.obteto.local.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick

import kotlinx.android.extensions.LayoutContainer

import org.json.JSONObject

import zap.ZapTicket

/**
 * 赠送礼物选择列表适配器
 */
class PresentGiftListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_FOOTER = 1
    }

    private val dataList: ArrayList<GiftListBean.GiftInfoBean> by lazy { ArrayList() }

    private var presentCallback: ((giftInfoBean: GiftListBean.GiftInfoBean) -> Unit)? = null

    /**
     * Index of the row last marked selected. It starts at 0 to match the first-item preselection
     * done by update, and clear resets it to 0.
     */
    private var lastSelectPosition = 0

    /**
     * Appends rather than replaces, so repeated calls add further gifts to the list. A null or
     * empty giftList returns without touching the list or notifying. With isFirst true, index 0 of
     * the whole list gets isSelected, which is the row lastSelectPosition already points at.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(newData: GiftListBean, isFirst: Boolean) {
        val giftInfoList = newData.giftList ?: return
        if (giftInfoList.isNullOrEmpty()) return
        dataList.addAll(giftInfoList)
        if (isFirst && dataList.isNotEmpty()) {
            dataList[0].isSelected = true
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra slot for the footer: 4 gifts give an item count of 5, with the footer at
        // position 4.
        return dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_NORMAL
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val lm = recyclerView.layoutManager
        if (lm is GridLayoutManager) {
            // Only under a GridLayoutManager: the footer takes the full spanCount so it sits on
            // its own row, and each gift cell takes one span.
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == TYPE_FOOTER) {
                        lm.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> {
                BottomViewHolder(
                    ViewHolderUtil.createItemView(
                        parent,
                        R.layout.gift_present_footer_view
                    )
                )
            }
            else -> {
                ViewHolder(
                    ViewHolderUtil.createItemView(
                        parent,
                        R.layout.item_gift_present1
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // Position indexes dataList directly, which holds because the footer, the only row
                // without data, is always last.
                val giftInfoBean = dataList[position]
                holder.setData(giftInfoBean)
                // The listeners capture position and giftInfoBean from this bind, so a row's
                // handlers stay tied to the values it was last bound with.
                holder.itemView.setOnClickListener {
                    setSelected(position)
                }
                holder.tvPresent.setOnClickListener {
                    // The button is passed to ViewForbidDoubleClick before the callback runs; with
                    // no callback registered the tap does nothing further.
                    ViewForbidDoubleClick.forbidDoubleClick(it)
                    presentCallback?.invoke(giftInfoBean)
                }
            }
            is BottomViewHolder -> {
                holder.llyDes.setOnClickListener {
                    jumpToHtmlPage()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelected(position: Int) {
        if (dataList.isEmpty()) return
        if (position !in dataList.indices) return

        val currentGiftInfo = dataList[position]
        if (!currentGiftInfo.isSelected) {
            currentGiftInfo.isSelected = true
        }
        notifyItemChanged(position)

        // Clears the old row only when it differs, so tapping the selected row leaves it selected,
        // though both rows are still notified. Example: with the last selection at 0, a tap on 2
        // selects item 2, clears item 0, redraws rows 2 and 0, and sets lastSelectPosition to 2.
        if (position != lastSelectPosition) {
            dataList[lastSelectPosition].isSelected = false
        }
        notifyItemChanged(lastSelectPosition)

        lastSelectPosition = position
    }

    fun presentCallback(presentCallback: ((giftInfoBean: GiftListBean.GiftInfoBean) -> Unit)) {
        this.presentCallback = presentCallback
    }

    fun clear() {
        // Resets selection tracking along with the data, so a later update with isFirst true lines
        // up again at index 0.
        lastSelectPosition = 0
        dataList.clear()
        notifyDataSetChanged()
    }

    private fun jumpToHtmlPage() {
        // The page parameters are nested under params beside routePath and sent as one JSON object
        // to PageRouterService with the openPage action. The url comes from ProtocolUrlHelper and
        // the other fields are left empty.
        val params = JSONObject()
        params.put("url", ProtocolUrlHelper.getProtectionUrl(ProtocolUrlHelper.BASE_HOST_GIFT_RULE))
        params.put("previousPage", "")
        params.put("centerTitle", "")
        params.put("identifier", "")
        val navParamJson = JSONObject()
        navParamJson.put("routePath", "open_html_page")
        navParamJson.put("params", params)
        ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(navParamJson)
            .ship()
    }

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View
            get() = itemView
        private val clyRoot: ConstraintLayout = itemView.findViewById(R.id.cly_root)
        private val ivGiftImg: AppCompatImageView = itemView.findViewById(R.id.iv_giftImg)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val tvPresent: TextView = itemView.findViewById(R.id.tv_present)

        @SuppressLint("SetTextI18n")
        fun setData(giftInfoBean: GiftListBean.GiftInfoBean) {
            clyRoot.isSelected = giftInfoBean.isSelected
            Glide.with(itemView.context).load(giftInfoBean.giftImgUrl).into(ivGiftImg)
            tvName.text = MainApp.instance.getString(giftInfoBean.giftKey)
            // giftPrice is divided by 10000 as a Double before format; for example, 25000 becomes
            // 2.5.
            val price = giftInfoBean.giftPrice.toDouble() / 10000
            tvPrice.text = price.format()
            // Name and present button swap visibility with selection, so only the selected cell
            // shows the button.
            if (giftInfoBean.isSelected) {
                tvName.visibility = View.GONE
                tvPresent.visibility = View.VISIBLE
            } else {
                tvName.visibility = View.VISIBLE
                tvPresent.visibility = View.GONE
            }
        }
    }

    class BottomViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        val llyDes: LinearLayout = itemView.findViewById(R.id.lly_des)
        override val containerView: View
            get() = itemView
    }
}
