/*
 * Converts between a fling's starting velocity and the total distance it travels, using a spline
 * deceleration model scaled by the system scroll friction times a density-based coefficient.
 * getSplineFlingDistance and getVelocityByDistance invert each other, so a caller can find the
 * velocity needed to cover a given distance.
 */
package com.rallenia.obteto.local.profile.view

import android.content.Context
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingHelper(context: Context) {

    private var mPhysicalCoeff: Float = 0f
    private val mFlingFriction: Float

    /**
     * Works out to about 2.358. The distance formula uses decelerationRate/(decelerationRate-1)
     * and the reverse uses its reciprocal, which is what makes the two public methods inverses.
     */
    private val decelerationRate = (ln(0.78) / ln(0.9)).toFloat()

    init {
        mFlingFriction = ViewConfiguration.getScrollFriction()
        val ppi = context.resources.displayMetrics.density * 160.0f
        mPhysicalCoeff = ppi * 386.0878f * 0.84f
    }

    private fun getSplineDeceleration(velocity: Float): Double {
        return ln((INFLEXION * abs(velocity) / (mFlingFriction * mPhysicalCoeff)).toDouble())
    }

    private fun getSplineDecelerationByDistance(distance: Double): Double {
        return (decelerationRate - 1.0) * ln(distance / (mFlingFriction * mPhysicalCoeff)) / decelerationRate
    }

    fun getSplineFlingDistance(velocity: Float): Double {
        // totalDistance = mFlingFriction * mPhysicalCoeff * e ^ (decelerationRate / (decelerationRate - 1) * splineDeceleration)
        val l = getSplineDeceleration(velocity)
        return mFlingFriction * mPhysicalCoeff * exp(decelerationRate / (decelerationRate - 1.0) * l)
    }

    fun getVelocityByDistance(distance: Double): Int {
        // velocity = e ^ splineDeceleration * mFlingFriction * mPhysicalCoeff / INFLEXION
        val a = getSplineDecelerationByDistance(distance)
        // abs() drops the sign. The distance must be positive, because ln of zero or a negative
        // value gives -infinity or NaN.
        return abs((exp(a) * mFlingFriction * mPhysicalCoeff / INFLEXION).toInt())
    }

    companion object {
        private const val INFLEXION: Float = 0.35f
    }
}
