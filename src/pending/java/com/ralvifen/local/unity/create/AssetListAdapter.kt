/*
 * Shows dress-up asset cards in a RecyclerView, with an optional "save" card at the top.
 * appendItems adds rows to dataList and sets the base URL that is put in front of every image
 * path, so it must run before thumbnails can load. setCardIds replaces the selection ids in
 * cardIds and rebinds every row. onBindViewHolder checks each item against those ids to mark it
 * selected and to fill in price, campaign tag, activity entry and loading views. Clicks go back to
 * the caller through onItemClick. findPosition and findAsset look up the selected row with the
 * same matching rule.
 */
package com.ralvifen.local.unity.create

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.utils.keepNoMoreThanTwoPoints
import com.ralvifen.local.purse.model.DressUpAssetItemBean
import com.ralvifen.local.purse.model.GoodsPurchaseSuccessBean
import com.ralvifen.local.service.GlobalSettingService
import com.ralvifen.local.view.AssetsLoadingView
import com.ralvifen.local.view.AssetsNewVersionView
import com.rallenia.obteto.R
import org.json.JSONObject
import unnamed.AudioCommand
import unnamed.ClickTracker
import unnamed.ImageLoader
import unnamed.ResourceUtil
import unnamed.TimeFormatter
import unnamed.ToastUtils

/**
 * showSelected turns the selection highlight on or off; when it is off, onItemClick always gets
 * isReplace false for asset cards. The position passed to onItemClick is the adapter position at
 * the time the row was bound.
 */
