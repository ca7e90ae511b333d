/*
 * Fills one shared map marker layout for either an area item (MapAoiBean) or a point item
 * (MapPoiBean), through the two ViewMarkerAdapter hooks: createMarkerView inflates the layout and
 * bindMarkerView fills it. Binding sets the title and abbreviated count per type, then shows the
 * show-off row and pose image, then drives two looping Lottie animations chosen by the heat flag.
 * A view can be bound again after an earlier bind, so each branch sets visibility and margins
 * explicitly rather than relying on layout defaults.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.googleMap.bean.MapAoiBean
import com.rallenia.obteto.local.googleMap.bean.MapPoiBean
import com.rallenia.obteto.local.googleMap.bean.MapShowOffFlag
import com.rallenia.obteto.local.googleMap.util.ViewMarkerAdapter
import com.rallenia.obteto.local.googleMap.widget.IMarker
import utils.UserInfoServiceManager

class AoiMarkerAdapter(context: Context) : ViewMarkerAdapter<IMarker>(context) {

    override fun createMarkerView(t: IMarker): View {
        // Every item type uses this one layout; with a null parent and attachToRoot false the view
        // is returned unattached.
        return LayoutInflater.from(context).inflate(R.layout.layout_map_2d_marker, null, false)
    }

    override fun bindMarkerView(data: IMarker, view: View): Boolean {
        // Anything that is not a MapAoiBean is cast to MapPoiBean below, so any other IMarker type
        // throws ClassCastException.
        val isAoi =  data is MapAoiBean
        // Each lookup is forced with !!, so the layout must contain all eight ids or binding
        // throws NullPointerException.
        val tvTitle = view.findViewById<TextView>(R.id.tvMarkerTitle)!!
        val tvShowOffNum = view.findViewById<TextView>(R.id.tvShowoff)!!
        val tvShowoffName = view.findViewById<TextView>(R.id.tvShowoffName)!!
        val tvShowoffPoint = view.findViewById<TextView>(R.id.tvShowoffPoint)!!
        val ivAoiAPose = view.findViewById<ImageView>(R.id.ivAoiApose)!!
        val ivContainer = view.findViewById<ImageView>(R.id.ivContainerImage)!!
        val lottieAnimBg = view.findViewById<LottieAnimationView>(R.id.lottieAnimBg)!!
        val lottieAnimFg = view.findViewById<LottieAnimationView>(R.id.lottieAnimFg)!!
        // Both branches fill these so the show-off and heat code below can treat areas and points
        // the same way.
        var showOffFlag: MapShowOffFlag? = null
        var heatFlag: String = ""

        if (isAoi) {
            val aoiData = data as MapAoiBean
            tvTitle.text = getString(context, aoiData.aoiTitle)
            tvShowOffNum.text = formatAbbreviated(aoiData.showoffNum.toLong(), 2)
            showOffFlag = aoiData.showoffFlag
            heatFlag = aoiData.heatFlag

            // Area markers hide the container image and set the background animation's top margin
            // to 0. Point markers show the image and set that margin to 50dp, so a rebind of
            // either type resets the offset.
            ivContainer.makeInVisible()
            // The margin is changed only when the params are MarginLayoutParams; otherwise params
            // is null and the step is skipped. Reassigning layoutParams makes the view lay out
            // again with the new margin.
            var params = lottieAnimBg.layoutParams ?.takeIf { it is ViewGroup.MarginLayoutParams }
                ?.let {
                val marginParams = it as ViewGroup.MarginLayoutParams
                marginParams
            }
            params?.let {
                it.topMargin = 0
                lottieAnimBg.layoutParams = it
            }
        } else {
            val poiData = data as MapPoiBean
            tvTitle.text = poiData.title
            tvShowOffNum.text = formatAbbreviated(poiData.showoffNum.toLong(), 2)
            showOffFlag = poiData.showoffFlag
            heatFlag = poiData.heatFlag

            ivContainer.makeVisible()
            Glide.with(context).load(poiData.containerImage).into(ivContainer)
            var params = lottieAnimBg.layoutParams ?.takeIf { it is ViewGroup.MarginLayoutParams }
                ?.let {
                val marginParams = it as ViewGroup.MarginLayoutParams
                marginParams
            }
            params?.let {
                it.topMargin = DensityUtil.dp2px(50f)
                lottieAnimBg.layoutParams = it
            }
        }

        // The point text is cleared first and shown again only when a flag exists, so markers
        // without a flag never show it.
        tvShowoffPoint.makeGone()
        if (showOffFlag != null) {
            tvShowoffName.makeVisible()
            tvShowoffPoint.makeVisible()
            // When the flag belongs to the current user, a string resource replaces the nickname.
            if (UserInfoServiceManager.isSelf(showOffFlag.userid)) {
                tvShowoffName.text = getString(R.string.map_aoi_event_myself_visited)
            } else {
                tvShowoffName.text = showOffFlag.nickname
            }
            // An empty sitpart leaves the pose image invisible, though the Glide load below still
            // runs.
            if (showOffFlag.sitpart.isNotEmpty()) {
                ivAoiAPose.makeVisible()
            } else {
                ivAoiAPose.makeInVisible()
            }
            Glide.with(context).load(showOffFlag.sitpart).into(ivAoiAPose)
        } else {
            tvShowoffName.makeGone()
            ivAoiAPose.makeInVisible()
        }

        // A heat value other than these three changes nothing here, so both animations keep the
        // state from the previous bind.
        when (heatFlag) {
            "hottest" -> {
                lottieAnimBg.makeVisible()
                lottieAnimFg.makeVisible()
                // The isAnimating check keeps a running loop from restarting on every rebind.
                // repeatCount -1 makes Lottie loop without end.
                if(!lottieAnimBg.isAnimating) {
                    lottieAnimBg.setImageAssetsFolder(LottiePathUtil.getAnimationPath("aoi_hottest_bg/images"))
                    lottieAnimBg.setAnimation(LottiePathUtil.getAnimationPath("aoi_hottest_bg/data.json"))
                    lottieAnimBg.repeatCount = -1
                    lottieAnimBg.playAnimation()
                }
                if(!lottieAnimFg.isAnimating) {
                    lottieAnimFg.setAnimation(LottiePathUtil.getAnimationPath("aoi_hottest_fg/data.json"))
                    lottieAnimFg.repeatCount = -1
                    lottieAnimFg.playAnimation()
                }

            }
            "hot" -> {
                // The foreground animation is stopped and hidden. A visible foreground means the
                // last bind was "hottest", so the background is stopped to load the hot animation.
                if (lottieAnimFg.visibility == View.VISIBLE) {
                    lottieAnimBg.cancelAnimation()
                }
                lottieAnimFg.cancelAnimation()
                lottieAnimFg.makeInVisible()
                lottieAnimBg.makeVisible()
                if(!lottieAnimBg.isAnimating) {
                    lottieAnimBg.setImageAssetsFolder(LottiePathUtil.getAnimationPath("aoi_hot_bg/images"))
                    lottieAnimBg.setAnimation(LottiePathUtil.getAnimationPath("aoi_hot_bg/data.json"))
                    lottieAnimBg.repeatCount = -1
                    lottieAnimBg.playAnimation()
                }

            }
            "normal" -> {
                // Both animations are stopped before being hidden, so no loop keeps running on a
                // marker that shows none.
                lottieAnimBg.cancelAnimation()
                lottieAnimFg.cancelAnimation()
                lottieAnimBg.makeInVisible()
                lottieAnimFg.makeInVisible()
            }
        }

        // Every bind returns true to ViewMarkerAdapter, whatever the item type or heat value.
        return true
    }
}
