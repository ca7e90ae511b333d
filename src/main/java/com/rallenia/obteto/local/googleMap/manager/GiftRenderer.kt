/*
 * Draws activity markers. A single item gets an image loaded with Glide into an inflated view,
 * cached per activity id, which an IconGenerator snapshots. An item with count above 1 gets a
 * fixed gift-more image. A cluster of two or more gets the cluster layout with its size as text.
 * First renders and later updates go through the same icon methods, so once a cached view's image
 * has loaded, the next update yields the full icon.
 */
package com.rallenia.obteto.local.googleMap.manager

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.googleMap.bean.ActivityCluster

class GiftRenderer(map: GoogleMap?, clusterManager: ClusterManager<ActivityCluster>?) :
    DefaultClusterRenderer<ActivityCluster>(MainApp.instance,map,clusterManager) {


    /**
     * These generators are shared and mutable: each call sets a content view and then snapshots
     * it, so the two steps must stay together.
     */
    private val mIconGenerator = IconGenerator(MainApp.instance)
    private val mClusterIconGenerator = IconGenerator(MainApp.instance)
    private val mClusterImageView:ImageView
    private val mNormalClusterImageView:ImageView
    /**
     * Maps an activity id to its inflated single-marker view and whether its image has arrived; it
     * is built with 50, the same figure getItemIcon compares the size against.
     */
    internal val imageCache = LRULinkedHashMap<String,IconCacheImage>(50)

    init {
        val view = layoutInflater.inflate(R.layout.map_gift_cluster, null)
        mClusterIconGenerator.setContentView(view)
        mClusterImageView = view.findViewById(R.id.image)
        // A transparent color and a null background make the generator draw only the inflated
        // view, with no default bubble behind it.
        mClusterIconGenerator.setColor(Color.TRANSPARENT)
        mClusterIconGenerator.setBackground(null)
        mIconGenerator.setColor(Color.TRANSPARENT)
        mIconGenerator.setBackground(null)
        mNormalClusterImageView = ImageView(MainApp.instance)
        mNormalClusterImageView.setImageResource(R.mipmap.icon_gift_more)

    }

    override fun onBeforeClusterItemRendered(gift: ActivityCluster, markerOptions: MarkerOptions) {
        val icon = getItemIcon(gift)
        markerOptions.icon(icon)
    }

    public override fun onClusterItemUpdated(gift: ActivityCluster, marker: Marker) {
        val icon = getItemIcon(gift)
        marker.setIcon(icon)
    }


    private fun createSingleIconView():View{
        val view = layoutInflater.inflate(R.layout.map_gift_single_marker, null)
        view.layoutParams = ViewGroup.LayoutParams(getDpToPx(54),getDpToPx(50))
        return view
    }

    /**
     * The cluster image is reset on every call, and the size is passed to makeIcon as text, e.g.
     * "12" for 12 items.
     */
    private fun getClusterIcon(cluster: Cluster<ActivityCluster>): BitmapDescriptor {
        mClusterImageView.setImageResource(R.mipmap.icon_gift_more)
        return BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(cluster.size.toString()))
    }

    private fun getItemIcon(gift: ActivityCluster): BitmapDescriptor{
        if(gift.count>1){
            mIconGenerator.setContentView(mNormalClusterImageView)
        }else{
            // On a miss, a fresh view is inflated and its image load is started; the snapshot
            // below is taken right away, so the first icon can lack the image until a later
            // update.
            val cache = imageCache[gift.activityId]
            if(null==cache){
                val view = createSingleIconView()
                mIconGenerator.setContentView(view)
                GlideModule.withView(view).loadUrl(gift.activityConf?.iconImgFileName)
                    .override(getDpToPx(54),getDpToPx(50))
                    .addListener(object:MarkerRequestListener<ActivityCluster>(gift){
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The entry is looked up at callback time because it is stored only
                            // after the load has been started.
                            val cacheImage = imageCache[gift.activityId]
                            cacheImage?.let {
                                it.isLoaded = true
                            }
                            // Returning false lets Glide still set the drawable into the
                            // ImageView.
                            return false
                        }
                    })
                    .into(getSingleIconImageView(view))
                if(imageCache.size==50){
                    val ivCollect = getSingleIconCollectView(view)
                    ivCollect.visibility = if(gift.collectType == 1) View.VISIBLE else View.INVISIBLE
                }
                imageCache[gift.activityId?:""] = IconCacheImage(false,view)
            }else{
                val view = imageCache[gift.activityId?:""]?.view
                // The collect badge is toggled only after the image has loaded: collectType 1
                // shows it, and any other value hides it while keeping its space.
                if(null!=view && imageCache[gift.activityId?:""]?.isLoaded == true){
                    val ivCollect = getSingleIconCollectView(view)
                    ivCollect.visibility = if(gift.collectType == 1) View.VISIBLE else View.INVISIBLE
                }
                mIconGenerator.setContentView(view)
            }
        }


        // makeIcon() with no text snapshots whichever content view was set last.
        return BitmapDescriptorFactory.fromBitmap(mIconGenerator.makeIcon())
    }

    /**
     * This has no backing field, so it can be used in init, and the inflater is fetched on each
     * access.
     */
    private val layoutInflater: LayoutInflater
        get() {
           return LayoutInflater.from(MainApp.instance)
        }

    private fun getSingleIconCollectView(view:View):ImageView{
        return view.findViewById(R.id.ivCollect)
    }

    private fun getSingleIconImageView(view:View):ImageView{
        return view.findViewById(R.id.image)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ActivityCluster>,
        markerOptions: MarkerOptions
    ) {
        val icon = getClusterIcon(cluster)
        // An anchor of 0.5, 0.5 centers the icon on the cluster position; onClusterUpdated only
        // swaps the icon, so an existing marker keeps its anchor.
        markerOptions.icon(icon).anchor(0.5f,0.5f)
    }

    override fun onClusterUpdated(cluster: Cluster<ActivityCluster>, marker: Marker) {
        val icon = getClusterIcon(cluster)
        marker.setIcon(icon)
    }


    /**
     * Any group of two or more items is drawn as one cluster marker; a single item keeps its own
     * icon.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ActivityCluster>): Boolean {
        return cluster.size>1
    }

}
