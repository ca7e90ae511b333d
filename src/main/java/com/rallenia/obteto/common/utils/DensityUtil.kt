package com.rallenia.obteto.common.utils

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.rallenia.obteto.common.YacBaseApplication

/**
 * dp/sp/px conversions and screen sizes from the display metrics of the context set by [init]
 * (the application context until then).
 */
object DensityUtil {

    /** Screens narrower than this many dp count as small. */
    private const val SMALL_WIDTH_DP = 360

    private var appContext: Context? = null

    private val resources: Resources
        get() = (appContext ?: YacBaseApplication.context).resources

    @JvmStatic
    fun init(application: Application) {
        appContext = application
    }

    @JvmStatic
    fun getDensity(): Float = resources.displayMetrics.density

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * getDensity() + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun px2dp(px: Float): Int = (px / getDensity() + 0.5f).toInt()

    @JvmStatic
    fun px2dp(px: Int): Int = px2dp(px.toFloat())

    @JvmStatic
    fun sp2px(sp: Float): Int = (sp * resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidthDp(): Int = px2dp(getScreenWidth())

    @JvmStatic
    fun isSmallWidthScreen(): Boolean = getScreenWidthDp() < SMALL_WIDTH_DP
}
