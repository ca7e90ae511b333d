/*
 * Shows shopping-cart goods in a RecyclerView with two row kinds: SKUs that can be bought, with a
 * checkbox and a quantity stepper, and rows that cannot be bought (vip, unlock and activity
 * entries), which only open a page. updateData flattens a SkuListResultBean into dataList in a
 * fixed order and sets per-row flags (goodsType, isCanNotBuy, isShowTitle, isShowDes, isLastItem).
 * The view holders read those flags when they bind. Click handlers change the beans in place,
 * rebind the row and tell the SelectChangeListener about changes that touch selected rows.
 * getSelectedGoods then reads the current selection back from the same beans.
 */
package com.ralvifen.local.purse.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.common.utils.getString
import com.ralvifen.local.MainApp
import com.ralvifen.local.purse.R
import com.ralvifen.local.purse.databinding.PurseItemCartGoodsInfoBinding
import com.ralvifen.local.purse.databinding.PurseItemOtherGoodsInfoBinding
import com.ralvifen.local.purse.model.SkuListResultBean
import com.ralvifen.local.purse.model.SkuListResultBean.SkuInfoBean
import com.ralvifen.local.recourse.ItemTags
import com.ralvifen.local.service.GlobalSettingService
import unnamed.DrawableUtil
import unnamed.PriceFormatter
import unnamed.ResourceUtils
import unnamed.SelectChangeListener
import unnamed.TimeFormatter
import unnamed.ToastUtils

/**
 * Row kind depends only on isCanNotBuy: type 1 inflates OtherViewHolder and type 0 inflates
 * CartViewHolder. getItemViewType, onCreateViewHolder and onBindViewHolder must keep this mapping
 * in step, or the casts in onBindViewHolder throw ClassCastException.
 */
class PurseCartGoodsInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Buffer reused by getSelectedGoods; every call clears and refills this same list instance, so
     * a list held by a caller changes on the next call.
     */
    private val selectGoodsList by lazy { ArrayList<SkuInfoBean>() }
    private val dataList by lazy { ArrayList<SkuInfoBean>() }
    /**
     * Collects the rows that cannot be bought while updateData runs; they are appended after all
     * purchasable SKUs.
     */
    private val otherDataList by lazy { ArrayList<SkuInfoBean>() }
    /**
     * Prefix joined directly to thumbPath and tag iconPath to form image URLs; it stays empty
     * until the first updateData call.
     */
    private var cdnDomain = ""
    private var selectCallback: SelectChangeListener? = null
    /**
     * Receives the row's goodsType and an activity URL, which is empty for every type except
     * "active".
     */
    private var clickVipCallback: ((String, String) -> Unit)? = null

    fun setSelectCallback(selectCallback: SelectChangeListener) {
        this.selectCallback = selectCallback
    }

    fun setClickVipCallback(clickVipCallback: (String, String) -> Unit) {
        this.clickVipCallback = clickVipCallback
    }

    override fun getItemCount(): Int = dataList.size
    override fun getItemViewType(position: Int): Int {
        val bean = dataList[position]
        return if (bean.isCanNotBuy) 1 else 0
    }

    /**
     * Returns null for an index at or past the end of dataList instead of throwing.
     */
    fun getItemAt(index: Int): SkuInfoBean? {
        return if (dataList.size > index) {
            dataList[index]
        } else null
    }

    /**
     * Listeners are attached again on every bind, so a recycled holder always carries handlers for
     * its current bean and position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        if (bean.isCanNotBuy) {
            holder as OtherViewHolder
            holder.bind(cdnDomain, bean)
            holder.binding.openPageLayout.setOnClickListener { view -> onOtherItemClick(bean, view) }
        } else {
            holder as CartViewHolder
            holder.bind(cdnDomain, bean)
            // itemDivider serves as the tap target for selection; bindAvailability disables it for
            // unavailable SKUs, so those rows cannot be selected.
            holder.binding.itemDivider.setOnClickListener { view -> onSelectClick(holder, position, view) }
            holder.binding.clickReduceLayout.setOnClickListener { view -> onReduceClick(bean, position, view) }
            holder.binding.clickAddLayout.setOnClickListener { view -> onAddClick(bean, position, view) }
        }
    }

    /**
     * Only "active" rows forward their activityUrl; "vip" and "unlock" rows pass an empty string.
     */
    private fun onOtherItemClick(bean: SkuInfoBean, view: View) {
        var activityUrl = ""
        if (bean.goodsType == "active") {
            activityUrl = bean.activityUrl
        }
        clickVipCallback?.invoke(bean.goodsType, activityUrl)
    }

    /**
     * Flips the checkbox and the model flag together without notifyItemChanged, so the view and
     * getSelectedGoods agree right away.
     */
    private fun onSelectClick(holder: RecyclerView.ViewHolder, position: Int, view: View) {
        holder as CartViewHolder
        val checked = holder.binding.selectCheckBox.isChecked
        holder.binding.selectCheckBox.isChecked = !checked
        dataList[position].isSelect = !checked
        selectCallback?.onSelectChanged()
    }

    /**
     * This method does no lower-bound check of its own; CartViewHolder.bind disables
     * clickReduceLayout once currentNum is 1 or less. The listener is notified only when the
     * changed row is selected.
     */
    private fun onReduceClick(bean: SkuInfoBean, position: Int, view: View) {
        bean.currentNum -= 1
        notifyItemChanged(position)
        if (bean.isSelect) {
            selectCallback?.onSelectChanged()
        }
    }

    /**
     * Adding one more unit is allowed only while (currentNum + 1) * standardNum fits in
     * haveNumLimit - ownCount. For example, with standardNum 2, haveNumLimit 10 and ownCount 4: at
     * currentNum 2 the check is 3*2=6 <= 6, so it passes; at currentNum 3 it is 8 > 6, so a toast
     * appears and nothing changes.
     */
    private fun onAddClick(bean: SkuInfoBean, position: Int, view: View) {
        var haveNumLimit = bean.haveNumLimit
        // 1 可购买数量
        val ownCount = bean.ownCount
        // 2 已拥有数量
        if ((bean.currentNum + 1) * bean.standardNum <= (haveNumLimit - ownCount)) {
            // 3 数量不能超过 1 - 2
            bean.currentNum += 1
            notifyItemChanged(position)
            if (bean.isSelect) {
                selectCallback?.onSelectChanged()
            }
        } else {
            val message = ResourceUtils.getString(R.string.purchase_cashier_owned_item_limit_toast)
            ToastUtils.show(message)
        }
    }

    /**
     * viewType comes from getItemViewType: 1 for rows that cannot be bought, anything else for
     * cart rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = ViewHolderUtil.createItemView(parent, R.layout.purse_item_other_goods_info)
            OtherViewHolder(view)
        } else {
            val view = ViewHolderUtil.createItemView(parent, R.layout.purse_item_cart_goods_info)
            CartViewHolder(view)
        }
    }

    /**
     * Walks dataList in display order and keeps the beans flagged isSelect. Unavailable and
     * non-purchasable rows have isSelect cleared in updateData, so only available SKUs can appear
     * unless a flag was set elsewhere.
     */
    fun getSelectedGoods(): ArrayList<SkuInfoBean> {
        selectGoodsList.clear()
        for (index in dataList.indices) {
            val bean = dataList[index]
            if (bean.isSelect) {
                selectGoodsList.add(bean)
            }
        }
        return selectGoodsList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(unavailableFunction: (() -> Unit)?, newData: SkuListResultBean, rewardSpace: Int) {
        cdnDomain = newData.cdnDomain
        dataList.clear()
        val skuList = newData.skuList
        if (skuList != null) {
            val tempList = ArrayList<SkuListResultBean.SkuInfoBean>()
            var bean: SkuListResultBean.SkuInfoBean
            for (index in skuList.indices) {
                bean = skuList[index]
                bean.goodsType = "sku"
                // Unavailable SKUs are deselected and held back so they sort after every available
                // one, keeping their relative order.
                if (!bean.isAvailable) {
                    bean.isSelect = false
                    tempList.add(bean)
                } else {
                    dataList.add(bean)
                }
            }
            if (tempList.isNotEmpty()) {
                dataList.addAll(tempList)
            }
        }
        val vipList = newData.vipList
        if (vipList != null) {
            val tempList = ArrayList<SkuListResultBean.SkuInfoBean>()
            for (index in vipList.indices) {
                val bean = vipList[index]
                // isCanNotBuy routes these beans to view type 1.
                bean.isCanNotBuy = true
                bean.goodsType = "vip"
                bean.isSelect = false
                tempList.add(bean)
            }
            if (tempList.isNotEmpty()) {
                // Only the first vip row carries a title, while each unlock and activity row below
                // sets isShowTitle on itself.
                tempList[0].isShowTitle = true
                otherDataList.addAll(tempList)
            }
        }
        val roomList = newData.roomList
        if (roomList != null) {
            val tempList = ArrayList<SkuListResultBean.SkuInfoBean>()
            for (index in roomList.indices) {
                val bean = roomList[index]
                bean.isCanNotBuy = true
                bean.goodsType = "unlock"
                bean.isSelect = false
                bean.isShowTitle = true
                // rewardSpace is stored on each unlock row so OtherViewHolder can put it into the
                // unlock information string.
                bean.unlockSpaceCount = rewardSpace
                tempList.add(bean)
            }
            if (tempList.isNotEmpty()) {
                otherDataList.addAll(tempList)
            }
        }
        val activityList = newData.activityList
        if (activityList != null) {
            val tempList = ArrayList<SkuListResultBean.SkuInfoBean>()
            for (index in activityList.indices) {
                val bean = activityList[index]
                bean.isCanNotBuy = true
                bean.goodsType = "active"
                bean.isSelect = false
                bean.isShowTitle = true
                tempList.add(bean)
            }
            if (tempList.isNotEmpty()) {
                otherDataList.addAll(tempList)
            }
        }
        // The first row that cannot be bought shows the description header; the blank spacer above
        // it appears only when purchasable SKUs come before it.
        if (otherDataList.isNotEmpty()) {
            otherDataList[0].isShowDes = true
            otherDataList[0].isShowDesBlank = dataList.isNotEmpty()
            dataList.addAll(otherDataList)
        }
        if (dataList.isEmpty()) {
            unavailableFunction?.invoke()
        } else {
            // Marks the final row so its holder shows bottomDivider; every other row hides it when
            // bound.
            dataList.last().isLastItem = true
            notifyDataSetChanged()
        }
    }

    /**
     * Binds one purchasable or unavailable SKU row: image, name, checkbox, availability styling,
     * quantity stepper, the campaign tag and prices.
     */
    class CartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PurseItemCartGoodsInfoBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun bind(cdnDomain: String, bean: SkuInfoBean) {
            Glide.with(itemView.context)
                .load(cdnDomain + bean.thumbPath)
                .into(binding.goodsIcon)
            binding.titleText.isVisible = bean.isShowTitle
            binding.goodsDesText.text = getString(MainApp.startTime, bean.showNameKey)
            binding.selectCheckBox.isChecked = bean.isSelect
            val available = bean.isAvailable
            // Runs before the stepper logic. The numberLayout visibility set there is overwritten
            // by the haveNumLimit check below, so stepper visibility follows haveNumLimit.
            bindAvailability(available, bean.reason)
            var haveNumLimit = bean.haveNumLimit
            // 1 可购买数量
            val ownCount = bean.ownCount
            // 2 已拥有数量
            if (haveNumLimit > 1) {
                val currentNum = bean.currentNum
                binding.numberLayout.isVisible = true
                binding.numberText.text = currentNum.toString()
                // Reduce stays enabled only above 1, so onReduceClick cannot take currentNum below
                // 1 through this control.
                if (currentNum > 1) {
                    binding.clickReduceLayout.isEnabled = true
                    binding.reduceText.background = DrawableUtil.getDrawable(itemView.context, R.drawable.purse_reduce_enable)
                } else {
                    binding.clickReduceLayout.isEnabled = false
                    binding.reduceText.background = DrawableUtil.getDrawable(itemView.context, R.drawable.purse_reduce_disable)
                }
                // Uses the same capacity formula as onAddClick. The else branch only swaps to the
                // disabled drawable and leaves isEnabled as it was, so a tap there still reaches
                // onAddClick, whose check shows the limit toast.
                if ((currentNum + 1) * bean.standardNum <= (haveNumLimit - ownCount)) {
                    // 3 数量不能超过 1 - 2
                    binding.clickAddLayout.isEnabled = true
                    binding.addText.background = DrawableUtil.getDrawable(itemView.context, R.drawable.purse_add_enable)
                } else {
                    binding.addText.background = DrawableUtil.getDrawable(itemView.context, R.drawable.purse_add_disable)
                }
            } else {
                binding.numberLayout.isVisible = false
            }
            if (available) {
                binding.priceAndNumLayout.isVisible = true
                // 触发活动信息
                val tags = bean.tags
                if (tags.isNullOrEmpty()) {
                    binding.tagBgLayout.isVisible = false
                } else {
                    bean.tags?.forEach { tag: ItemTags ->
                        if (tag.pos == 1) {
                            // A background color is applied only when it starts with '#' and is
                            // longer than 6 characters; otherwise Color.parseColor is not called
                            // and the previous background stays.
                            if (tag.backgroundColor.startsWith("#") && tag.backgroundColor.length > 6) {
                                val bgDrawable = DrawableUtil.getDrawable(itemView.context, R.drawable.purse_radius_20_bg)
                                bgDrawable?.setTint(Color.parseColor(tag.backgroundColor))
                                binding.tagBgLayout.background = bgDrawable
                            }
                            binding.tagBgLayout.isVisible = true
                            // 触发图标
                            if (tag.iconPath.isNotEmpty()) {
                                binding.campaignIcon.isVisible = true
                                Glide.with(binding.campaignIcon.context)
                                    .load(cdnDomain + tag.iconPath)
                                    .into(binding.campaignIcon)
                            } else {
                                binding.campaignIcon.isVisible = false
                            }
                            if (tag.showNameKey.isNotEmpty()) {
                                if (tag.textColor.startsWith("#") && tag.textColor.length > 6) {
                                    binding.campaignText.setTextColor(Color.parseColor(tag.textColor))
                                }
                                binding.campaignText.text = getString(MainApp.startTime, tag.showNameKey)
                                binding.campaignText.isVisible = true
                            } else {
                                binding.campaignText.isVisible = false
                            }
                            val endTime = tag.endTime
                            // An endTime of 0 or less means no countdown, and campaignTime is left
                            // as it was. Once endTime is at or before the server clock, the whole
                            // tag area is hidden. return@forEach only moves on to the next tag; it
                            // does not leave bind.
                            if (endTime > 0) {
                                val serverMilliTime = GlobalSettingService.instance.serverMilliTime
                                if (endTime > serverMilliTime) {
                                    val countdown = TimeFormatter.instance.formatCountdown(serverMilliTime, endTime)
                                    if (tag.textColor.startsWith("#") && tag.textColor.length > 6) {
                                        binding.campaignTime.setTextColor(Color.parseColor(tag.textColor))
                                    }
                                    binding.campaignTime.text = countdown
                                    binding.campaignTime.isVisible = true
                                    return@forEach
                                }
                                binding.tagBgLayout.isVisible = false
                            }
                        }
                    }
                }
                // Prices are divided by 10000.0 before formatting; for example, currentPrice 12500
                // gives 1.25, which goes to PriceFormatter.format.
                var countTemp = bean.currentPrice.toDouble()
                val countTemp2 = 10000.0
                var countPrice = countTemp / countTemp2
                binding.goodsPriceText.text = PriceFormatter.format(countPrice)
                // The struck original price is shown only when hasDiscountCampaign returns true;
                // it uses the same divide-by-10000 conversion.
                val unable = bean.hasDiscountCampaign()
                if (unable) {
                    countTemp = bean.originPrice.toDouble()
                    countPrice = countTemp / countTemp2
                    val originPrice = PriceFormatter.format(countPrice)
                    binding.oldPriceText.text = originPrice
                    binding.oldPriceLayout.isVisible = true
                } else {
                    binding.oldPriceLayout.isVisible = false
                }
            } else {
                binding.priceAndNumLayout.isVisible = false
                binding.tagBgLayout.isVisible = false
            }
            if (bean.isLastItem) {
                binding.bottomDivider.isVisible = true
            } else {
                binding.bottomDivider.isVisible = false
            }
        }

        /**
         * Switches the row between selectable and unavailable styling. Unavailable rows hide the
         * checkbox and price, show selectArea and the reason text, dim the name and disable the
         * itemDivider select target. With PorterDuff.Mode.DST the filter keeps the icon's own
         * pixels. The one-argument setColorFilter uses SRC_ATOP, which tints the unavailable icon
         * with white_60.
         */
        private fun bindAvailability(available: Boolean, reason: String?) {
            val color = itemView.context.getColor(R.color.white_60)
            if (available) {
                binding.selectCheckBox.isVisible = true
                binding.selectArea.isVisible = false
                binding.goodsIcon.setColorFilter(color, PorterDuff.Mode.DST)
                binding.goodsDesText.setTextColor(itemView.context.getColor(R.color.color_0b0b0b))
                binding.priceLayout.isVisible = true
                binding.reasonText.isVisible = false
                binding.itemDivider.isEnabled = true
                binding.numberLayout.isVisible = true
            } else {
                binding.selectCheckBox.isVisible = false
                binding.selectArea.isVisible = true
                binding.goodsIcon.setColorFilter(color)
                binding.goodsDesText.setTextColor(itemView.context.getColor(R.color.color_0b0b0b_20))
                binding.priceLayout.isVisible = false
                binding.reasonText.text = reason
                binding.reasonText.isVisible = true
                binding.itemDivider.isEnabled = false
                binding.numberLayout.isVisible = false
            }
        }

    }

    /**
     * Binds a row that cannot be bought. Its title and button texts come from goodsType, and the
     * tag rendering matches the cart rows.
     */
    class OtherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = PurseItemOtherGoodsInfoBinding.bind(itemView)
        fun bind(cdnDomain: String, skuInfo: SkuInfoBean) {
            Glide.with(itemView.context)
                .load(cdnDomain + skuInfo.thumbPath)
                .into(binding.goodsIcon)
            binding.desText.isVisible = skuInfo.isShowDes
            binding.desBlankDivider.isVisible = skuInfo.isShowDesBlank
            // A line divider separates titled rows, except the first one, which shows the
            // description header in its place.
            binding.lineDivider.isVisible = skuInfo.isShowTitle && !skuInfo.isShowDes
            // Reset on every bind because holders are recycled; only the "vip" branch turns the
            // logo back on.
            binding.vipLogo.isVisible = false
            // 默认处理
            var desText = getString(MainApp.startTime, skuInfo.showNameKey)
            when (skuInfo.goodsType) {
                "unlock" -> {
                    binding.titleText.text = ResourceUtils.getString(R.string.purchase_cashier_unlock_cellextend_title)
                    binding.openText.text = ResourceUtils.getString(R.string.purchase_cashier_unlock_cellextend_guide)
                    desText = String.format(
                        ResourceUtils.getString(R.string.purchase_cashier_unlock_cellextend_information),
                        skuInfo.unlockSpaceCount
                    )
                }

                "active" -> {
                    binding.titleText.text = ResourceUtils.getString(R.string.purchase_cashier_activityget_guide)
                    binding.openText.text = ResourceUtils.getString(R.string.purchase_cashier_activity_entrance)
                }

                "vip" -> { // vip 处理
                    binding.vipLogo.isVisible = true
                    binding.titleText.text = ResourceUtils.getString(R.string.purchase_cashier_subscribe_use)
                    binding.openText.text = ResourceUtils.getString(R.string.purchase_cashier_go_to_subscribe_button)
                }
            }
            binding.titleLayout.isVisible = skuInfo.isShowTitle
            binding.goodsDesText.text = desText

            // Tag handling follows CartViewHolder: pos 1 tags only, a countdown while endTime is
            // still after the server time, and the tag area hidden once it has passed. Here the
            // colors go to Color.parseColor without the '#' and length check.
            val tags = skuInfo.tags
            if (tags.isNullOrEmpty()) {
                binding.tagBgLayout.isVisible = false
            } else {
                skuInfo.tags?.forEach { tag: ItemTags ->
                    if (tag.pos == 1) {
                        val bgDrawable = DrawableUtil.getDrawable(itemView.context, R.drawable.purse_radius_20_bg)
                        bgDrawable?.setTint(Color.parseColor(tag.backgroundColor))
                        binding.tagBgLayout.background = bgDrawable
                        binding.tagBgLayout.isVisible = true
                        // 触发图标
                        if (tag.iconPath.isNotEmpty()) {
                            binding.campaignIcon.isVisible = true
                            Glide.with(binding.campaignIcon.context)
                                .load(cdnDomain + tag.iconPath)
                                .into(binding.campaignIcon)
                        } else {
                            binding.campaignIcon.isVisible = false
                        }
                        if (tag.showNameKey.isNotEmpty()) {
                            binding.campaignText.setTextColor(Color.parseColor(tag.textColor))
                            binding.campaignText.text = getString(MainApp.startTime, tag.showNameKey)
                            binding.campaignText.isVisible = true
                        } else {
                            binding.campaignText.isVisible = false
                        }
                        val endTime = tag.endTime
                        if (endTime > 0) {
                            val serverMilliTime = GlobalSettingService.instance.serverMilliTime
                            if (endTime > serverMilliTime) {
                                val countdown = TimeFormatter.instance.formatCountdown(serverMilliTime, endTime)
                                binding.campaignTime.setTextColor(Color.parseColor(tag.textColor))
                                binding.campaignTime.text = countdown
                                binding.campaignTime.isVisible = true
                                return@forEach
                            }
                            binding.tagBgLayout.isVisible = false
                        }
                    }
                }
            }
            // isLastItem is set only on the final dataList row in updateData, so only that row
            // shows the bottom divider.
            if (skuInfo.isLastItem) {
                binding.bottomDivider.isVisible = true
            } else {
                binding.bottomDivider.isVisible = false
            }
        }
    }

}
