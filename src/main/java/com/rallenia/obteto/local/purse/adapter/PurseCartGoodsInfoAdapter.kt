/*
 * Turns a SkuListResultBean into one flat cart list and keeps each row's selection and quantity
 * flags on the beans themselves. update() builds dataList in a fixed order: bundle items, then sku
 * items (available before unavailable within each group), then a non-buyable tail of vip, room and
 * activity entries. getItemViewType and onBindViewHolder both split rows on isCanNotBuy, so the
 * holder chosen and the cast applied always agree. Click listeners change isSelect, isTitleSelect
 * or currentNum in place and then notify the IGoodsSelectCallback. getSelectList reads those flags
 * back, so update must run before any rows appear.
 */
package com.rallenia.obteto.local.purse.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.adapter.hold.GoodsViewHold
import com.rallenia.obteto.local.purse.adapter.hold.OtherGoodsViewHold
import com.rallenia.obteto.local.purse.adapter.hold.SetGoodsViewHold
import com.rallenia.obteto.local.purse.callback.IGoodsSelectCallback
import com.rallenia.obteto.local.purse.model.SkuListResultBean
import com.rallenia.obteto.local.purse.model.SkuListResultBean.SkuInfoBean
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import utils.UserInfoServiceManager

@SuppressLint("NotifyDataSetChanged")
class PurseCartGoodsInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val EMPTY_STRING = ""

        private const val INDEX_FIRST = 0

        private const val QUANTITY_STEP = 1

        private const val PRODUCT_TYPE_SET = 1

        private const val VIEW_TYPE_OTHER = 1
        private const val VIEW_TYPE_SET = 2
        private const val VIEW_TYPE_NORMAL = 0

        private const val GOODS_TYPE_VIP = "vip"
        private const val GOODS_TYPE_SKU = "sku"
        private const val GOODS_TYPE_BSKU = "bsku"
        private const val GOODS_TYPE_ACTIVE = "active"
        private const val GOODS_TYPE_UNLOCK = "unlock"

        const val TAG_POS_MARKET = 0x0001
    }

    /**
     * Reused buffer: getSelectList clears and refills this same instance on each call, so a caller
     * that keeps the returned list sees it change on the next call.
     */
    private val selectGoodsList by lazy { ArrayList<SkuInfoBean>() }     //选中商品列表
    private val dataList by lazy { ArrayList<SkuInfoBean>() }            //展示列表
    /**
     * Built fresh in each update and appended after all buyable rows; it is kept only as a staging
     * area.
     */
    private val otherDataList by lazy { ArrayList<SkuInfoBean>() }       //不可用列表
    /**
     * Taken from cdnDomain in update and handed to every holder's setData as the image prefix.
     */
    private var imageBaseUrl = EMPTY_STRING                              //图片url前缀
    private var clickVipCallback: ((skuType: String, url: String) -> Unit)? = null
    private var goodsSelectCallback: IGoodsSelectCallback? = null

    /**
     * Recomputes a group's header checkbox: it is checked only if every available item of that
     * goodsType is selected, and unavailable items are ignored. For example, with three available
     * sku items and two selected, the header becomes unchecked. A group with no available items
     * gets true. The whole list is refreshed because the header row can be anywhere in the list.
     */
    private fun setTitleSelect(goodsType: String) {
        var isSelectAll = true
        for (goodsInfo in dataList) {
            if (goodsInfo.isAvailable && goodsInfo.goodsType == goodsType && !goodsInfo.isSelect) {
                isSelectAll = false
            }
        }
        for (goodsInfo in dataList) {
            if (goodsInfo.goodsType == goodsType && goodsInfo.isShowTitle) {
                goodsInfo.isTitleSelect = isSelectAll
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Sets isSelect on every available item of the group and reports whether any such item exists.
     * The header click uses this result to decide whether to flip the header checkbox.
     */
    private fun titleCbClick(goodsType: String, isSelectAll: Boolean): Boolean {
        var isShowTitle = false
        for (goodsInfo in dataList) {
            if (goodsInfo.isAvailable && goodsInfo.goodsType == goodsType) {
                goodsInfo.isSelect = isSelectAll
                isShowTitle = true
            }
        }

        return isShowTitle
    }

    /**
     * An index at or past the end returns null; a negative index still throws.
     */
    fun getItemByIndex(position: Int): SkuInfoBean? {
        return if (dataList.size > position) {
            dataList[position]
        } else null
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * isCanNotBuy is tested first, so a non-buyable set product still gets the OTHER layout.
     */
    override fun getItemViewType(position: Int): Int {
        val goodsInfo = dataList[position]
        return if (goodsInfo.isCanNotBuy) {
            VIEW_TYPE_OTHER
        } else if (goodsInfo.productType == PRODUCT_TYPE_SET) {
            VIEW_TYPE_SET
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * Collects selected rows in display order. Unavailable and non-buyable rows are included only
     * if isSelect is true, and update sets it false for them.
     */
    fun getSelectList(): ArrayList<SkuInfoBean> {
        selectGoodsList.clear()
        val dataListSize = dataList.size
        for (index in 0 until dataListSize) {
            val goodsInfo = dataList[index]
            if (goodsInfo.isSelect) {
                selectGoodsList.add(goodsInfo)
            }
        }
        return selectGoodsList
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goodsInfo = dataList[position]
        // Non-buyable rows were created by onCreateViewHolder as OtherGoodsViewHold, so the cast
        // matches the view type.
        if (goodsInfo.isCanNotBuy) {
            (holder as OtherGoodsViewHold).setData(imageBaseUrl, goodsInfo)
            holder.viewBind.openPageLayout.setOnClickListener {
                // Only activity entries pass a URL; vip and room entries pass an empty string and
                // are told apart by goodsType.
                val toUrl = if (goodsInfo.goodsType == GOODS_TYPE_ACTIVE) {
                    goodsInfo.activityUrl
                } else EMPTY_STRING
                clickVipCallback?.invoke(goodsInfo.goodsType, toUrl)
            }
        } else {
            (holder as GoodsViewHold).setData(imageBaseUrl, goodsInfo)
            holder.viewBind.llyContent.setOnClickListener {
                // Taps on unavailable rows do nothing. Otherwise the checkbox and the bean are
                // flipped together, then the group header is recomputed.
                if (goodsInfo.isAvailable) {
                    val isCheck = holder.viewBind.cbSelect.isChecked
                    holder.viewBind.cbSelect.isChecked = !isCheck
                    goodsInfo.isSelect = !isCheck
                    setTitleSelect(goodsInfo.goodsType)
                    goodsSelectCallback?.goodsSelectCallback()
                }
            }

            holder.viewBind.llyTitle.setOnClickListener {
                val isCheck = holder.viewBind.cbTitle.isChecked
                // If the group has no available item, the header keeps its state, but the callback
                // and the full refresh still run.
                if (this.titleCbClick(goodsInfo.goodsType, !isCheck)) {
                    holder.viewBind.cbTitle.isChecked = !isCheck
                    goodsInfo.isTitleSelect = !isCheck
                }
                goodsSelectCallback?.goodsSelectCallback()
                notifyDataSetChanged()
            }

            holder.viewBind.rlyClickReduce.setOnClickListener {
                // position is the one captured at bind time, so only that row is redrawn. The
                // callback fires only for selected rows, because only they count toward the
                // selection.
                goodsInfo.currentNum = goodsInfo.currentNum - QUANTITY_STEP
                this.notifyItemChanged(position)

                if (goodsInfo.isSelect) {
                    goodsSelectCallback?.goodsSelectCallback()
                }
            }

            holder.viewBind.rlyClickAdd.setOnClickListener {
                //拥有限额
                val haveNumLimit = goodsInfo.haveNumLimit
                //已拥有数量
                val ownCount = goodsInfo.ownCount
                //当前选中数量大于可拥有数量时不能增加
                if ((goodsInfo.currentNum + QUANTITY_STEP) * goodsInfo.standardNum > haveNumLimit - ownCount) {
                    ToastUtils.show(Util.f(R.string.purchase_cashier_owned_item_limit_toast))
                } else {
                    goodsInfo.currentNum = goodsInfo.currentNum + QUANTITY_STEP
                    this.notifyItemChanged(position)

                    if (goodsInfo.isSelect) {
                        goodsSelectCallback?.goodsSelectCallback()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Set and normal rows share one layout but use different holder classes.
        return when (viewType) {
            VIEW_TYPE_OTHER -> {
                OtherGoodsViewHold(ViewHolderUtil.createItemView(parent, R.layout.purse_item_other_goods_info))
            }
            VIEW_TYPE_SET -> {
                SetGoodsViewHold(ViewHolderUtil.createItemView(parent, R.layout.purse_item_cart_goods_info))
            }
            else -> {
                GoodsViewHold(ViewHolderUtil.createItemView(parent, R.layout.purse_item_cart_goods_info))
            }
        }
    }

    fun setClickVipCallback(clickVipCallback: (type: String, url: String) -> Unit) {
        this.clickVipCallback = clickVipCallback
    }

    fun setSelectCallback(selectCallback: IGoodsSelectCallback) {
        this.goodsSelectCallback = selectCallback
    }

    /**
     * 刷新商品列表，列表为空时回调dismissCallback
     * @param dismissCallback 列表为空时的回调
     * @param newData 刷新数据
     * @param unlockSpaceCount 当前拥有的巢空间数
     * */
    fun update(dismissCallback: (() -> Unit)? = null, newData: SkuListResultBean, unlockSpaceCount: Int) {
        imageBaseUrl = newData.cdnDomain
        // The incoming beans are reused and their flags are overwritten below, so any state left
        // from a previous update is reset here.
        dataList.clear()
        otherDataList.clear()
        //buy套装和sku商品是否可用
        newData.bSkuList?.let { bSkuList ->
            val availableList = ArrayList<SkuInfoBean>()
            val notAvailableList = ArrayList<SkuInfoBean>()
            bSkuList.filterNotNull().forEach {
                it.goodsType = GOODS_TYPE_BSKU
                it.isShowTitle = false
                it.isCurrentTypeLast = false
                it.isLastItem = false

                if (it.isAvailable) {
                    it.isSelect = true
                    availableList.add(it)
                } else {
                    it.isSelect = false
                    notAvailableList.add(it)
                }
            }

            if (notAvailableList.isNotEmpty()) {
                availableList.addAll(notAvailableList)
            }

            if (availableList.isNotEmpty()) {
                availableList[INDEX_FIRST].isShowTitle = true
                availableList[INDEX_FIRST].isTitleSelect = !(notAvailableList.size == bSkuList.size)    //如果所有商品已下架或已售罄则全选框是未选中
                availableList.last().isCurrentTypeLast = true

                dataList.addAll(availableList)
            }
        }

        // The sku group follows the same rules and is placed after the bundle group.
        newData.skuList?.let { skuList ->
            val availableList = ArrayList<SkuInfoBean>()
            val notAvailableList = ArrayList<SkuInfoBean>()
            skuList.filterNotNull().forEach {
                it.goodsType = GOODS_TYPE_SKU
                it.isShowTitle = false
                it.isCurrentTypeLast = false
                it.isLastItem = false

                if (it.isAvailable) {
                    it.isSelect = true
                    availableList.add(it)
                } else {
                    it.isSelect = false
                    notAvailableList.add(it)
                }
            }

            if (notAvailableList.isNotEmpty()) {
                availableList.addAll(notAvailableList)
            }

            if (availableList.isNotEmpty()) {
                availableList[INDEX_FIRST].isShowTitle = true
                availableList[INDEX_FIRST].isTitleSelect = !(notAvailableList.size == skuList.size)    //如果所有商品已下架或已售罄则全选框是未选中
                availableList.last().isCurrentTypeLast = true

                dataList.addAll(availableList)
            }
        }

        // The vip group is built only for users who are not VIP. It gets a single header on its
        // first row and an end marker on its last.
        if (!UserInfoServiceManager.isVip()) {
            newData.vipList?.let { vipList ->
                val vipTempList = ArrayList<SkuInfoBean>()
                vipList.filterNotNull().forEach {
                    it.isCanNotBuy = true
                    it.goodsType = GOODS_TYPE_VIP
                    it.isSelect = false
                    it.isLastItem = false
                    vipTempList.add(it)
                }

                if (vipTempList.isNotEmpty()) {
                    vipTempList[INDEX_FIRST].isShowTitle = true
                    vipTempList.last().isCurrentTypeLast = true

                    otherDataList.addAll(vipTempList)
                }
            }
        }

        // Every room entry shows its own header and carries the caller's unlockSpaceCount.
        newData.roomList?.let { unlockList ->
            val unlockTempList = ArrayList<SkuInfoBean>()
            unlockList.filterNotNull().forEach {
                it.isCanNotBuy = true
                it.goodsType = GOODS_TYPE_UNLOCK
                it.isSelect = false
                it.isShowTitle = true
                it.unlockSpaceCount = unlockSpaceCount
                it.isLastItem = false

                unlockTempList.add(it)
            }

            if (unlockTempList.isNotEmpty()) {
                otherDataList.addAll(unlockTempList)
            }
        }

        // Every activity entry shows its own header.
        newData.activityList?.let { activeList ->
            val activeTempList = ArrayList<SkuInfoBean>()
            activeList.filterNotNull().forEach {
                it.isCanNotBuy = true
                it.goodsType = GOODS_TYPE_ACTIVE
                it.isSelect = false
                it.isShowTitle = true
                it.isLastItem = false

                activeTempList.add(it)
            }

            if (activeTempList.isNotEmpty()) {
                otherDataList.addAll(activeTempList)
            }
        }

        // Only the first non-buyable row shows the description, and the whole tail goes after the
        // buyable groups.
        if (otherDataList.isNotEmpty()) {
            otherDataList[INDEX_FIRST].isShowDes = true

            dataList.addAll(otherDataList)
        }

        // With nothing to show, the dismiss callback runs and no refresh is issued. Otherwise the
        // final row is marked as last before the list is redrawn.
        if (dataList.isEmpty()) {
            dismissCallback?.invoke()
        } else {
            dataList.last().isLastItem = true

            notifyDataSetChanged()
        }
    }
}
