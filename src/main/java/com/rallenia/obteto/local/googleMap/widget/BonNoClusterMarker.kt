/*
 * Builds and refreshes standalone (non-clustered) map markers for MapBonBean items. The base class
 * supplies rendered bitmaps to makeMaker and updateMaker, and uses the content and selected views
 * that this class inflates and fills through updateView, which reads drawables from a map keyed by
 * image URL. An item from the last seven days can get a one-time highlight: after a 500 ms delay,
 * the highlight background fades in over 200 ms, holds for 500 ms, then fades out over 200 ms.
 * Each frame re-renders a shared IconGenerator view into the marker icon, and the last step
 * restores the normal look. Once handleInitAnimation has run, hasInitAnimation returns false for
 * every later item on this instance.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.animation.doOnEnd
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.inflate
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.MapBonBean
import com.rallenia.obteto.local.googleMap.map.IMapLifecycle
import com.rallenia.obteto.local.googleMap.util.MapWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.UserInfoServiceManager

class BonNoClusterMarker(targetId: String, mapWrapper: MapWrapper, lifecycle: IMapLifecycle) :
    ANoClusterMarker<MapBonBean>(mapWrapper, lifecycle) {

    /**
     * Compared with the current user id in updateClusterCount to choose between showing the real
     * count and a placeholder.
     */
    private var targetId: String = targetId
    /**
     * Set in handleInitAnimation and never reset, so the highlight animation starts at most once
     * per instance.
     */
    private var hasInitAnimation: Boolean = false
    /**
     * Ring background behind the icon: the dark oval marks an item with buzz, the light oval one
     * without.
     */
    private val hasBuzzBG: Int = R.drawable.bg_oval_solid_99000000
    private val noBuzzBG: Int = R.drawable.bg_oval_solid_f3f3f3
    override val collectionId: String
        get() = "bonNoCluster"

    /**
     * True only for items from the last seven days, and only while no highlight animation has
     * started on this instance.
     */
    override fun hasInitAnimation(marker: Marker, t: MapBonBean): Boolean {
        return t.isLast7Days() && !hasInitAnimation
    }

    /**
     * Matches markers by exact position equality, so when two beans share a position, the first
     * marker in the collection is returned.
     */
    override fun findMarker(t: MapBonBean): Marker? {
        return markerCollection.markers.firstOrNull { marker ->
            return@firstOrNull marker.position == t.getPosition()
        }
    }

    override fun filterMarker(marker: Marker, t: MapBonBean): Boolean {
        return marker.position == t.getPosition()
    }

    /**
     * Converted from 84 dp to pixels on every read.
     */
    val width: Int
        get() = getDpToPx(84)
    val height: Int
        get() = getDpToPx(84)

    override var isOval: Boolean = true
        protected set

    override fun makeMaker(markerOptions: MarkerOptions, resource: Bitmap, t: MapBonBean) {
        markerOptions.apply {
            position(t.getPosition())
            // Z-index 1 draws these markers above markers left at the default z-index of 0.
            zIndex(1f)
            icon(BitmapDescriptorFactory.fromBitmap(resource))
        }
    }

    override fun updateMaker(marker: Marker, resource: Bitmap, t: MapBonBean) {
        marker.position = t.getPosition()
        // Icon failures are printed and swallowed, so the position update above still takes
        // effect.
        try {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createContentView(): View {
        return MainApp.instance.inflate(R.layout.layout_map_bon_item).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun updateContentView(
        contentView: View?,
        resource: Map<String, Drawable>,
        t: MapBonBean
    ) {
        // A null view is skipped silently. The selected-view variant below does the same.
        if (contentView == null) return
        updateView(contentView, resource, t)
    }

    override fun createSelectedView(): View {
        return MainApp.instance.inflate(R.layout.layout_map_bon_selected_item).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun updateSelectedView(
        selectedView: View?,
        resource: Map<String, Drawable>?,
        t: MapBonBean
    ) {
        if (selectedView == null) return
        updateView(selectedView, resource, t)
    }

    /**
     * One generator is shared by every animation frame. Each handleInitAnimation call replaces its
     * content view with a freshly inflated layout.
     */
    private val animationGenerator by lazy { IconGenerator(MainApp.instance) }
    override fun handleInitAnimation(
        marker: Marker,
        makeIcon: Bitmap,
        resource: Map<String, Drawable>?,
        t: MapBonBean
    ) {
        hasInitAnimation = true

        // generate animation icon view
        val animationView = MainApp.instance.inflate(R.layout.layout_map_bon_item).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        animationGenerator.setBackground(null)
        animationGenerator.setContentView(animationView)

        // Tied to the lifecycle scope, so if that scope is cancelled within the 500 ms delay, the
        // animation never starts.
        lifecycle.getLifecycleScope().launch {
            delay(500L)
            handleBgSwitchAnimation(marker, resource, t, animationView)
        }
    }

    private fun animationMarker(
        marker: Marker,
        resource: Map<String, Drawable>?,
        t: MapBonBean,
        animationView: View,
        alpha: Float
    ) {
        // generate animation icon view
        updateView(animationView, resource, t, showHighLightColor = true, alpha = alpha)
        // Each frame redraws the view at the current alpha and renders it to a new bitmap for the
        // marker.
        marker.setIcon(
            BitmapDescriptorFactory.fromBitmap(animationGenerator.makeIcon())
        )
    }

    private fun handleBgSwitchAnimation(
        marker: Marker,
        resource: Map<String, Drawable>?,
        t: MapBonBean,
        animationView: View
    ) {
        // The up animator drives alpha from 0 to 1 and the down animator from 1 to 0. Both feed
        // the same update listener, so every frame goes through animationMarker.
        val valueAnimatorUp = ValueAnimator.ofFloat(0f, 1.0f)
        val valueAnimatorDown = ValueAnimator.ofFloat(1f, 0.0f)
        valueAnimatorUp.duration = 200
        valueAnimatorDown.duration = 200

        val updateListener = ValueAnimator.AnimatorUpdateListener {
            val value = it.animatedValue as? Float

            if (value != null) animationMarker(marker, resource, t, animationView, value)
        }

        valueAnimatorUp.addUpdateListener(updateListener)
        valueAnimatorDown.addUpdateListener(updateListener)

        // Holds the full highlight for 500 ms on the UI thread before the fade-out starts.
        valueAnimatorUp.doOnEnd {
            runOnUiThreadDelay(500L) {
                valueAnimatorDown.start()
            }
        }

        valueAnimatorDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            // Calls updateView with default arguments (no highlight, alpha 1), so the marker
            // returns to its normal background with the description hidden.
            override fun onAnimationEnd(p0: Animator) {
                updateView(animationView, resource, t)
                val bitmap = animationGenerator.makeIcon()
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })

        valueAnimatorUp.start()
    }

    private fun updateView(
        contentView: View,
        resource: Map<String, Drawable>?,
        t: MapBonBean,
        showHighLightColor: Boolean = false,
        alpha: Float = 1f
    ) {
        val ivBg: ImageView = contentView.findViewById(R.id.iv_bg)
        val ivIconBg: ImageView = contentView.findViewById(R.id.iv_icon_bg)
        val ivBuzz: ImageView = contentView.findViewById(R.id.iv_icon_buzz)
        val ivIcon: ImageView = contentView.findViewById(R.id.iv_icon)
        val tvCount: TextView = contentView.findViewById(R.id.tv_count)
        val tvDesc: TextView = contentView.findViewById(R.id.tv_desc)

        // Alpha is applied only to the background and the description; the count, icon and buzz
        // images stay opaque.
        ivBg.alpha = alpha
        tvDesc.alpha = alpha

        if (showHighLightColor) {
            ivBg.setImageResource(R.drawable.icon_map_bon_last_bg)
            tvDesc.makeVisible()
        } else {
            ivBg.setImageResource(R.drawable.icon_map_bon_bg)
            tvDesc.makeInVisible()
        }

        // Runs after the highlight branch, so for items older than seven days the description is
        // always GONE, even when highlighted.
        if (!t.isLast7Days()) tvDesc.makeGone()

        val clusterCount = t.getClusterCount()
        updateClusterCount(clusterCount, tvCount)
        updateIcon(ivIcon, t, resource)
        updateBuzz(t, ivBuzz, ivIconBg, resource)
    }

    private fun updateClusterCount(clusterCount: Int, tvCount: TextView) {
        // Counts of 0 or 1 hide the badge entirely.
        if (clusterCount < 2) {
            tvCount.makeGone()
            return
        }

        // Example: with clusterCount 5, the badge reads "5" when targetId equals the current user
        // id, and "···" otherwise.
        val showRealTargetItem = targetId == UserInfoServiceManager.userId
        tvCount.makeVisible()
        if (showRealTargetItem) tvCount.text = "$clusterCount"
        else tvCount.text = "···"
    }

    private fun updateIcon(ivIcon: ImageView, t: MapBonBean, resource: Map<String, Drawable>?) {
        val bonUrl = t.getBonUrl()
        // A missing URL or an absent or empty resource map clears the icon. A URL that is not a
        // key in the map also ends up as a null drawable.
        if (bonUrl.isNullOrEmpty() || resource.isNullOrEmpty()) {
            ivIcon.setImageDrawable(null)
            return
        }

        val drawable = resource[bonUrl]
        ivIcon.setImageDrawable(drawable)
    }

    private fun updateBuzz(
        t: MapBonBean,
        ivBuzz: ImageView,
        ivIconBg: ImageView,
        resource: Map<String, Drawable>?
    ) {
        // no buzz, or buzz url is empty
        val buzzUrl = t.getBuzzUrl()
        // Without buzz, the overlay is cleared and the light background is used.
        if (!t.hasBuzz() || buzzUrl.isNullOrEmpty()) {
            ivBuzz.setImageDrawable(null)
            ivIconBg.setImageResource(noBuzzBG)
            return
        }

        ivIconBg.setImageResource(hasBuzzBG)

        // Even when the buzz drawable is absent from the map, the dark background set above stays;
        // only the overlay image comes out empty.
        val buzzBitmap = resource?.get(buzzUrl)
        ivBuzz.setImageDrawable(buzzBitmap)
    }
}
