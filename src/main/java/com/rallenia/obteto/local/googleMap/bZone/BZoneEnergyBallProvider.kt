/*
 * Draws a 40 dp energy-ball bitmap centered in each tile the shared MapBlockBean flags through
 * isMaxEnergy for the selected position. needDraw filters at tile level first, and drawContent
 * repeats the check before painting.
 */
package com.rallenia.obteto.local.googleMap.bZone

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect

import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.googleMap.bean.MapBlockBean

class BZoneEnergyBallProvider : BaseContentProvider<MapBlockBean>() {

    private val bgRect by lazy { Rect() }
    private val targetRect by lazy { Rect() }
    private val ballWidth = getDpToPx(40)
    private val ballHeight = getDpToPx(40)

    private fun drawEnergyBall(canvas:Canvas){
        val icon =
            BitmapFactory.decodeResource(MainApp.instance.resources, R.drawable.icon_b_zone_energy_ball)
        // Moves the origin so the ball square sits centered in the perWidth cell; for example,
        // with perWidth 160 and a 40 px ball, the offset is 60 on both axes.
        canvas.translate((perWidth - ballWidth)/2f, (perWidth - ballHeight)/2f)
        bgRect.set(0, 0, ballWidth, ballHeight)
        targetRect.set(0, 0, icon.width, icon.height)
        canvas.drawBitmap(icon, targetRect, bgRect, null)
    }

    override fun drawContent(canvas: Canvas, x: Int, y: Int, zoom: Int) {
       if(data?.isMaxEnergy(x,y,zoom,initSelectedLatLng).orFalse()){
           drawEnergyBall(canvas)
       }
    }

    override fun needDraw(x: Int, y: Int, zoom: Int): Boolean {
        // Asks for the top tiles one zoom level deeper, so each result is a child tile of the
        // requested grid.
        val maxTwoEnergyTile = data?.getMaxTwoEnergyTile(initSelectedLatLng,zoom+1)
        maxTwoEnergyTile?.forEach {
            // Integer halving maps a child tile to its parent, so child (7, 12) at zoom+1 matches
            // parent tile (3, 6).
            if(it.x/2==x&&it.y/2==y){
                return true
            }
        }
        return false
    }

}
