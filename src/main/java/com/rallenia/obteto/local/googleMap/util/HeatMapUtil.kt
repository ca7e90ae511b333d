/*
 * Decides whether the map center has moved far enough from the last data load to load again,
 * measuring the move in screen dp. calculateRatioPixelToLatLng must run once the map projection is
 * valid, since it sets the shared meters-to-dp ratio. Until it runs, the ratio is 0.0 and
 * needLoadData always returns false.
 */
package com.rallenia.obteto.local.googleMap.util

import android.graphics.Point
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.extend.getPxToDp
import com.rallenia.obteto.extend.getScreenSizePair

class HeatMapUtil private constructor() {

    companion object {
        // 相对上次加载位置的移动距离是否超过阈值
        fun needLoadData(lastLatLng: LatLng, center: LatLng): Boolean {
            // Argument order does not matter, because spherical distance is symmetric.
            val dp = calculateMoveDp(lastLatLng, center)
            // The comparison is strict, so a move of exactly 400 dp does not trigger a load.
            return dp > loadMoreDefaultDp
        }

        private fun calculateMoveDp(center: LatLng, lastLatLng: LatLng): Double {
            return SphericalUtil.computeDistanceBetween(center, lastLatLng) * distanceToPixelRatioDp
        }

        // 触发加载更多的移动距离（dp）
        private const val loadMoreDefaultDp = 400.0


        // 每米地理距离对应的屏幕 dp 数
        private var distanceToPixelRatioDp: Double = 0.0

        fun calculateRatioPixelToLatLng(mapWrapper: MapWrapper) {
            // Screen width in pixels divided by the meters spanned along the top edge gives pixels
            // per meter, which is then passed through getPxToDp; 1080 px across 5000 m gives 0.216
            // before conversion. The ratio reflects the zoom at the time of the call.
            val projection = mapWrapper.projection
            // 屏幕左上角和右上角
            val leftPoint = Point(0, 0)
            val rightPoint = Point(getScreenSizePair().first.toInt(), 0)

            // 计算屏幕上两点的 LatLng
            val leftLatLng = projection.fromScreenLocation(leftPoint)
            val rightLatLng = projection.fromScreenLocation(rightPoint)

            // 计算地理间距离（米）
            val geographicalDistanceMeters =
                SphericalUtil.computeDistanceBetween(leftLatLng, rightLatLng)

            distanceToPixelRatioDp =
                getPxToDp(getScreenSizePair().first / geographicalDistanceMeters).toDouble()
        }
    }
}
