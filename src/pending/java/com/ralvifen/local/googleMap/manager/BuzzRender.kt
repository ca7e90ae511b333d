/*
 * Draws clustered map markers for MapBuzzItem entries in one of three looks chosen by item type.
 * Each look has its own IconGenerator wrapped around a single reusable view. A marker first gets
 * an empty placeholder icon from applyItemIcon through the onBefore hooks. The matching rendered
 * or updated hook then starts a Glide load through loadMarkerImage; its callback resizes the
 * shared view, sets the drawable and replaces the marker icon with a fresh makeIcon bitmap. The
 * destroyed flag, raised when the observed lifecycle is destroyed, stops pending loads and
 * callbacks from touching views or markers.
 */
package com.ralvifen.local.googleMap.manager

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.ralvifen.common.utils.inflate
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.MainApp
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.R
import unnamed.DensityUtil3
import unnamed.ImageTarget
import unnamed.LifecycleHolder
import unnamed.MapBuzzItem
import unnamed.ResourceUtil
import unnamed.firstOf
import unnamed.mh

/**
 * @Title: BuzzRender
 * @Description: Google地图上信息的渲染处理
 */
class BuzzRender(
    map: GoogleMap?,
    private val clusterManager: ClusterManager<MapBuzzItem>?,
    private val lifecycle: LifecycleHolder
) :
    DefaultClusterRenderer<MapBuzzItem>(
        MainApp.instance,
        map,
        clusterManager
    ) {

    /**
     * One generator per marker look, each holding its content view for the renderer's lifetime, so
     * makeIcon draws whatever that view currently holds.
     */
    private val normalIconGenerator = IconGenerator(MainApp.instance)
    private val buzzIconGenerator = IconGenerator(MainApp.instance)
    private val batteryIconGenerator = IconGenerator(MainApp.instance)

    /**
     * Single image views reused by every gift and battery marker; their size and drawable are
     * overwritten before each makeIcon call.
     */
    private val normalImageView = AppCompatImageView(MainApp.instance)
    private val batteryImageView = AppCompatImageView(MainApp.instance)
    /**
     * Inflated buzz layout shared by every other type; createBuzzView sets it in init, so it is
     * ready before any render hook runs.
     */
    private lateinit var buzzView: View

    /**
     * Set only in the lifecycle onDestroy observer and never reset; load listeners and UI
     * callbacks return early once it is true.
     */
    private var destroyed = false

    /**
     * Pixel sizes computed once; each large variant is 1.5 times its normal one, e.g. gift 64x72
     * dp becomes 96x108 dp.
     */
    private val normalWidth: Int = DensityUtil3.dpToPx(64)
    private val normalHeight: Int = DensityUtil3.dpToPx(72)

    private val normalLargeWidth: Int = DensityUtil3.dpToPx(96)
    private val normalLargeHeight: Int = DensityUtil3.dpToPx(108)

    private val batteryWidth: Int = DensityUtil3.dpToPx(80)
    private val batteryHeight: Int = DensityUtil3.dpToPx(88)

    private val batteryLargeWidth: Int = DensityUtil3.dpToPx(120)
    private val batteryLargeHeight: Int = DensityUtil3.dpToPx(132)

    private val buzzBgWidth: Int = DensityUtil3.dpToPx(80)
    private val buzzBgHeight: Int = DensityUtil3.dpToPx(88)

    private val buzzBgLargeWidth: Int = DensityUtil3.dpToPx(120)
    private val buzzBgLargeHeight: Int = DensityUtil3.dpToPx(132)

    private val buzzIconSize: Int = DensityUtil3.dpToPx(56)
    private val buzzIconLargeSize: Int = DensityUtil3.dpToPx(84)
    /**
     * Top margin of the buzz icon inside its background, also scaled by 1.5 for large items (12 dp
     * to 18 dp).
     */
    private val buzzTopMargin: Int = DensityUtil3.dpToPx(12)
    private val buzzTopMarginLarge: Int = DensityUtil3.dpToPx(18)

    /**
     * Content views are attached before any makeIcon call; the null backgrounds drop the
     * generators' default background so each icon shows only its view.
     */
    init {
        setupNormalImage()
        createBuzzView()
        setupBatteryImage()

        normalIconGenerator.setBackground(null)
        buzzIconGenerator.setBackground(null)
        batteryIconGenerator.setBackground(null)
        observeLifecycle()
    }

    /**
     * Builds the synchronous placeholder so a marker appears before its image loads: the type's
     * view is reset to its normal size with no drawable and then snapshotted. Large sizes are not
     * applied here; the update methods apply them when the image arrives.
     */
    fun applyItemIcon(
        item: MapBuzzItem,
        options: MarkerOptions
    ) {
        // type 0: gift, 2: battery, anything else: buzz
        when (item.type) {
            0 -> {
                normalImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = normalWidth
                    height = normalHeight
                }
                // Clearing the drawable keeps the image left in the shared view by the previous
                // marker out of this placeholder.
                normalImageView.setImageDrawable(null)
                options.icon(BitmapDescriptorFactory.fromBitmap(normalIconGenerator.makeIcon()))
                // Centers the icon on the item's position instead of the default bottom-center
                // anchor.
                options.anchor(0.5f, 0.5f)
            }

            2 -> {
                batteryImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = batteryWidth
                    height = batteryHeight
                }
                batteryImageView.setImageDrawable(null)
                options.icon(BitmapDescriptorFactory.fromBitmap(batteryIconGenerator.makeIcon()))
                options.anchor(0.5f, 0.5f)
            }

            else -> {
                // Assigning the modified params back calls requestLayout, so makeIcon measures the
                // view at the new size.
                buzzView.findViewById<View>(R.id.iv_bg).let {
                    it.layoutParams as ConstraintLayout.LayoutParams
                }.apply {
                    width = buzzBgWidth
                    height = buzzBgHeight
                }.also {
                    buzzView.findViewById<View>(R.id.iv_bg).layoutParams = it
                }
                // The count label is only for clusters; the placeholder hides it, and
                // updateBuzzMarker shows it again when a count is passed.
                buzzView.findViewById<TextView>(R.id.tv_desc).makeGone()

                // iv_icon is looked up as nullable, so without it the icon is background only.
                buzzView.findViewById<ImageView?>(R.id.iv_icon)?.let {
                    it.layoutParams as ConstraintLayout.LayoutParams
                }?.apply {
                    width = buzzIconSize
                    height = buzzIconSize
                    topMargin = buzzTopMargin
                }?.also {
                    buzzView.findViewById<ImageView>(R.id.iv_icon).layoutParams = it
                }
                buzzView.findViewById<ImageView?>(R.id.iv_icon)?.setImageDrawable(null)

                options.icon(BitmapDescriptorFactory.fromBitmap(buzzIconGenerator.makeIcon()))
                options.anchor(0.5f, 0.5f)
            }
        }
    }

    /**
     * Start size of 64x72 dp equals normalWidth and normalHeight; FIT_XY stretches any drawable to
     * fill the view at whatever size it is later given.
     */
    private fun setupNormalImage() {
        val params = ViewGroup.LayoutParams(
            DensityUtil3.dpToPx(64),
            DensityUtil3.dpToPx(72)
        )
        normalImageView.layoutParams = params
        normalImageView.scaleType = ImageView.ScaleType.FIT_XY
        normalIconGenerator.setContentView(normalImageView)
    }

    /**
     * The layout gets WRAP_CONTENT params explicitly before it is handed to buzzIconGenerator.
     */
    private fun createBuzzView() {
        buzzView =
            MainApp.instance.inflate(R.layout.layout_map_buzz_item).apply {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams = params
                buzzIconGenerator.setContentView(this)
            }
    }

    private fun setupBatteryImage() {
        val params = ViewGroup.LayoutParams(
            batteryWidth, batteryHeight
        )
        batteryImageView.layoutParams = params
        batteryImageView.scaleType = ImageView.ScaleType.FIT_XY
        batteryIconGenerator.setContentView(batteryImageView)
    }

    /**
     * The flag is raised before the items are cleared, so callbacks that are still in flight bail
     * out; clearItems is skipped when no cluster manager was given.
     */
    private fun observeLifecycle() {
        lifecycle.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: mh) {
                destroyed = true
                clusterManager?.clearItems()
            }
        })
    }

    /**
     * Glide listener that stores the loaded drawable on the item with setDrawable before invoking
     * the callback; the update methods' callbacks read it back with getDrawable and clear it.
     */
    private class ImageLoadListener(
        private val item: MapBuzzItem,
        private val render: BuzzRender,
        private val callback: (Drawable?) -> Unit
    ) : ImageTarget<MapBuzzItem>(item) {
        override fun onResourceReady(
            drawable: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // After destroy, returning false leaves the result to Glide's normal target handling,
            // and the callback is never invoked, so no UI work is queued.
            if (render.destroyed) {
                return false
            }
            item.setDrawable(drawable)
            callback(drawable)
            // Returning true tells Glide the listener consumed the resource, so the target is not
            // notified.
            return true
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            if (render.destroyed) {
                return false
            }
            // A failed load still calls back with null, so the marker is redrawn at its final size
            // with an empty image.
            item.setDrawable(null)
            callback(null)
            return super.onLoadFailed(e, model, target, isFirstResource)
        }
    }

    /**
     * Battery items load a bundled drawable and every other type loads iconUrl. A null item or a
     * missing iconUrl returns before any request is made, and the callback is then never called;
     * this also guarantees item is non-null at item!! below. Both caches are skipped, so each call
     * fetches the image again.
     */
    fun loadMarkerImage(item: MapBuzzItem?, isCircle: Boolean, callback: (Drawable?) -> Unit) {
        val resource = if (item?.type == 2) {
            R.drawable.icon_map_battery
        } else {
            item?.iconUrl ?: return
        }
        var builder = Glide.with(MainApp.instance).load(resource)
        // Only buzz markers ask for a circle crop; gift and battery images keep their shape.
        if (isCircle) {
            builder = builder.optionalCircleCrop()
        }
        builder.load(resource)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .addListener(ImageLoadListener(item!!, this, callback)).submit()
    }

    /**
     * Groups of two or more items draw as a cluster, and a single item draws as its own marker.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<MapBuzzItem>): Boolean {
        return cluster.size > 1
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<MapBuzzItem>,
        markerOptions: MarkerOptions
    ) {
        // With no items there is nothing to take a look from, so the options are left as they are.
        if (cluster.items.isNullOrEmpty()) {
            return
        }
        // A cluster takes the look of the item returned by firstOf, whatever the types of the
        // others.
        val firstItem = cluster.items.firstOf()
        applyItemIcon(firstItem, markerOptions)
    }

    override fun onClusterRendered(cluster: Cluster<MapBuzzItem>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        if (cluster.items.isNullOrEmpty()) {
            return
        }
        val firstItem = cluster.items.firstOf()
        // Only the buzz look gets the item count. For example, a cluster of 5 buzz items shows
        // tv_desc with 5 formatted into map_map_aggregate_content_number; gift and battery
        // clusters show no count.
        when (firstItem.type) {
            2 -> updateBatteryMaker(firstItem, marker)
            0 -> updateGiftMarker(firstItem, marker)
            else -> updateBuzzMarker(firstItem, marker, cluster.items.size)
        }
    }

    /**
     * Runs when an existing cluster marker is reused; the image is reloaded as on first render, so
     * a changed first item or count is reflected.
     */
    override fun onClusterUpdated(cluster: Cluster<MapBuzzItem>, marker: Marker) {
        if (cluster.items.isNullOrEmpty()) {
            return
        }
        val firstItem = cluster.items.firstOf()
        when (firstItem.type) {
            2 -> updateBatteryMaker(firstItem, marker)
            0 -> updateGiftMarker(firstItem, marker)
            else -> updateBuzzMarker(firstItem, marker, cluster.items.size)
        }
    }

    override fun onBeforeClusterItemRendered(item: MapBuzzItem, markerOptions: MarkerOptions) {
        applyItemIcon(item, markerOptions)
    }

    /**
     * Single items call updateBuzzMarker without a size, so the default 0 keeps the count label
     * hidden.
     */
    override fun onClusterItemRendered(clusterItem: MapBuzzItem, marker: Marker) {
        when (clusterItem.type) {
            2 -> updateBatteryMaker(clusterItem, marker)
            0 -> updateGiftMarker(clusterItem, marker)
            else -> updateBuzzMarker(clusterItem, marker)
        }
    }

    override fun onClusterItemUpdated(item: MapBuzzItem, marker: Marker) {
        when (item.type) {
            2 -> updateBatteryMaker(item, marker)
            0 -> updateGiftMarker(item, marker)
            else -> updateBuzzMarker(item, marker)
        }
    }

    /**
     * Sizes are chosen before the async load and captured by the callback; they are reapplied
     * inside it because another marker may have resized the shared batteryImageView in the
     * meantime.
     */
    private fun updateBatteryMaker(item: MapBuzzItem, marker: Marker) {
        var bgWidth = batteryWidth
        var bgHeight = batteryHeight
        if (item.isLarge) {
            bgWidth = batteryLargeWidth
            bgHeight = batteryLargeHeight
        }
        loadMarkerImage(item, false) {
            // The drawable is taken from the item and cleared there, so the item does not keep
            // holding it after the marker is redrawn.
            val drawable = item.getDrawable()
            item.setDrawable(null)
            // View and marker changes run inside runOnUiThreadV2, and destroyed is checked again
            // because the renderer may be destroyed while the block waits.
            runOnUiThreadV2 {
                if (destroyed) {
                    return@runOnUiThreadV2
                }
                batteryImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = bgWidth
                    height = bgHeight
                }
                batteryImageView.setImageDrawable(drawable)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(batteryIconGenerator.makeIcon()))
            }
        }
    }

    /**
     * Large items switch background, icon size and margin together: 80x88 dp, 56 dp and 12 dp
     * become 120x132 dp, 84 dp and 18 dp. size is the cluster count, or 0 for a single item.
     */
    private fun updateBuzzMarker(item: MapBuzzItem, marker: Marker, size: Int = 0) {
        var bgWidth = buzzBgWidth
        var bgHeight = buzzBgHeight
        var imageWidth = buzzIconSize
        var topMargin = buzzTopMargin
        if (item.isLarge) {
            bgWidth = buzzBgLargeWidth
            bgHeight = buzzBgLargeHeight
            imageWidth = buzzIconLargeSize
            topMargin = buzzTopMarginLarge
        }
        loadMarkerImage(item, true) {
            val drawable = item.getDrawable()
            item.setDrawable(null)
            runOnUiThreadV2 {
                if (destroyed) {
                    return@runOnUiThreadV2
                }
                buzzView.findViewById<View>(R.id.iv_bg).let {
                    it.layoutParams as ConstraintLayout.LayoutParams
                }.apply {
                    width = bgWidth
                    height = bgHeight
                }.also {
                    buzzView.findViewById<View>(R.id.iv_bg).layoutParams = it
                }
                buzzView.findViewById<TextView>(R.id.tv_desc).also {
                    it.visibility = if (size > 0) View.VISIBLE else View.GONE
                    // The text is set even when the label is hidden; with size 0 it formats 0 but
                    // stays GONE.
                    it.text = ResourceUtil.getString(R.string.map_map_aggregate_content_number, "$size")
                }
                buzzView.findViewById<ImageView?>(R.id.iv_icon)?.let {
                    it.layoutParams as ConstraintLayout.LayoutParams
                }?.apply {
                    width = imageWidth
                    height = imageWidth
                    this.topMargin = topMargin
                }?.also {
                    buzzView.findViewById<ImageView>(R.id.iv_icon).layoutParams = it
                }
                buzzView.findViewById<ImageView?>(R.id.iv_icon)
                    ?.setImageDrawable(drawable)
                // makeIcon comes after every view change in this block because it renders the
                // shared buzzView as it is at that moment.
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(buzzIconGenerator.makeIcon()))
            }
        }
    }

    /**
     * Same flow as updateBatteryMaker but on normalImageView; these dp values equal normalWidth,
     * normalHeight and their large counterparts.
     */
    private fun updateGiftMarker(item: MapBuzzItem, marker: Marker) {
        var bgWidth = DensityUtil3.dpToPx(64)
        var bgHeight = DensityUtil3.dpToPx(72)
        if (item.isLarge) {
            bgWidth = DensityUtil3.dpToPx(96)
            bgHeight = DensityUtil3.dpToPx(108)
        }
        loadMarkerImage(item, false) {
            val drawable = item.getDrawable()
            item.setDrawable(null)
            runOnUiThreadV2 {
                if (destroyed) {
                    return@runOnUiThreadV2
                }
                normalImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = bgWidth
                    height = bgHeight
                }
                normalImageView.setImageDrawable(drawable)
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(normalIconGenerator.makeIcon()))
            }
        }
    }


}
