package com.ralvifen.local.purse.purse2.purse.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.ViewHolderUtil
import com.ralvifen.local.model.wallet.Assets
import com.ralvifen.local.purse.R
import unnamed.DensityUtil

/**
 * Append-only asset grid. Each image loads from cdnDomain + thumbUrl, and every item is sized from
 * one shared imageHeight.
 */
class PurseAssetsListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List to hold all asset data objects.
    val dataList: ArrayList<Assets> by lazy {
        ArrayList()
    }

    // Default image height, 160dp converted to px.
    private var imageHeight: Int = DensityUtil.dp(160)

    // CDN domain used for loading asset images.
    private var cdnDomain: String = ""

    // Nullable item click listener callback.
    private var itemClickListener: ((Assets) -> Unit)? = null

    /**
     * Returns the number of items in the list.
     */
    override fun getItemCount(): Int = dataList.size

    /**
     * Sets the item click listener for assets.
     *
     * @param itemClickResult Lambda function to call when an item is clicked.
     */
    fun setOnItemClickListener(itemClickResult: (Assets) -> Unit) {
        itemClickListener = itemClickResult
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataItem = dataList[position]
        // Only AssetViewHolder is ever created, so this cast holds for every position.
        val assetViewHolder = holder as AssetViewHolder
        assetViewHolder.bindAssets(
            cdnDomain,
            dataItem,
            imageHeight,
        )
        // The listener is replaced on each bind so a recycled view reports its current item.
        holder.itemView.setOnClickListener {
            onItemClicked(
                dataItem,
                it,
            )
        }
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AssetViewHolder(
            ViewHolderUtil.createItemView(
                parent,
                R.layout.purse_item_assets,
            ),
        )
    }

    /**
     * Handles item click events and invokes the click listener.
     *
     * @param assets The asset that was clicked.
     * @param view The clicked view.
     */
    private fun onItemClicked(assets: Assets, view: View) {
        itemClickListener?.invoke(assets)
    }

    /**
     * Appends new assets data to the dataList and updates the adapter.
     *
     * @param cdnDomain The CDN domain for loading asset images.
     * @param list The list of assets to append.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendAssets(cdnDomain: String, list: ArrayList<Assets>?) {
        // A null list is ignored completely, including its cdnDomain. An empty list still updates
        // the domain but skips the refresh.
        list ?: return
        // An empty domain keeps the previous one, so later pages can omit it.
        if (cdnDomain.isNotEmpty()) {
            this.cdnDomain = cdnDomain
        }
        if (list.isEmpty()) {
            return
        }
        // Items are only ever added, never cleared here. Every append rebinds the whole list.
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Sets the height for asset images.
     *
     * @param height The new height in px.
     */
    fun setImageHeight(height: Int) {
        // This does not notify the adapter, so only items bound afterwards use the new height.
        imageHeight = height
    }

    /**
     * ViewHolder for displaying individual asset items.
     */
    class AssetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // ImageView for the asset thumbnail.
        private val assetImage: AppCompatImageView =
            itemView.findViewById(R.id.iv_assetsImage)

        // ImageView for the shadow under the asset.
        private val shadowImage: AppCompatImageView =
            itemView.findViewById(R.id.iv_shadow)

        // TextView showing the number of owned assets.
        private val ownNumText: TextView =
            itemView.findViewById(R.id.tv_ownNum)

        // Layout containing ownNum TextView.
        private val ownNumLayout: LinearLayout =
            itemView.findViewById(R.id.lly_ownNum)

        /**
         * Binds asset data to the views in the ViewHolder.
         *
         * @param cdnDomain The CDN domain for loading the image.
         * @param assets The asset data object to bind.
         * @param height The image height configured on the adapter, in px.
         */
        fun bindAssets(
            cdnDomain: String,
            assets: Assets,
            height: Int
        ) {
            // Example at density 3 with the default 160 dp: 480 px gives an image of 480 - 72 =
            // 408 px and a shadow of (480 - 180) / 4 = 75 px, using integer division.
            val assetImageHeight = height - DensityUtil.dp(24)
            var layoutParams = assetImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = assetImageHeight
            assetImage.layoutParams = layoutParams
            layoutParams = shadowImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (height - DensityUtil.dp(60)) / 4
            shadowImage.layoutParams = layoutParams
            Glide
                .with(itemView.context)
                .load(cdnDomain + assets.thumbUrl)
                .placeholder(R.drawable.purse_icon_asset_place_holder)
                .error(R.drawable.purse_icon_asset_place_holder)
                .into(assetImage)
            // The badge appears only for 2 or more; a count of 0 or 1 hides it and leaves the old
            // text.
            if (assets.ownCount > 1) {
                ownNumText.text = assets.ownCount.toString()
                ownNumLayout.visibility = View.VISIBLE
            } else {
                ownNumLayout.visibility = View.GONE
            }
        }
    }
}
