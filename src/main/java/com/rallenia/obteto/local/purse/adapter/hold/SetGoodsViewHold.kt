/*
 * Extends the base goods row with a set section: a tip that counts the assets in use, and a row of
 * asset icons laid out by a ConstraintLayout Flow. The section view is inflated once per holder
 * and inserted into llyGoodsInfo on the first setData call; later binds reuse it. Each bind marks
 * the assets listed in usedDressAssetList, sorts them to the front and rebuilds the icon views,
 * removing the ones added before.
 */
package com.rallenia.obteto.local.purse.adapter.hold

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.purse.R
import com.rallenia.obteto.local.purse.model.AssetListBean
import com.rallenia.obteto.local.purse.model.SkuListResultBean
import com.rallenia.obteto.local.storyConsume.util.loadByGlide

class SetGoodsViewHold(itemView: View) : GoodsViewHold(itemView) {

    /**
     * The section is inflated with llyGoodsInfo but not attached; setData adds it later.
     */
    private val setGoodsView: View = LayoutInflater.from(itemView.context)
        .inflate(R.layout.purse_item_cart_set_goods_info, viewBind.llyGoodsInfo, false)
    private var parentLayout: ConstraintLayout? = setGoodsView.findViewById(R.id.clSetHostTag)
    private var flowSet: Flow? = setGoodsView.findViewById(R.id.flowSet)
    /**
     * These are the icon views added by the last bind, kept so the next bind can remove exactly
     * those from parentLayout.
     */
    private val iconViews = mutableListOf<View>()

    init {
        setGoodsView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private fun addLabelItemsToParent(
        labelItemBeanList: List<AssetListBean>, imageBaseUrl: String
    ) {
        // Removing the old icons first keeps rebinds of a recycled holder from stacking icons.
        iconViews.forEach { parentLayout?.removeView(it) }
        iconViews.clear()
        val ids = labelItemBeanList.map { assetInfo ->
            val itemView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.purse_item_cart_set_goods_icon, parentLayout, false).also {
                    // The icon layout must contain iv_goodsIcon, otherwise this throws.
                    val ivGoodsIcon = it.findViewById<ImageView>(R.id.iv_goodsIcon)!!
                    ivGoodsIcon.loadByGlide(imageBaseUrl + assetInfo.thumbPath, R.drawable.icon_logo)
                    // Assets in use get the bg_e7e7e7_radius_4 background, and the rest get null,
                    // which clears any background set before.
                    ivGoodsIcon.background = if (assetInfo.isDressAsset)
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.bg_e7e7e7_radius_4
                        ) else null
                }
            itemView.apply {
                // Flow references its children by id, so each icon gets a fresh unique one.
                id = View.generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
            parentLayout?.addView(itemView)
            iconViews.add(itemView)
            itemView.id
        }.toIntArray()
        // Replacing referencedIds makes the Flow lay out only the current icons, in list order.
        flowSet?.referencedIds = ids
    }

    @SuppressLint("SetTextI18n")
    override fun setData(imageBaseUrl: String, skuInfo: SkuListResultBean.SkuInfoBean) {
        // The base row fields are bound before the set section is touched.
        super.setData(imageBaseUrl, skuInfo)
        // indexOfChild returns -1 only before the first insert, so the section is added once; its
        // position is fixed at that moment, after the tag bar when llyTagBg is visible.
        if (viewBind.llyGoodsInfo.indexOfChild(setGoodsView) == -1) {
            viewBind.llyGoodsInfo.addView(
                setGoodsView,
                if (viewBind.llyTagBg.isVisible) 2 else 1
            )
        }

        // A null list counts as 0, which hides the tip.
        val usedDressAssetListSize = skuInfo.usedDressAssetList?.size ?: 0
        setGoodsView.findViewById<TextView>(R.id.tips).apply {
            text = getString(R.string.store_clothes_cashier_suit)
                .format(usedDressAssetListSize)
            isVisible = usedDressAssetListSize > 0
        }

        // A null usedDressAssetList leaves every asset unmarked.
        skuInfo.assetList?.forEach { asset ->
            asset.isDressAsset = skuInfo.usedDressAssetList?.contains(asset.assetId) == true
        }
        // Sorting descending on a Boolean puts true first, and the sort is stable, so assets A, B
        // (in use), C become B, A, C.
        skuInfo.assetList?.sortedByDescending { it.isDressAsset }?.let {
            addLabelItemsToParent(it, imageBaseUrl)
        }
    }
}
