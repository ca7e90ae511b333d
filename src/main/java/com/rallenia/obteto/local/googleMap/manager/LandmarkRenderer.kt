/*
 * Draws landmark markers for the cluster manager. A single item gets an icon built from an
 * inflated layout whose picture Glide loads by URL. A cluster gets a fixed image from a separate
 * IconGenerator. Views are cached in imageCache by landmarkId with a loaded flag: the first render
 * inflates a view and starts the load, and later renders reuse it. Because makeIcon turns the view
 * into a bitmap once, an icon drawn before loading finishes stays stale until onClusterItemUpdated
 * is called again.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.googleMap.bean.LandmarkBean

class LandmarkRenderer(
    map: GoogleMap?,
    clusterManager: ClusterManager<LandmarkBean>?
) :
    DefaultClusterRenderer<LandmarkBean>(
        MainApp.instance,
        map, clusterManager
    ) {

    private val mIconGenerator = IconGenerator(MainApp.instance)
    private val mClusterIconGenerator = IconGenerator(MainApp.instance)
    private val mClusterImageView = ImageView(MainApp.instance)

    /**
     * Holds one inflated marker view per landmarkId together with its loaded flag; 50 is passed as
     * the capacity.
     */
    internal val imageCache = LRULinkedHashMap<String, IconCacheImage>(50)

    override fun onBeforeClusterItemRendered(myItem: LandmarkBean, markerOptions: MarkerOptions) {
        markerOptions.icon(getItemIcon(myItem))
    }

    /**
     * Made public so LandmarkMarkerControl.updateItem can redraw an existing marker's icon.
     */
    public override fun onClusterItemUpdated(item: LandmarkBean, marker: Marker) {
        marker.setIcon(getItemIcon(item))
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<LandmarkBean>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(getClusterIcon(cluster))
    }

    override fun onClusterUpdated(cluster: Cluster<LandmarkBean>, marker: Marker) {
        marker.setIcon(getClusterIcon(cluster))
    }

    /**
     * Two or more items draw as a cluster icon; a cluster of one draws as its single item.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<LandmarkBean>): Boolean {
        return cluster.size > 1
    }

    private fun createSingleIconView(): View {
        val view = layoutInflater.inflate(R.layout.map_landmark_single_marker, null)
        // -2 is WRAP_CONTENT in both directions, so IconGenerator measures the view at its natural
        // size.
        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
        return view
    }

    internal fun getSingleTextView(view: View): TextView {
        return view.findViewById(R.id.tv_name)
    }

    internal fun getSingleIconBgImageView(view: View): ImageView {
        return view.findViewById(R.id.iv_bg)
    }

    private fun getSingleIconImageView(view: View): ImageView {
        return view.findViewById(R.id.iv_icon)
    }

    private fun getItemIcon(info: LandmarkBean): BitmapDescriptor {
        // First render for this landmark: inflate a view, start the image load and cache the view;
        // otherwise reuse the cached view.
        if (null == imageCache.get(info.landmarkId)) {
            val view = createSingleIconView()
            val imageView = getSingleIconImageView(view)
            // The load is asynchronous, so the bitmap made below may still lack the picture.
            GlideModule.withView(imageView)
                .loadUrl(info.iconUrl)
                .override(60.getDpToPx(), 48.getDpToPx())
                .addListener(object : MarkerRequestListener<LandmarkBean>(info) {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Marks the cached entry loaded so later calls through the else branch
                        // also show the name and background.
                        imageCache.get(markerInfo.landmarkId).apply {
                            this?.isLoaded = true
                        }
                        getSingleTextView(view).visibility = View.VISIBLE
                        getSingleIconBgImageView(view).visibility = View.VISIBLE
                        // Returning false lets Glide still put the drawable into imageView.
                        return false
                    }
                })
                .into(imageView)
            val textView = getSingleTextView(view)
            textView.text = textView.context.getString(info.nameKey)
            mIconGenerator.setContentView(view)
            // Stored with isLoaded false; the text and background are set VISIBLE only by the
            // listener above or by the cached branch once the flag is true.
            imageCache.put(info.landmarkId ?: "", IconCacheImage(false, view))
        } else {
            val cachedImg = imageCache.get(info.landmarkId ?: "")?.view
            if (null != cachedImg) {
                if (imageCache.get(info.landmarkId ?: "")?.isLoaded == true) {
                    getSingleTextView(cachedImg).visibility = View.VISIBLE
                    getSingleIconBgImageView(cachedImg).visibility = View.VISIBLE
                }
            }
            mIconGenerator.setContentView(cachedImg)
        }
        // mIconGenerator is shared, so the content view set just above must be the one rendered
        // here.
        val bitmap = mIconGenerator.makeIcon()
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun getClusterIcon(cluster: Cluster<LandmarkBean>): BitmapDescriptor {
        // The cluster image is the same for every cluster; only the cluster size passed to
        // makeIcon changes.
        mClusterImageView.setImageResource(R.mipmap.icon_map_landmark_cluster)
        val bitmap = mClusterIconGenerator.makeIcon(cluster.size.toString())
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(MainApp.instance)

    /**
     * The cluster image is fixed at 81 by 60 dp. Both generators get a transparent color and no
     * background so only the content view appears in the icon.
     */
    init {
        mClusterImageView.layoutParams = ViewGroup.LayoutParams(
            (81).getDpToPx(),
            (60).getDpToPx()
        )
        mClusterIconGenerator.setContentView(mClusterImageView)
        mClusterIconGenerator.setColor(Color.TRANSPARENT)
        mClusterIconGenerator.setBackground(null)
        mIconGenerator.setColor(Color.TRANSPARENT)
        mIconGenerator.setBackground(null)
    }

}
