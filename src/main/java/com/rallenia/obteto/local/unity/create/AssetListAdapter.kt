/*
 * Shows dress-up asset items in a RecyclerView, using a separate save layout for position 0 when
 * that item's cardId equals ITEM_SAVE_TAG. Callers feed three shared lists: setData appends items,
 * setOwnList adds owned asset ids, and setSelectedAssetsId replaces the selected ids.
 * onBindViewHolder reads all three, plus cdnDomain, to lay out the thumbnail, selection, loading,
 * tag badges, price, activity entrance and unsupported badge. Taps go back through onItemClick.
 * cdnDomain is prefixed to every image path, so it should be set before items are bound.
 */
package com.rallenia.obteto.local.unity.create

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDrawable
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.purse.model.GoodsPurchaseSuccessBean
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.utils.ViewForbidDoubleClick
import com.rallenia.obteto.local.view.AssetsLoadingView
import com.rallenia.obteto.local.view.AssetsNewVersionView
import com.rallenia.obteto.news.util.ToastUtils

import org.json.JSONObject

import utils.TimeUtil

import zap.ZapTicket

/**
 * Adapter for the dress-up asset list, optionally headed by a save item
 */
class AssetListAdapter(
    /**
     * Whether to show selected status
     * true-show
     */
    val showSelected: Boolean = true,
    /**
     * Current item status callback
     */
    private val onItemClick: (currentState: Boolean, item: DressUpAssetItemBean, index: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * ITEM_SAVE_TAG is public so callers can give their first item this cardId and get the save
     * layout for it.
     */
    companion object {
        const val ITEM_SAVE_TAG = "save"

        /**
         * View type of the save item
         */
        private const val ITEM_VIEW_TYPE_SAVE = 0

        /**
         * View type of a normal asset
         */
        private const val ITEM_VIEW_TYPE_NORMAL = 1
    }

    /**
     * setData appends to this list and nothing in the adapter removes items; the `data` getter
     * hands out this same list, not a copy.
     */
    private val dataList: ArrayList<DressUpAssetItemBean> = arrayListOf()
    /**
     * Holds either cardIds or single asset ids. The selection lookups below try both kinds of
     * match against each item.
     */
    private val selectedList: ArrayList<String> = arrayListOf()
    /**
     * Asset ids the user owns, gathered by setOwnList without duplicates. Binding passes it to the
     * item's price and ownership queries.
     */
    private val ownAssetIdList: ArrayList<String> by lazy { arrayListOf() }
    var cdnDomain: String = ""
    /**
     * One tinted logo drawable, built once and used as both the placeholder and the error image
     * for every thumbnail.
     */
    private val placeHolder: Drawable? =
        getDrawable(R.drawable.icon_logo)?.apply {
            this.setTintList(ColorStateList.valueOf(getColorRes(R.color.color_1a000000)))
        }


    /**
     *@Description
     *Clean the currently selected resource
     */
    fun clearSelectedAssets(isNotify: Boolean = true) {
        // Passing isNotify = false lets a caller clear the selection and refresh later in one
        // pass, for example together with setSelectedAssetsId.
        selectedList.clear()
        if (isNotify) notifyDataSetChanged()
    }

    val data get() = dataList

    override fun getItemCount() = dataList.size

    /**
     * The id is the position, so it names a slot in the list rather than a particular item.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can use the save layout; an item tagged "save" anywhere else is drawn as
        // a normal asset.
        return if (position == 0 && dataList.isNotEmpty() && dataList[0].cardId == ITEM_SAVE_TAG) {
            ITEM_VIEW_TYPE_SAVE
        } else {
            ITEM_VIEW_TYPE_NORMAL
        }
    }

    /**
     * With no clickId, items are scanned in list order, and each one is checked against every
     * selected id. The first item whose cardId matches, or whose one-element itemList holds the
     * id, wins. Example: selected ["a1"] and items [save, "c7" holding only asset "a1"] gives 1.
     * With a clickId, only getClickId is compared and selectedList is ignored. Returns -1 when
     * nothing matches.
     */
    fun getSelectedIndex(clickId: String? = null): Int {
        if (clickId == null) {
            dataList.forEachIndexed { index, dataV2 ->
                selectedList.forEach selectedIndex@{ id ->
                    if (id == dataV2.cardId) {
                        return index
                    }
                    // Items whose itemList is null, empty or longer than one can only be matched
                    // by cardId.
                    dataV2.itemList?.takeIf {
                        it.size == 1
                    }?.apply {
                        if (dataV2.isContainsAssetId(id)) {
                            return index
                        }
                    }
                }
            }
        } else {
            dataList.forEachIndexed { index, dataV2 ->
                if (clickId == dataV2.getClickId()) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * The clickId branch runs only when clickId is itself in selectedList; if no item's getClickId
     * matches it, the result is null with no fallback. A non-null clickId that is not selected
     * falls through to the general scan, so the first selected item is returned, not null.
     */
    fun getSelectedItem(clickId: String? = null): DressUpAssetItemBean? {
        if (clickId != null && selectedList.contains(clickId)) {
            dataList.forEach {
                if (clickId == it.getClickId()) return it
            }
        } else {
            dataList.forEach {
                selectedList.forEach selectedIndex@{ id ->
                    if (id == it.cardId) {
                        return it
                    }
                    it.itemList?.takeIf {
                        it.size == 1
                    }?.apply {
                        // Here `it` is the dataList element, because apply gives no parameter of
                        // its own; the takeIf `it` is the list only inside that lambda.
                        if (it.isContainsAssetId(id)) {
                            return it
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Items of type "suit" or "collocation" count as selected only by cardId. Other types also
     * count when their single-element itemList holds a selected asset id.
     */
    fun isSelected(item: DressUpAssetItemBean): Boolean {
        selectedList.forEach {
            if (it == item.cardId) {
                return true
            }
            if (TextUtils.equals(item.cardType, "suit") || TextUtils.equals(
                    item.cardType,
                    "collocation"
                )
            ) {
                if (item.cardId == it) return true

            } else {
                item.itemList?.takeIf {
                    it.size == 1
                }?.apply {
                    // Inside apply, `it` is the selected id from the outer forEach, not the list.
                    if (item.isContainsAssetId(it)) return true
                }
            }
        }
        return false
    }

    /**
     * 是否显示请求素材loading状态
     * @param isShow true-loading
     *
     */
    fun isShowLoading(isShow: Boolean, position: Int) {
        // Changes the item's flag and rebinds only that row. position must index dataList, or the
        // list access throws.
        dataList[position].isLoading = isShow
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView")
        position: Int
    ) {
        val item = dataList[position]
        when (holder) {
            is AssetViewHolder -> {
                //加载缩略图
                GlideModule.with(holder.itemView.context)
                    .setSource("origin")
                    .loadUrl(cdnDomain + item.thumbPath)
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(26)))
                    .into(holder.image)
                //显示selected
                var currentState = false
                // When showSelected is false, currentState stays false. That also keeps the
                // activity entrance below in its disabled style.
                if (showSelected) {
                    currentState = isSelected(item)
                    holder.itemView.isSelected = currentState
                }

                val loadingVisibility = if (item.isLoading) View.VISIBLE else View.GONE
                if (holder.alv.visibility != loadingVisibility) {
                    holder.alv.visibility = loadingVisibility
                }
                holder.anv.isVisible = item.unsupported

                // The listener reads itemView.isSelected when tapped, so onItemClick gets the
                // state the row had before the tap. It is always false when showSelected is off.
                holder.itemView.setOnClickListener {
                    when {
                        item.unsupported -> {
                            ToastUtils.show(getString(R.string.mine_ootd_cloth_toast_update))
                        }
                        item.canNotWear -> {
                            // tip toast
                            ToastUtils.show(getString(R.string.toast_asset_purchase_notallowed))
                        }
                        // 素材ID 可用
                        else -> {
                            onItemClick.invoke(holder.itemView.isSelected && showSelected, item, position)
                        }
                    }
                }

                // run lets return@run skip all tag handling when there are no tags. Only tags with
                // pos == 1 are applied, and a later one overwrites the views set by an earlier
                // one.
                run {
                    val tags = item.tags
                    if (tags.isNullOrEmpty()) {
                        holder.ivIconTag.isVisible = false
                        holder.llyCampaignBg.isVisible = false
                        return@run
                    }

                    tags.forEach {
                        if (it.pos != 1) return@forEach
                        // tagShowType 1 shows a plain icon tag. Any other value uses the campaign
                        // badge, with its background, icon and optional countdown.
                        if (it.tagShowType == 1) {
                            holder.llyCampaignBg.isVisible = false
                            holder.ivIconTag.isVisible = true
                            Glide.with(holder.ivIconTag.context)
                                .load(cdnDomain + it.iconPath)
                                .into(holder.ivIconTag)
                        } else {
                            holder.ivIconTag.isVisible = false
                            // Only strings such as "#FF0000" (7 chars) or longer are parsed.
                            // Shorter ones like "#FFF" leave the background unchanged.
                            if (it.backgroundColor.startsWith("#") && it.backgroundColor.length > 6) {
                                holder.llyCampaignBg.setBackgroundColor(
                                    Color.parseColor(
                                        it.backgroundColor
                                    )
                                )
                            }
                            // endTime picks one of three cases. Later than server time shows the
                            // icon plus a remaining-time countdown. Positive but already past
                            // hides the badge. Zero or negative shows the icon without a time.
                            if (it.endTime > 0 && it.endTime > GlobalSettingService.getServiceMillisecond()) {
                                holder.llyCampaignBg.isVisible = true
                                holder.ivCampaignIcon.isVisible = true
                                Glide.with(holder.ivCampaignIcon.context)
                                    .load(cdnDomain + it.iconPath)
                                    .into(holder.ivCampaignIcon)
                                if (it.textColor.startsWith("#") && it.textColor.length > 6) {
                                    holder.tvCampaignTime.setTextColor(Color.parseColor(it.textColor))
                                }
                                holder.tvCampaignTime.text = TimeUtil.getItemTimeRemaining(it.endTime)
                                holder.tvCampaignTime.isVisible = true
                            } else if (it.endTime > 0) {
                                holder.llyCampaignBg.isVisible = false
                            } else {
                                // 如果endTime <=0，显示角标
                                holder.llyCampaignBg.isVisible = true
                                holder.tvCampaignTime.isVisible = false
                                holder.ivCampaignIcon.isVisible = true
                                Glide.with(holder.ivCampaignIcon.context)
                                    .load(cdnDomain + it.iconPath)
                                    .into(holder.ivCampaignIcon)
                            }
                        }
                    }
                }

                // 只有bag类型显示NEW
                if (item.cardType == "bag") {
                    // The NEW marker is shown only for "bag" items, and then only when isNew()
                    // says so.
                    holder.vNew.isVisible = item.isNew()
                } else {
                    holder.vNew.isVisible = false
                }
                // 价格显示
                item.getOriginPrice(ownAssetIdList).let { price ->
                    val bBeans = item.getBonEnergyPrice(ownAssetIdList)
                    // When neither price is positive, the whole price row and the campaign badge
                    // are hidden.
                    if (price <= 0 && bBeans <= 0) {
                        holder.llyPrice.isVisible = false
                        holder.llyCampaignBg.isVisible = false
                    } else {
                        holder.llyPrice.isVisible = true
                        if (price > 0) {
                            holder.llyBBeans.isVisible = true
                            // The discounted layout is used only while the campaign's end time is
                            // later than the server clock.
                            val saleDiscount =
                                item.hasDiscountCampaign() && item.getDiscountCampaignEndTime() > GlobalSettingService.getServiceMillisecond()
                            if (saleDiscount) {
                                val discountPrice = item.getDiscountPrice(ownAssetIdList)
                                //B豆
                                holder.tvPriceBBeans.text = format(discountPrice / 10000.0).toString()
                                holder.tvOriginPriceBBeans.text = format(
                                    price / 10000.0
                                ).toString()
                                holder.tvOriginPriceBBeans.paintFlags =
                                    Paint.STRIKE_THRU_TEXT_FLAG
                                // When the discount price equals the original, the struck-through
                                // original and the campaign badge are hidden.
                                if (discountPrice == price) {
                                    //原价=优惠价不显示划线原价和角标
                                    holder.tvOriginPriceBBeans.isVisible =
                                        false
                                    holder.llyCampaignBg.isVisible = false
                                } else {
                                    holder.tvOriginPriceBBeans.isVisible =
                                        true
                                }
                            } else {
                                //B豆
                                holder.tvPriceBBeans.text = format(
                                    price / 10000.0
                                ).toString()
                                holder.tvOriginPriceBBeans.isVisible =
                                    false
                            }
                        } else {
                            // With only the bonus price positive, the price row stays visible but
                            // its bean row is hidden.
                            holder.llyBBeans.isVisible = false
                        }
                    }
                }

                //套装不显示价格入口
                if (item.cardType == "collocation") {
                    holder.llyPrice.isVisible = false
                }


                // Activity items never show a price. Owned ones hide the entrance and the badge.
                // Otherwise currentState decides between the enabled action text with arrow and
                // the disabled guide text.
                if (item.cardType == "activity") {
                    holder.llyPrice.isVisible = false
                    if (item.isOwned(ownAssetIdList)) {
                        holder.llyActive.isVisible = false
                        holder.llyCampaignBg.isVisible = false
                    } else {
                        if (currentState) {
                            holder.llyActive.isEnabled = true
                            holder.ivActiveArrow.isVisible = true
                            // The fallback string is used only when the looked-up string is empty.
                            // If activityInfo, the key or the lookup is null, the text becomes
                            // null.
                            holder.tvActiveText.text =
                                item.activityInfo?.activityActionDescKey?.let { key ->
                                    getStrRes(
                                        key
                                    )?.ifEmpty {
                                        getString(R.string.mine_ootd_card_information_activity_entrance)
                                    }
                                }
                            // The colour is a constant literal. The catch would only substitute
                            // transparent if parsing failed.
                            holder.tvActiveText.setTextColor(
                                try {
                                    Color.parseColor("#9E5AE6")
                                } catch (e: Exception) {
                                    Color.parseColor("#00000000")
                                }
                            )
                            holder.tvActiveText.setTextAppearance(R.style.ObtetoFontStyle_Semibold)
                        } else {
                            holder.llyActive.isEnabled = false
                            holder.ivActiveArrow.isVisible = false
                            holder.tvActiveText.text =
                                item.activityInfo?.activityTypeDescKey?.let { key ->
                                    getStrRes(
                                        key
                                    )?.ifEmpty {
                                        getString(R.string.mine_ootd_card_information_activityget_guide)
                                    }
                                }
                            holder.tvActiveText.setTextColor(
                                try {
                                    Color.parseColor("#660B0B0B")
                                } catch (e: Exception) {
                                    Color.parseColor("#00000000")
                                }
                            )
                            holder.tvActiveText.setTextAppearance(R.style.ObtetoFontStyle_Regular)
                        }
                        // This call comes after setTextAppearance, so the 10dp size wins over any
                        // size in the applied style.
                        holder.tvActiveText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)

                        holder.llyActive.isVisible = true
                        // The double-tap guard runs on the tapped view before the page opens.
                        // Without an activityUrl, the tap does nothing more.
                        holder.llyActive.setOnClickListener {
                            ViewForbidDoubleClick.forbidDoubleClick(it)
                            item.activityInfo?.activityUrl?.let { url -> openActivePage(url) }
                        }

                    }
                } else {
                    holder.llyActive.isVisible = false
                }

                //不支持使用资源的角标
                if (item.canNotWear) {
                    holder.ivUnsupported.isVisible = true
                    holder.llyPrice.isVisible = false
                } else {
                    holder.ivUnsupported.isVisible = false
                }

            }
            is SaveCollocationViewHolder -> {
                // The save entry always reports currentState as true.
                holder.itemView.setOnClickListener {
                    onItemClick.invoke(true, item, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The view type comes from getItemViewType; every value other than the save type
            // inflates the asset layout.
            ITEM_VIEW_TYPE_SAVE -> {
                SaveCollocationViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_unity_save, parent, false)
                )
            }
            else -> {
                AssetViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_unity_assets, parent, false)
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(cdnDomain: String?, list: List<DressUpAssetItemBean>?) {
        if (cdnDomain != null) this.cdnDomain = cdnDomain
        if (list != null) {
            // startIndex is the position of the first appended item. With 5 items and 3 appended,
            // startIndex is 5 and positions 5 to 7 are inserted.
            val startIndex = dataList.size
            dataList.addAll(list)
            // The sizes match only when dataList was empty before the append, so a first load does
            // a full refresh. That includes appending an empty list to an empty adapter.
            if (dataList.size == list.size) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(startIndex, list.size)
            }
        }
    }

    /**
     * Merges ids into ownAssetIdList, skipping any already present, and refreshes only if at least
     * one id was new. A null list is ignored.
     */
    fun setOwnList(ownAssetObjList: ArrayList<GoodsPurchaseSuccessBean.AssetObjectBean>?) {
        if (ownAssetObjList != null) {
            var isNotify = false
            ownAssetObjList.forEach {
                if (!ownAssetIdList.contains(it.assetId)) {
                    ownAssetIdList.add(it.assetId)
                    isNotify = true
                }
            }
            if (isNotify) {
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Replaces the whole selection; null just clears it. It always does a full refresh, because
     * any row's selected state may change.
     */
    fun setSelectedAssetsId(selectedList: List<String>?) {
        this.selectedList.clear()
        selectedList?.apply {
            // The qualifier is needed because the parameter shadows the field; the bare
            // `selectedList` here is the argument.
            this@AssetListAdapter.selectedList.addAll(selectedList)
        }
        notifyDataSetChanged()
    }

    /**
     * Builds {routePath: "open_html_page", params: {previousPage, url}} and ships it to the
     * "PageRouterService" service with the "openPage" action.
     */
    private fun openActivePage(url: String) {
        val params = JSONObject()
        params.put("previousPage", "PageSetVitualImage")
        params.put(
            "url",
            url
        )
        val serviceParams = JSONObject()
        serviceParams.put("routePath", "open_html_page")
        serviceParams.put("params", params)

        ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(serviceParams).ship()
    }


    /**
     * Looks up every child view once when the holder is created, so binding never searches the
     * view tree.
     */
    class AssetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // asset thumbnail
        val image: AppCompatImageView = itemView.findViewById(R.id.image)
        val ivUnsupported: AppCompatImageView = itemView.findViewById(R.id.iv_unsupported)

        // quote
        val llyPrice: LinearLayout = itemView.findViewById(R.id.lly_price)
        val llyBBeans: LinearLayout = itemView.findViewById(R.id.lly_bBeans)
        val tvPriceBBeans: TextView = itemView.findViewById(R.id.tv_priceBBeans)
        val tvOriginPriceBBeans: TextView = itemView.findViewById(R.id.tv_originPriceBBeans)

        // activity entrance
        val llyActive: LinearLayout = itemView.findViewById(R.id.lly_active)
        val tvActiveText: TextView = itemView.findViewById(R.id.tv_activeText)
        val ivActiveArrow: AppCompatImageView = itemView.findViewById(R.id.iv_activeArrow)
        // NEW角标
        val vNew: View = itemView.findViewById(R.id.v_new)

        // iconTag 角标
        val llyCampaignBg: LinearLayout = itemView.findViewById(R.id.lly_campaignBg)
        val ivCampaignIcon: AppCompatImageView = itemView.findViewById(R.id.iv_campaignIcon)
        val tvCampaignTime: TextView = itemView.findViewById(R.id.tv_campaignTime)
        val ivIconTag: AppCompatImageView = itemView.findViewById(R.id.iv_iconTag)
        val ivIconLogo: AppCompatImageView = itemView.findViewById(R.id.iv_iconLogo)
        /**
         * 加载动画
         */
        val alv: AssetsLoadingView = itemView.findViewById(R.id.alv)

        /**
         * New Version
         */
        val anv: AssetsNewVersionView = itemView.findViewById(R.id.anv)
    }

    class SaveCollocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.image)
    }
}
