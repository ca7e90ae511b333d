/*
 * Converts between dp, sp and pixel units and reports screen, window and view measurements for
 * Android UI code. Unit conversions scale by the display's density or scaled density, then add 0.5
 * before truncating to Int. Screen sizes come from the WindowManager's default display, bar
 * heights come from ImmersionBar or the system navigation_bar_height dimension, and total memory
 * comes from the first line of /proc/meminfo. The object keeps no state, so each call reads fresh
 * values from the Context it is given.
 */
package com.rallenia.obteto.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import com.gyf.immersionbar.ImmersionBar

object ScreenUtils {



    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    @JvmStatic
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    @JvmStatic
    fun px2dp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Division reverses dp2px with the same rounding: 100px at density 3 gives 33.33 + 0.5,
        // truncated to 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    @JvmStatic
    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 获取屏幕的分辨率宽度
     */

    @JvmStatic
    fun getScreenWidth(context: Context):Int{
        val wm = context.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
        val point = DisplayMetrics()
        // getMetrics reports the area available to the app, which can leave out system decorations
        // such as the navigation bar; getRealScreenHeight uses getRealMetrics for the full
        // display.
        wm.defaultDisplay.getMetrics(point)
        return point.widthPixels
    }


    /**
     * 获取屏幕的分辨率高度
     */

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
        val point = DisplayMetrics()
        wm.defaultDisplay.getMetrics(point)
        return point.heightPixels
    }





    @JvmStatic
    fun getDensity(context: Context): Int {
        // Rounds the density factor to a whole number: 2.75 becomes 3 and 1.5 becomes 2.
        return (context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Returns total memory in MB, or 0 when /proc/meminfo cannot be read or its first line is
     * empty.
     */
    fun getTotalMemory(): Long {
        var bufferedReader: BufferedReader? = null
        var str2: String? = null
        try {
            bufferedReader = BufferedReader(FileReader("/proc/meminfo"), 8)
            val readLine = bufferedReader.readLine()
            if (readLine != null) {
                str2 = readLine
            }
        } catch (e2: FileNotFoundException) {
            e2.printStackTrace()
        } catch (e3: IOException) {
            e3.printStackTrace()
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e4: IOException) {
                    e4.printStackTrace()
                }

            }
        }

        var total = 0L
        if (str2 != null) {
            // Takes the text between the colon and the 'k' of the kB unit, so a line like
            // MemTotal:  3809332 kB yields the number with its surrounding spaces.
            val substring = str2.substring(str2.indexOf(':') + 1, str2.indexOf('k'))
            // 去掉首尾的空白字符
            var length = substring.length - 1
            var z = false
            var i = 0
            // The scan has two phases: i first advances past leading whitespace, then length moves
            // back past trailing whitespace and stops at the last non-whitespace character.
            while (i <= length) {
                val c2 = (if (!z) substring[i] else substring[length]) <= ' ' // 是否为空白字符
                if (!z) {
                    if (!c2) {
                        z = true
                    } else {
                        i += 1
                    }
                } else if (!c2) {
                    break
                } else {
                    length -= 1
                }
            }
            total = substring.subSequence(i, length + 1).toString().toInt().toLong()
        }
        // Integer division converts kB to MB, so 3809332 kB gives 3720.
        return total / 1024
    }



    /**
     * set the brightness of current activity
     */
    fun setBrightness(activity: Activity, brightValue: Float) {
        val lp = activity.window.attributes
        lp.screenBrightness = brightValue
        // Reassigning the attributes passes the changed brightness to the window.
        activity.window.attributes = lp
    }


    @JvmStatic
    fun getRealScreenHeight(context: Context): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(point)
        return point.heightPixels
    }


    /**
     * 取得状态栏高度
     *
     * @param context
     * @return 状态栏高度(px)
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = ImmersionBar.getStatusBarHeight(context)
        // Falls back to 35dp when ImmersionBar reports no height, for example 105px at density 3.
        statusBarHeight = if (statusBarHeight <= 0) dp2px(context, 35f) else statusBarHeight
        return statusBarHeight
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        // Resolves the framework's navigation_bar_height dimension by name in the android package.
        val resourceId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        val height = resources.getDimensionPixelSize(resourceId)
        return height
    }


    /**
     * The view's bounds in screen coordinates.
     */
    fun getViewRectF(view: View): RectF {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Left and top come from getLocationOnScreen, and width and height extend them, so a
        // 100x50 view at (40, 200) gives (40, 200, 140, 250).
        return RectF(
            location[0].toFloat(), location[1].toFloat(),
            (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat()
        )
    }
}