class AssetListAdapter(
    private val showSelected: Boolean = true,
    private val onItemClick: (isReplace: Boolean, item: DressUpAssetItemBean, position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; adapter positions are plain indexes into this list, so any change made
     * from outside needs a matching notify call.
     */
    val dataList = ArrayList<DressUpAssetItemBean>()
    /**
     * Ids of the selected assets. An item matches an id when the id equals its cardId, or when its
     * itemList has exactly one entry and isContainsAssetId accepts the id.
     */
    private val cardIds = mutableListOf<String>()
    /**
     * Stays empty until appendItems gets a non-null baseUrl; until then image paths load without a
     * prefix.
     */
    private var imageBaseUrl = ""

    /**
     * Binding only sets a click listener on this holder; the image field is looked up but never
     * filled here.
     */
    class SaveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: AppCompatImageView = itemView.findViewById(R.id.image)
    }

    class AssetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.image)
        val unsupportedIcon: AppCompatImageView = itemView.findViewById(R.id.iv_unsupported)
        val priceLayout: LinearLayout = itemView.findViewById(R.id.lly_price)
        val priceText: TextView = itemView.findViewById(R.id.tv_price)
        val originPriceText: TextView = itemView.findViewById(R.id.tv_originPrice)
        val activeLayout: LinearLayout = itemView.findViewById(R.id.lly_active)
        val activeText: TextView = itemView.findViewById(R.id.tv_activeText)
        val activeArrow: AppCompatImageView = itemView.findViewById(R.id.iv_activeArrow)
        val newView: View = itemView.findViewById(R.id.v_new)
        val campaignLayout: LinearLayout = itemView.findViewById(R.id.lly_campaignBg)
        val campaignIcon: AppCompatImageView = itemView.findViewById(R.id.iv_campaignIcon)
        val campaignTime: TextView = itemView.findViewById(R.id.tv_campaignTime)
        val iconTag: AppCompatImageView = itemView.findViewById(R.id.iv_iconTag)
        val iconLogo: AppCompatImageView = itemView.findViewById(R.id.iv_iconLogo)
        val loadingView: AssetsLoadingView = itemView.findViewById(R.id.alv)
        val newVersionView: AssetsNewVersionView = itemView.findViewById(R.id.anv)
    }

    /**
     * Item ids are just the positions, so an id belongs to a slot in the list, not to a particular
     * asset.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount(): Int {
        return dataList.size
    }

    // View type 0 is the "save" card, which can only appear at the first position
    override fun getItemViewType(position: Int): Int {
        // For example, an item with cardId "save" at index 2 still gets view type 1 and is bound
        // as a normal asset card.
        return if (position == 0 && dataList.size > 0 && dataList[0].cardId == "save") 0
        else 1
    }

    /**
     * With a clickId, returns the first index whose clickId equals it. Without one, walks dataList
     * in order and returns the first item that matches any id in cardIds, so list order decides
     * the result, not cardIds order. Returns -1 when nothing matches, including when either list
     * is empty.
     */
    fun findPosition(clickId: String? = null): Int {
        if (clickId != null) {
            dataList.forEachIndexed { index, item ->
                if (clickId == item.clickId) {
                    return index
                }
            }
        } else {
            dataList.forEachIndexed { index, item ->
                cardIds.forEach {
                    // A null itemList fails the size check, so only cardId equality can match such
                    // an item.
                    if (it == item.cardId || (item.itemList?.size == 1 && item.isContainsAssetId(
                            it
                        ))
                    ) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * Uses the same matching rule as findPosition, but only answers whether at least one id in
     * cardIds matches the given item.
     */
    fun isAssetSelected(item: DressUpAssetItemBean) = cardIds.find {
        it == item.cardId || (item.itemList?.size == 1 && item.isContainsAssetId(it))
    } != null

    /**
     * View type 0 comes only from getItemViewType's "save" check at position 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            SaveViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_unity_save, parent, false)
            )
        } else {
            AssetViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_unity_assets, parent, false)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = dataList[position]
        if (holder is AssetViewHolder) {
            val imageLoader = ImageLoader.with(holder.itemView.context)
            // Asks ImageLoader for the "origin" image size before building the thumbnail request
            // with 26-pixel rounded corners.
            imageLoader.setImageSize("origin")
            imageLoader
                .loadUrl("$imageBaseUrl${item.thumbPath}")
                .placeholder(R.drawable.ic_asset_placeholder)
                .error(R.drawable.ic_unity_image_default)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(26)))
                .into(holder.image)
            // The selected state is also written to itemView.isSelected, which the click listener
            // below reads later. When showSelected is false, this bind leaves itemView.isSelected
            // as it was.
            val isSelected = if (showSelected) {
                isAssetSelected(item).also {
                    holder.itemView.isSelected = it
                }
            } else {
                false
            }
            val visibility = if (item.isLoading) View.VISIBLE else View.GONE
            // Visibility is written only when it differs, so a rebind with no change does not
            // touch the loading view.
            if (holder.loadingView.visibility != visibility) {
                holder.loadingView.visibility = visibility
            }
            holder.newVersionView.visibility = if (item.unsupported) View.VISIBLE else View.GONE
            // Checks run in order: an unsupported item shows the update toast, a non-wearable item
            // shows the purchase-not-allowed toast, and only otherwise is onItemClick called.
            holder.itemView.setOnClickListener {
                if (item.unsupported) {
                    ToastUtils.show(ResourceUtil.getString(R.string.mine_ootd_cloth_toast_update))
                } else if (item.canNotWear) {
                    ToastUtils.show(ResourceUtil.getString(R.string.toast_asset_purchase_notallowed))
                } else {
                    onItemClick(holder.itemView.isSelected && showSelected, item, position)
                }
            }
            // Only tags with pos 1 are drawn. If several such tags exist, each one overwrites the
            // same views, so the last one in the list wins.
            if (item.tags.isNullOrEmpty()) {
                holder.iconTag.visibility = View.GONE
                holder.campaignLayout.visibility = View.GONE
            } else {
                item.tags?.forEach {
                    if (it.pos == 1) {
                        // A tagShowType of 1 shows only the icon tag and hides the campaign strip;
                        // any other value uses the campaign strip instead.
                        if (it.tagShowType == 1) {
                            holder.campaignLayout.visibility = View.GONE
                            holder.iconTag.visibility = View.VISIBLE
                            Glide
                                .with(holder.iconTag.context)
                                .load("$imageBaseUrl${it.iconPath}")
                                .into(holder.iconTag)
                        } else {
                            holder.iconTag.visibility = View.GONE
                            // A color is applied only if it starts with "#" and has more than six
                            // characters. For example, "#FF3366" (7 characters) is parsed, while
                            // "#F36" is skipped and the previous background stays.
                            if (it.backgroundColor.startsWith("#") && it.backgroundColor.length > 6) {
                                holder.campaignLayout.setBackgroundColor(Color.parseColor(it.backgroundColor))
                            }
                            // A positive endTime is a deadline compared with server time, not
                            // device time. The countdown strip is shown only while the deadline is
                            // still ahead and is hidden once it has passed.
                            if (it.endTime > 0) {
                                val serverTime =
                                    GlobalSettingService.instance.getServerMilliTime()
                                if (it.endTime > serverTime) {
                                    holder.campaignLayout.visibility = View.VISIBLE
                                    holder.campaignIcon.visibility = View.VISIBLE
                                    Glide
                                        .with(holder.campaignIcon.context)
                                        .load("$imageBaseUrl${it.iconPath}")
                                        .into(holder.campaignIcon)
                                    if (it.textColor.startsWith("#") && it.textColor.length > 6) {
                                        holder.campaignTime.setTextColor(Color.parseColor(it.textColor))
                                    }
                                    holder.campaignTime.text =
                                        TimeFormatter.formatTime(it.endTime)
                                    holder.campaignTime.visibility = View.VISIBLE
                                } else {
                                    holder.campaignLayout.visibility = View.GONE
                                }
                            } else {
                                // With no positive endTime, the strip shows only the icon and
                                // hides the countdown text.
                                holder.campaignLayout.visibility = View.VISIBLE
                                holder.campaignTime.visibility = View.GONE
                                holder.campaignIcon.visibility = View.VISIBLE
                                Glide
                                    .with(holder.campaignIcon.context)
                                    .load("$imageBaseUrl${it.iconPath}")
                                    .into(holder.campaignIcon)
                            }
                        }
                    }
                }
            }
            // The "new" marker appears only on cards whose cardType is "bag" and where isNew()
            // returns true.
            holder.newView.visibility = if (item.cardType == "bag" && item.isNew()) View.VISIBLE else View.GONE
            // Prices are stored scaled by 10000. For example, 125000 becomes 12.5 before
            // keepNoMoreThanTwoPoints formats it. A price of zero or less hides the whole price
            // row.
            val price = item.originPrice
            if (price <= 0) {
                holder.priceLayout.visibility = View.GONE
            } else {
                holder.priceLayout.visibility = View.VISIBLE
                val serverTime = GlobalSettingService.instance.getServerMilliTime()
                // The discount is shown only while the campaign's end time is later than server
                // time. In that case the discounted price is the main text and the original price
                // is shown struck through next to it.
                if (item.hasDiscountCampaign() && item.discountCampaignEndTime > serverTime) {
                    val discountPrice = item.discountPrice
                    holder.priceText.text =
                        (discountPrice / 10000.0).keepNoMoreThanTwoPoints()
                    holder.originPriceText.text =
                        (price / 10000.0).keepNoMoreThanTwoPoints()
                    // This assignment replaces all of the view's paint flags with the
                    // strike-through flag alone.
                    holder.originPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    holder.originPriceText.visibility = View.VISIBLE
                } else {
                    holder.priceText.text =
                        (price / 10000.0).keepNoMoreThanTwoPoints()
                    holder.originPriceText.visibility = View.GONE
                }
            }
            // Activity cards never show a price, even when one is set. Their entry text, color and
            // weight depend on whether the card is selected.
            if (item.cardType == "activity") {
                holder.priceLayout.visibility = View.GONE
                if (isSelected) {
                    holder.activeLayout.isEnabled = true
                    holder.activeArrow.visibility = View.VISIBLE
                    holder.activeText.text =
                        ResourceUtil.getString(R.string.mine_ootd_card_information_activity_entrance)
                    holder.activeText.setTextColor(Color.parseColor("#9E5AE6"))
                    // Typeface.create with a numeric weight exists only from API 28, so older
                    // devices keep the default weight.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        holder.activeText.typeface = Typeface.create(null, 600, false)
                    }
                } else {
                    holder.activeLayout.isEnabled = false
                    holder.activeArrow.visibility = View.GONE
                    holder.activeText.text =
                        ResourceUtil.getString(R.string.mine_ootd_card_information_activityget_guide)
                    holder.activeText.setTextColor(Color.parseColor("#660B0B0B"))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        holder.activeText.typeface = Typeface.create(null, 400, false)
                    }
                }
                holder.activeLayout.visibility = View.VISIBLE
                // The layout is enabled only when the card is selected, so in practice only the
                // selected activity card opens its page. A null activityInfo or activityUrl does
                // nothing.
                holder.activeLayout.setOnClickListener { view ->
                    ClickTracker.trackClick(view)
                    item.activityInfo?.activityUrl?.let { url ->
                        openUrl(url)
                    }
                }
            } else {
                holder.activeLayout.visibility = View.GONE
            }
            // This runs after the price logic, so a non-wearable item always hides the price and
            // shows the unsupported icon.
            if (item.canNotWear) {
                holder.unsupportedIcon.visibility = View.VISIBLE
                holder.priceLayout.visibility = View.GONE
            } else {
                holder.unsupportedIcon.visibility = View.GONE
            }
        } else if (holder is SaveViewHolder) {
            // The save card always reports isReplace as true.
            holder.itemView.setOnClickListener {
                onItemClick(true, item, position)
            }
        }
    }

    /**
     * Builds a route request with routePath "open_html_page", whose params hold the url and the
     * previous page name. It then sends this request as the "openPage" method of the
     * "PageRouterService" command.
     */
    fun openUrl(url: String) {
        val params = JSONObject().also {
            it.put("previousPage", "PageSetVitualImage")
            it.put("url", url)
        }
        val data = JSONObject().also {
            it.put("routePath", "open_html_page")
            it.put("params", params)
        }
        val command = AudioCommand("PageRouterService")
        command.setMethod("openPage")
        command.setParams(data)
        command.send()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun appendItems(baseUrl: String?, list: List<DressUpAssetItemBean>?) {
        if (baseUrl != null) {
            imageBaseUrl = baseUrl
        }
        list?.let {
            // Index of the last row before the append. For example, with 10 existing rows it is 9;
            // with an empty list it is 0.
            val oldIndex = if (dataList.size == 0) 0 else (dataList.size - 1)
            dataList.addAll(list)
            // When the list was empty before this call, every row is new, so the whole adapter is
            // refreshed.
            if (dataList.size == list.size) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeChanged(oldIndex, dataList.size)
            }
        }
    }

    /**
     * When clickId is given and is itself in cardIds, returns the first item with that clickId. In
     * every other case, including a clickId not in cardIds, returns the first item in list order
     * that matches any selected id, or null.
     */
    fun findAsset(clickId: String? = null): DressUpAssetItemBean? {
        if (clickId != null && cardIds.contains(clickId)) {
            return dataList.find {
                clickId == it.clickId
            }
        } else {
            dataList.forEach {
                cardIds.forEach { assetId ->
                    if (assetId == it.cardId || (it.itemList?.size == 1 && it.isContainsAssetId(
                            assetId
                        ))
                    ) {
                        return it
                    }
                }
            }
            return null
        }
    }

    /**
     * A null list clears the selection. In both cases every row is rebound so the highlight
     * follows the new ids.
     */
    fun setCardIds(list: List<String>?) {
        cardIds.clear()
        list?.let {
            cardIds.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * The position must be a valid index into dataList. The call rebinds only that row, which
     * shows or hides its loading view.
     */
    fun setItemLoading(isLoading: Boolean, position: Int) {
        dataList[position].isLoading = isLoading
        notifyItemChanged(position)
    }

    private val ownAssetObjList by lazy {
        ArrayList<GoodsPurchaseSuccessBean.AssetObjectBean>()
    }

    companion object
}
