/*
 * RecyclerView adapter that shows wallet assets as a grid of thumbnails with an owned-count badge.
 * loadMore fills the shared dataList and remembers a CDN domain, which each bind prefixes to the
 * asset's thumbUrl for Glide. menuId decides which item layout is inflated, and it is passed back
 * with every click through the callback set by itemClickResult. itemWidth, changed through
 * setItemWidth, is read only at bind time to size the shadow image.
 */
package com.rallenia.obteto.local.purse.purse2.purse.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rallenia.obteto.common.utils.ViewHolderUtil
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.extend.getColorRes
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.model.wallet.Assets
import com.rallenia.obteto.local.purse.R

import kotlinx.android.extensions.LayoutContainer

/**
 * menuId 3 inflates the gift layout, and every other value, including the default 1, uses the
 * standard asset layout.
 */
class PurseAssetsListAdapter(val menuId: Int = 1) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemClickResult: ((Assets, Int) -> Unit)? = null
    private val dataList by lazy {
        arrayListOf<Assets>()
    }
    /**
     * Defaults to 160dp in pixels until setItemWidth is called.
     */
    private var itemWidth = getDpToPx(160)
    /**
     * Kept across pages, because a later load with an empty domain does not overwrite an earlier
     * one.
     */
    private var cdnDomain = ""

    override fun getItemCount(): Int = dataList.size

    fun itemClickResult(itemClickResult: (Assets, Int) -> Unit) {
        this.itemClickResult = itemClickResult
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadMore(refresh: Boolean, cdnDomain: String, newData: ArrayList<Assets>?) {
        if (newData != null) {
            if (cdnDomain.isNotEmpty()) this.cdnDomain = cdnDomain
            // A refresh with an empty list clears the stored items and notifies the view.
            if (refresh) dataList.clear()
            // When appending without refresh, an empty page adds nothing and skips the redraw.
            if (newData.isNotEmpty() || refresh) {
                dataList.addAll(newData)
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for both holder types, because GiftViewHolder extends ViewHolder.
        val viewHolder = holder as ViewHolder
        val assets = dataList[position]
        viewHolder.setData(cdnDomain, assets, itemWidth)
        // The listener is replaced on every bind, so a recycled view reports the asset it
        // currently shows.
        viewHolder.itemView.setOnClickListener {
            itemClickResult?.invoke(assets, menuId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (menuId == 3) GiftViewHolder(
            ViewHolderUtil.createItemView(
                parent,
                R.layout.purse_item_gift_assets
            )
        )
        else ViewHolder(ViewHolderUtil.createItemView(parent, R.layout.purse_item_assets))
    }

    /**
     * Adds no behaviour of its own, so the gift layout must contain the same view ids that
     * ViewHolder looks up.
     */
    class GiftViewHolder(itemView: View) : ViewHolder(itemView)

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        override val containerView: View = itemView

        /**
         * Built once per holder in init and reused for both the loading and the error state of
         * every bind.
         */
        private val placeHolder: BitmapDrawable
        private val ivAssetsImage: AppCompatImageView = itemView.findViewById(R.id.iv_assetsImage)
        private val ivShadow: AppCompatImageView = itemView.findViewById(R.id.iv_shadow)
        private val tvOwnNum = itemView.findViewById<TextView>(R.id.tv_ownNum)
        private val llyOwnNum = itemView.findViewById<TextView>(R.id.tv_ownNum)

        init {
            // Tinted logo with transparent padding, used as placeholder and error image
            val logoId = R.drawable.icon_logo
            val color = R.color.black_10
            // SRC_IN keeps the logo's alpha shape but paints it in the black_10 colour.
            val originalImage = BitmapFactory.decodeResource(itemView.context.resources, logoId)
            val logoWidth = originalImage.width
            val logoHeight = originalImage.height
            var bitmap = Bitmap.createBitmap(logoWidth, logoHeight, originalImage.config)
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(getColorRes(color), PorterDuff.Mode.SRC_IN)
            val newCanvas = Canvas(bitmap)
            newCanvas.drawBitmap(originalImage, 0f, 0f, paint)
            val padding = getDpToPx(15).toFloat()
            // The logo is copied into a larger bitmap with transparent margins. Example: a 100x100
            // logo with 15dp = 45 px padding becomes 190x190, with the logo drawn at (45, 45).
            val bitmapWithPadding = Bitmap.createBitmap(
                bitmap.width + 2 * padding.toInt(),
                bitmap.height + 2 * padding.toInt(),
                bitmap.config
            )
            val paddedCanvas = Canvas(bitmapWithPadding)
            paddedCanvas.drawColor(Color.TRANSPARENT)
            paddedCanvas.drawBitmap(bitmap, padding, padding, null)
            bitmap = bitmapWithPadding
            placeHolder = BitmapDrawable(itemView.context.resources, bitmap)
        }

        open fun setData(cdnDomain: String, assets: Assets, itemWidth: Int) {
            val shadowWidth = getDpToPx(24)
            val shadowLayoutParams = ivShadow.layoutParams as ConstraintLayout.LayoutParams
            // Example: itemWidth 480 px with 60dp = 180 px gives a shadow height of (480 - 180) /
            // 4 = 75 px.
            shadowLayoutParams.height = (itemWidth - getDpToPx(60)) / 4
            ivShadow.layoutParams = shadowLayoutParams
            // The URL is a plain concatenation, so cdnDomain and thumbUrl must join without a
            // missing or doubled separator.
            Glide.with(itemView.context).load(cdnDomain + assets.thumbUrl)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(ivAssetsImage)
            // The badge shows only for counts above 1, so counts of 0 or 1 hide it.
            if (assets.ownCount > 1) {
                tvOwnNum.text = "x${format(assets.ownCount, 0)}"
                llyOwnNum.visibility = View.VISIBLE
            } else llyOwnNum.visibility = View.GONE
        }
    }

    /**
     * Triggers no redraw, so the new width applies only to items bound afterwards.
     */
    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }
}
