/*
 * Draws map markers for clustered items as custom bitmaps in three styles chosen by the item's
 * type: a plain gift image, a plain battery image, or a composed buzz layout with a circular icon
 * and an optional count label. Each style owns one IconGenerator and one reusable content view.
 * Every render resizes that shared view, sets its drawable and snapshots it with makeIcon, so
 * these steps must not interleave. A marker first gets a blank placeholder icon before it is
 * added, and an image loaded by Glide later replaces it through marker.setIcon. For groups of two
 * or more, the item returned by getMaxScoreBuzz stands in for the whole cluster. A lifecycle
 * observer sets isDestroy and clears the cluster manager's items, after which late image callbacks
 * do nothing.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.inflate
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.BuzzGiftWrapperBean
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.getMaxScoreBuzz

/**
 * Takes the map lifecycle so it can register the destroy observer in init. Map and clusterManager
 * may be null and are passed straight to DefaultClusterRenderer.
 */
class BuzzRender(
    map: GoogleMap?,
    private val clusterManager: ClusterManager<BuzzGiftWrapperBean>?,
    private var lifecycle: IMapLifecycle
) : DefaultClusterRenderer<BuzzGiftWrapperBean>(MainApp.instance, map, clusterManager) {
    /**
     * Each generator is given exactly one content view by the init helpers below, and its bitmaps
     * are snapshots of that view.
     */
    private val giftIconGenerator = IconGenerator(MainApp.instance)
    private val buzzIconGenerator = IconGenerator(MainApp.instance)
    private val batteryIconGenerator = IconGenerator(MainApp.instance)
    private var giftImageView: AppCompatImageView
    private var batteryImageView: AppCompatImageView
    private lateinit var buzzView: View
    /**
     * Unselected gift size. The selected pair below is 1.5 times larger: 64 dp becomes 96 dp and
     * 72 dp becomes 108 dp. All sizes are converted to pixels once, at construction.
     */
    private val giftWidth = getDpToPx(64)
    private val giftHeight = getDpToPx(72)

    private val giftWidthSelected = getDpToPx(96)
    private val giftHeightSelected = getDpToPx(108)

    /**
     * Battery and buzz backgrounds share 80x88 dp, growing to 120x132 dp when the item is
     * selected.
     */
    private val batteryWidth = getDpToPx(80)
    private val batteryHeight = getDpToPx(88)

    private val batteryWidthSelected = getDpToPx(120)
    private val batteryHeightSelected = getDpToPx(132)

    private val buzzWidth = getDpToPx(80)
    private val buzzHeight = getDpToPx(88)

    private val buzzWidthSelected = getDpToPx(120)
    private val buzzHeightSelected = getDpToPx(132)

    /**
     * Edge of the square buzz icon and its top margin inside the buzz layout. The selected values
     * are again 1.5 times larger (56 to 84, 12 to 18).
     */
    private val buzzImageWidth = getDpToPx(56)
    private val buzzImageSelectedWidth = getDpToPx(84)

    private val buzzTopMargin = getDpToPx(12)
    private val buzzTopSelectedMargin = getDpToPx(18)

    /**
     * Set once the map lifecycle reaches onDestroy. It is checked in the Glide listener and in
     * each posted update block, so late results are dropped.
     */
    private var isDestroy = false

    init {
        // The image views must exist and get layout params before generateDefaultIcon runs, since
        // it reads their layoutParams without a null check.
        giftImageView = AppCompatImageView(MainApp.instance)
        batteryImageView = AppCompatImageView(MainApp.instance)

        initGiftView()
        initBuzzView()
        initBatteryView()
        // Removing the generator background leaves only the content view in the bitmap, without
        // the default bubble frame.
        giftIconGenerator.setBackground(null)
        buzzIconGenerator.setBackground(null)
        batteryIconGenerator.setBackground(null)
        initListener()
    }

    /**
     * Runs before the marker is added. It gives the marker a blank, unselected-size placeholder,
     * so the marker appears at once while the real image is loaded later in onClusterItemRendered.
     */
    override fun onBeforeClusterItemRendered(item: BuzzGiftWrapperBean, markerOptions: MarkerOptions) {
        generateDefaultIcon(item, markerOptions)
    }

    // type 0: gift, type 2: battery, any other type: buzz
    override fun onClusterItemRendered(clusterItem: BuzzGiftWrapperBean, marker: Marker) {
        when (clusterItem.type) {
            0 -> {
                this.updateGiftMarker(clusterItem, marker)
            }
            2 -> {
                this.updateBatteryMaker(clusterItem, marker)
            }
            else -> {
                this.updateBuzzMarker(clusterItem, marker)
            }
        }
    }

    /**
     * Called when an existing marker's item changes. It reloads the image, so the marker is
     * redrawn at the size matching the item's current isSelected.
     */
    override fun onClusterItemUpdated(item: BuzzGiftWrapperBean, marker: Marker) {
        when (item.type) {
            0 -> {
                this.updateGiftMarker(item, marker)
            }
            2 -> {
                this.updateBatteryMaker(item, marker)
            }
            else -> {
                this.updateBuzzMarker(item, marker)
            }
        }
    }

    /**
     * marker的默认样式
     */
    private fun generateDefaultIcon(item: BuzzGiftWrapperBean, markerOptions: MarkerOptions) {
        // The placeholder always uses the unselected size and clears the drawable, so a view
        // reused from an earlier render carries no old image into the new marker.
        when (item.type) {
            0 -> {
                val params = giftImageView.layoutParams
                params.width = giftWidth
                params.height = giftHeight
                giftImageView.layoutParams = params
                giftImageView.setImageDrawable(null)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(giftIconGenerator.makeIcon()))
                // Anchor 0.5, 0.5 centres the bitmap on the marker position instead of the default
                // bottom-centre.
                markerOptions.anchor(0.5F, 0.5F)
            }
            2 -> {
                val params = batteryImageView.layoutParams
                params.width = batteryWidth
                params.height = batteryHeight
                batteryImageView.layoutParams = params
                batteryImageView.setImageDrawable(null)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(batteryIconGenerator.makeIcon()))
                markerOptions.anchor(0.5F, 0.5F)
            }
            else -> {
                val bgImage = buzzView.findViewById<View>(R.id.iv_bg)
                // The cast requires iv_bg and iv_icon to sit in a ConstraintLayout in
                // layout_map_buzz_item; any other parent would throw ClassCastException here.
                var params = bgImage.layoutParams as ConstraintLayout.LayoutParams
                params.width = buzzWidth
                params.height = buzzHeight
                bgImage.layoutParams = params

                val descText = buzzView.findViewById<TextView>(R.id.tv_desc)
                // The placeholder always hides the count label. Only updateBuzzMarker with a
                // positive size shows it.
                descText.makeGone()

                val image = buzzView.findViewById<ImageView>(R.id.iv_icon)
                // A missing iv_icon is tolerated; the background and label are still drawn.
                image?.let {
                    params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.width = buzzImageWidth
                    params.height = buzzImageWidth
                    params.topMargin = buzzTopMargin
                    it.layoutParams = params
                }
                image?.setImageDrawable(null)
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(buzzIconGenerator.makeIcon()))
                markerOptions.anchor(0.5F, 0.5F)
            }
        }
    }

    private fun initBatteryView() {
        val params = ViewGroup.LayoutParams(batteryWidth, batteryHeight)
        batteryImageView.layoutParams = params
        batteryImageView.scaleType = ImageView.ScaleType.FIT_XY
        batteryIconGenerator.setContentView(batteryImageView)
    }

    private fun initBuzzView() {
        // Inflated once. Wrap-content params let IconGenerator measure the layout at whatever size
        // its children are given on each render.
        buzzView = MainApp.instance.inflate(R.layout.layout_map_buzz_item)
        buzzView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        buzzIconGenerator.setContentView(buzzView)
    }

    private fun initGiftView() {
        val params = ViewGroup.LayoutParams(getDpToPx(64), getDpToPx(72))
        giftImageView.layoutParams = params
        giftImageView.scaleType = ImageView.ScaleType.FIT_XY
        giftIconGenerator.setContentView(giftImageView)
    }

    private fun initListener() {
        // Only onDestroy does work; the other callbacks just call through to the defaults.
        lifecycle.getMapLifecycle().addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                isDestroy = true
                // Clearing the items removes the markers. The flag set just before makes any image
                // still loading drop its result.
                clusterManager?.clearItems()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })
    }

    private fun loadImageData(
        t: BuzzGiftWrapperBean?,
        isOval: Boolean = false,
        onSuccess: (data: Drawable?) -> Unit,
    ) {
        // Picks the image source: battery items use a bundled drawable, and all others use the
        // item's icon URL. A null item or null URL returns at once without calling onSuccess, so
        // the marker keeps its placeholder.
        val data: Any?
        if (t?.type == 2) {
            data = com.rallenia.obteto.R.drawable.icon_map_battery
        } else {
            //默认的显示图片
            data = t?.getIconUrl() ?: return
        }
        // isOval adds a circle crop, which only updateBuzzMarker requests. Memory and disk caches
        // are both skipped, so every render fetches the image again.
        with(if (isOval) {
            Glide.with(MainApp.instance).load(data).optionalCircleCrop()
        } else {
            Glide.with(MainApp.instance).load(data)
        }.load(data).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)) {
            // Reaching here means t is non-null: either its type was 2, or the elvis return was
            // not taken.
            addListener(object : MarkerRequestListener<BuzzGiftWrapperBean>(t) {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // After destroy, neither the cache nor the callback is touched, and returning
                    // false leaves the result to Glide's normal handling.
                    if (isDestroy) {
                        return false
                    }
                    // The drawable is handed over through t.drawableCache, and the update methods
                    // read it and reset it to null. Returning true tells Glide the result is
                    // handled, so the submit() target does not receive it.
                    t.drawableCache = resource
                    onSuccess.invoke(resource)
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (isDestroy) {
                        return false
                    }
                    // On failure, onSuccess still runs with null. The update methods then redraw
                    // the marker with an empty image view at the item's current size.
                    t.drawableCache = null
                    onSuccess.invoke(null)
                    return super.onLoadFailed(e, model, target, isFirstResource)
                }
            }).submit()
        }
    }

    private fun updateBatteryMaker(item: BuzzGiftWrapperBean, marker: Marker) {
        // Size is chosen when the update starts. A selection change during the load therefore
        // takes effect only on the next update call.
        var w = batteryWidth
        var h = batteryHeight
        if (item.isSelected) {
            w = batteryWidthSelected
            h = batteryHeightSelected
        }
        // The lambda ignores its parameter and reads the drawable from drawableCache, clearing it
        // before the UI block is posted.
        loadImageData(item, false) {
            val drawable = item.drawableCache
            item.drawableCache = null
            runOnUiThreadV2 {
                // Checked inside the posted block because the item may have been removed, or the
                // map destroyed, while the image loaded. Setting an icon then would touch a stale
                // marker.
                if (isDestroy || item.isRemoved) {
                    return@runOnUiThreadV2
                }
                // The shared view is resized and filled right before makeIcon, so the snapshot
                // reflects only this item.
                val params = batteryImageView.layoutParams
                params.width = w
                params.height = h
                batteryImageView.layoutParams = params
                batteryImageView.setImageDrawable(drawable)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(batteryIconGenerator.makeIcon()))
            }
        }
    }

    private fun updateGiftMarker(item: BuzzGiftWrapperBean, marker: Marker) {
        // Same values as giftWidth/giftHeight and their selected pair, computed here again: 64x72
        // dp, or 96x108 dp when selected.
        var w = getDpToPx(64)
        var h = getDpToPx(72)
        if (item.isSelected) {
            w = getDpToPx(96)
            h = getDpToPx(108)
        }
        loadImageData(item, false) {
            val drawable = item.drawableCache
            item.drawableCache = null
            runOnUiThreadV2 {
                if (isDestroy || item.isRemoved) {
                    return@runOnUiThreadV2
                }
                val params = giftImageView.layoutParams
                params.width = w
                params.height = h
                giftImageView.layoutParams = params
                giftImageView.setImageDrawable(drawable)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(giftIconGenerator.makeIcon()))
            }
        }
    }

    /**
     * size is the number of items in a cluster. Single items use the default 0, which hides the
     * count label.
     */
    private fun updateBuzzMarker(item: BuzzGiftWrapperBean, marker: Marker, size: Int = 0) {
        var bg_w = buzzWidth
        var bg_h = buzzHeight
        var icon_w = buzzImageWidth
        var margin_t = buzzTopMargin
        if (item.isSelected) {
            bg_w = buzzWidthSelected
            bg_h = buzzHeightSelected
            icon_w = buzzImageSelectedWidth
            margin_t = buzzTopSelectedMargin
        }

        // Buzz icons are the only ones loaded with the circle crop.
        loadImageData(item, true) {
            val drawable = item.drawableCache
            item.drawableCache = null
            runOnUiThreadV2 {
                if (isDestroy || item.isRemoved) {
                    return@runOnUiThreadV2
                }
                var bgImage: View = buzzView.findViewById(R.id.iv_bg)
                var params = bgImage.layoutParams as ConstraintLayout.LayoutParams
                params.width = bg_w
                params.height = bg_h
                bgImage.layoutParams = params

                val descText = buzzView.findViewById<TextView>(R.id.tv_desc)

                // Example: a cluster of 5 shows the label with "5" filled into
                // map_map_aggregate_content_number. A single item with size 0 hides the label,
                // although its text is still set.
                val visibility = if (size > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                descText.setVisibility(visibility)
                descText.text = getString(R.string.map_map_aggregate_content_number, size.toString())

                val image = buzzView.findViewById<ImageView>(R.id.iv_icon)
                image?.let {
                    params = it.layoutParams as ConstraintLayout.LayoutParams
                    params.width = icon_w
                    params.height = icon_w
                    params.topMargin = margin_t
                    it.layoutParams = params
                }
                image?.setImageDrawable(drawable)
                // Background size, label and icon are all applied to the one buzzView before
                // makeIcon draws the composed layout into the bitmap.
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(buzzIconGenerator.makeIcon()))
            }
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<BuzzGiftWrapperBean>, markerOptions: MarkerOptions) {
        // The item from getMaxScoreBuzz decides the placeholder style for the whole cluster. An
        // empty cluster leaves markerOptions without a custom icon.
        val items = cluster.getItems()
        if (!items.isNullOrEmpty()) {
            val item = items.getMaxScoreBuzz()
            generateDefaultIcon(item, markerOptions)
        }
    }

    /**
     * The representative item's type picks the style. Only buzz items receive the cluster size, so
     * gift and battery clusters show their image without a count.
     */
    override fun onClusterRendered(cluster: Cluster<BuzzGiftWrapperBean>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        val items = cluster.getItems()
        if (!items.isNullOrEmpty()) {
            val item = items.getMaxScoreBuzz()
            when (item.type) {
                0 -> {
                    updateGiftMarker(item, marker)
                }
                2 -> {
                    updateBatteryMaker(item, marker)
                }
                else -> {
                    updateBuzzMarker(item, marker, cluster.getItems().size)
                }
            }
        }
    }

    /**
     * Same choice as onClusterRendered, made when an existing cluster marker is reused for changed
     * contents.
     */
    override fun onClusterUpdated(cluster: Cluster<BuzzGiftWrapperBean>, marker: Marker) {
        val items = cluster.getItems()
        if (!items.isNullOrEmpty()) {
            val item = items.getMaxScoreBuzz()
            when (item.type) {
                0 -> {
                    updateGiftMarker(item, marker)
                }
                2 -> {
                    updateBatteryMaker(item, marker)
                }
                else -> {
                    updateBuzzMarker(item, marker, cluster.getItems().size)
                }
            }
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<BuzzGiftWrapperBean>): Boolean {
        // Any group of two or more items is drawn as one cluster marker; a single item is drawn as
        // its own marker.
        return cluster.size > 1
    }


}
