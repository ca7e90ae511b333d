/*
 * Draws an unclustered map marker for one MapBonBean by filling an inflated item layout and using
 * it as the marker icon, through the hooks of ANoClusterMarker. The first call to
 * onMarkerIconReady sets rendered, loads a fresh layout into an IconGenerator and, after 500 ms on
 * the lifecycle scope, starts a fade-in, hold and fade-out sequence. Every frame of that sequence
 * rebinds the view and renders a new bitmap onto the marker. bindItemViews fills the static,
 * selected and animated views alike.
 */
package com.ralvifen.local.googleMap.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.utils.inflate
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeInVisible
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.runOnUiThreadDelay
import com.ralvifen.local.MainApp
import com.ralvifen.local.googleMap.bean.MapBonBean
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.rallenia.obteto.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LifecycleHolder
import unnamed.MapWrapper
import utils.UserInfoServiceManager

/**
 * targetId is compared with the current user id to decide whether cluster counts are shown as
 * numbers.
 */
class BonNoClusterMarker(var targetId: String, mapWrapper: MapWrapper, lifecycle: LifecycleHolder) :
    ANoClusterMarker<MapBonBean>(mapWrapper, lifecycle) {
    private val buzzBgResId = R.drawable.bg_oval_solid_99000000  //有buzz时的底色
    private val plainBgResId = R.drawable.bg_oval_solid_f3f3f3  //无buzz时的底
    /**
     * True only for items from the last seven days while this instance has not yet run
     * onMarkerIconReady. rendered is one flag for the whole object, so after the first animation
     * every later item returns false.
     */
    override fun shouldUpdateIcons(marker: Marker, t: MapBonBean): Boolean =
        t.isLast7Days() && !rendered

    /**
     * Set in onMarkerIconReady and never cleared in this class.
     */
    var rendered = false

    /**
     * Holds the view set in onMarkerIconReady; updateMarkerIcon and the fade-out end listener both
     * render their bitmaps from it.
     */
    private val animationGenerator by lazy { IconGenerator(MainApp.instance) }
    override fun configureMarkerOptions(
        markerOptions: MarkerOptions, resource: Bitmap, t: MapBonBean
    ) {
        markerOptions.position(t.position)
        markerOptions.zIndex(1f)
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource))
    }

    private fun updateMarkerIcon(
        marker: Marker,
        iconMap: Map<String, Drawable>?,
        item: MapBonBean,
        iconView: View,
        alpha: Float
    ) {
        // Passes isLast7Days = true, so each frame shows the last-days background and the
        // description at the frame's alpha.
        bindItemViews(iconView, iconMap, item, true, alpha)
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(animationGenerator.makeIcon()))
    }

    override fun matchesMarker(marker: Marker, t: MapBonBean): Boolean {
        // Matches on exact position only, so two items at the same LatLng match the same marker.
        return (marker.position == t.position)
    }

    override fun onMarkerIconReady(
        marker: Marker, makeIcon: Bitmap, iconMap: Map<String, Drawable>?, t: MapBonBean
    ) {
        rendered = true

        val iconView = MainApp.instance.inflate(R.layout.layout_map_bon_item)
        // -2 is WRAP_CONTENT, so the generator measures the layout to fit its content.
        iconView.layoutParams = ViewGroup.LayoutParams(-2, -2)
        // A null background stops the generator from drawing its own frame around the layout.
        animationGenerator.setBackground(null)
        animationGenerator.setContentView(iconView)

        // The delay and the animation start run in the lifecycle scope, so they are cancelled with
        // it.
        lifecycleHolder.lifecycleScope.launch {
            delay(500)
            animateIcon(marker, iconMap, t, iconView)
        }
    }

    private fun animateIcon(
        marker: Marker,
        iconMap: Map<String, Drawable>?,
        item: MapBonBean,
        iconView: View
    ) {
        // Timeline: fade in for 200 ms, hold for 500 ms (HideEndListener), fade out for 200 ms,
        // then redraw the final icon. That is about 900 ms after the initial 500 ms delay.
        val animatorIn = ValueAnimator.ofFloat(0f, 1f)        // 显示
        val animatorOut = ValueAnimator.ofFloat(1f, 0f)
        animatorIn.duration = 200
        animatorOut.duration = 200

        val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
            val alpha = animation.animatedValue as? Float ?: return@AnimatorUpdateListener
            updateMarkerIcon(marker, iconMap, item, iconView, alpha)
        }

        animatorIn.addUpdateListener(updateListener)
        animatorOut.addUpdateListener(updateListener)
        animatorIn.addListener(HideEndListener(animatorOut))
        animatorOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // Rebinds with default arguments: plain background, description hidden, full alpha.
            // This leaves the marker in its normal look.
            override fun onAnimationEnd(animation: Animator) {
                bindItemViews(iconView, iconMap, item)
                val icon = animationGenerator.makeIcon()
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
            }
        })
        animatorIn.start()
    }

    override fun applyIconToMarker(marker: Marker, resource: Bitmap, t: MapBonBean) {
        // The position is set before the icon, so it still changes if setIcon throws.
        marker.setPosition(t.position)

        try {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chains the two animators. When the fade-in ends, it posts the fade-out to start 500 ms
     * later.
     */
    class HideEndListener(private val animator: ValueAnimator) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            runOnUiThreadDelay(500L, StartAnimatorRunnable(animator))
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    class StartAnimatorRunnable(private val animatorOut: ValueAnimator) : Runnable {
        override fun run() {
            animatorOut.start()
        }
    }

    override fun fillMarkerView(view: View?, iconMap: Map<String, Drawable>?, t: MapBonBean) {
        // With a null view nothing is bound.
        if (view == null) return
        bindItemViews(view, iconMap, t)
    }

    override fun fillSelectedView(view: View?, iconMap: Map<String, Drawable>?, t: MapBonBean) {
        if (view == null) return
        bindItemViews(view, iconMap, t)
    }

    private fun bindItemViews(
        iconView: View,
        iconMap: Map<String, Drawable>?,
        item: MapBonBean,
        isLast7Days: Boolean = false,
        alpha: Float = 1.0f
    ) {
        val ivBg: ImageView = iconView.findViewById(R.id.iv_bg)
        val ivIconBg: ImageView = iconView.findViewById(R.id.iv_icon_bg)
        val ivBuzz: ImageView = iconView.findViewById(R.id.iv_icon_buzz)
        val ivIcon: ImageView = iconView.findViewById(R.id.iv_icon)
        val tvCount: TextView = iconView.findViewById(R.id.tv_count)
        val tvDesc: TextView = iconView.findViewById(R.id.tv_desc)

        // Only the background and the description fade; the icons and the count stay opaque.
        ivBg.alpha = alpha
        tvDesc.alpha = alpha

        // For example, flag false with a recent item makes the description invisible but keeps its
        // space. An item that is not recent is made gone below whatever the flag is.
        if (isLast7Days) {
            ivBg.setImageResource(R.drawable.icon_map_bon_last_bg)
            tvDesc.makeVisible()
        } else {
            ivBg.setImageResource(R.drawable.icon_map_bon_bg)
            tvDesc.makeInVisible()
        }

        if (!item.isLast7Days()) {
            tvDesc.makeGone()
        }

        val count = item.clusterCount
        bindClusterCount(count, tvCount)
        bindBonIcon(ivIcon, item, iconMap)
        bindBuzzIcon(item, ivBuzz, ivIconBg, iconMap)
    }

    /**
     * Bon内容
     */
    private fun bindBonIcon(
        ivIcon: ImageView,
        data: MapBonBean,
        iconMap: Map<String, Drawable>?
    ) {
        val bonUrl = data.bonUrl
        // A missing url or an empty map clears the icon; a url that is not a key also gives null.
        if (bonUrl.isNullOrEmpty() || iconMap.isNullOrEmpty()) {
            ivIcon.setImageDrawable(null)
        } else {
            ivIcon.setImageDrawable(iconMap[bonUrl])
        }
    }

    /**
     * Buzz状态
     */
    private fun bindBuzzIcon(
        data: MapBonBean,
        ivIconBuzz: ImageView,
        ivIconBgBuzz: ImageView,
        iconMap: Map<String, Drawable>?
    ) {
        val buzzUrl = data.buzzUrl
        // Both hasBuzz and a url are needed. If iconMap is null, the dark buzz background is still
        // set but the buzz image is empty.
        if (data.hasBuzz() && !buzzUrl.isNullOrEmpty()) {
            ivIconBgBuzz.setImageResource(buzzBgResId)
            ivIconBuzz.setImageDrawable(iconMap?.get(buzzUrl))
        } else {
            ivIconBuzz.setImageDrawable(null)
            ivIconBgBuzz.setImageResource(plainBgResId)
        }
    }


    /**
     * clusterCount < 2 时隐藏数字区域和三个点
     */
    private fun bindClusterCount(clusterCount: Int, tvCount: TextView) {
        // Counts of 0 or 1 hide the count view entirely.
        if (clusterCount < 2) {
            tvCount.makeGone()
            return
        }
        // Only when targetId is the signed-in user is the real number shown, for example 5 becomes
        // "5". Other users see dots.
        val isCurrentUser = targetId == UserInfoServiceManager.instance.currentUserId()
        tvCount.makeVisible()
        if (isCurrentUser) {
            tvCount.text = clusterCount.toString()
        } else {
            tvCount.text = "···"
        }
    }

    override fun createMarkerView(): View {
        val view = MainApp.instance.inflate(R.layout.layout_map_bon_item)
        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
        return view
    }

    override fun createSelectedView(): View {
        // Uses a separate selected layout, but it is filled by the same bindItemViews.
        val view = MainApp.instance.inflate(R.layout.layout_map_bon_selected_item)
        view.layoutParams = ViewGroup.LayoutParams(-2, -2)
        return view
    }


    override fun isCircleCrop(): Boolean = true

    override fun getCollectionName(): String = "bonNoCluster"
}
