/*
 * Plays the place animation once whenever the map position has moved more than 3 from the point
 * where it last played, provided the view is visible.
 */
package com.rallenia.obteto.local.googleMap.helper

import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.local.googleMap.util.calculateDistanceKm
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView

class BlopeeAnimatorHelper(private val blopeeView: RecycleLottieAnimatorView) {

    init {
        blopeeView.setAnimation(LottiePathUtil.getAnimationPath("place_blopee.json"))
        blopeeView.setFrame(0)
    }

    private fun startAnimator(){
        blopeeView.playLottie(loop = false)
    }

    private var prePosition: LatLng? = null

    fun onMoved(position: LatLng){
        val pre = prePosition
        if (pre == null){
            prePosition = position
        }else{
            // The anchor moves only when the animation plays, so small moves add up: a move of 2
            // plays nothing, and a later move that puts the position 3.5 away from the anchor
            // plays it. While the view is hidden the anchor stays put. Any comma in the distance
            // text is turned into a dot before it is parsed.
            if ((calculateDistanceKm(position, pre).replace(",", ".").toDouble() > 3) && blopeeView.isVisible){
                startAnimator()
                prePosition = position
            }
        }
    }
}
