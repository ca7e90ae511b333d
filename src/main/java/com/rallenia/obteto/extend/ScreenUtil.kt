/*
 * Converts dp to pixels and reports the screen's width and height as pixel pairs, using
 * WindowMetrics on Android R and later and the Display API below that. Both size methods share one
 * lazily created Point, reset before each pre-R read, so each result is copied into a Pair at
 * once.
 */
package com.rallenia.obteto.extend

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager

import com.rallenia.obteto.common.YacBaseApplication

//关于屏幕、单位的扩展类
class ScreenUtil private constructor() {
    companion object {
        private val point by lazy { Point() }

        fun dpToPx(dps: Int, context: Context = YacBaseApplication.context): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75
            // gives 27.5 + 0.5, which truncates to 28.
            return (dps * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        //获取手机屏幕可用Size, 减去状态栏和 home 小横条
        fun getScreenAvailableSize(context: Context = YacBaseApplication.context): Pair<Int, Int> {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = windowManager.currentWindowMetrics.bounds
                val windowInsets = windowManager.currentWindowMetrics.windowInsets
                //状态栏
                val statusInsets = windowInsets.getInsets(WindowInsets.Type.statusBars())
                //home 小横条
                val naviInsets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                val width = bounds.width()
                // Traced with bounds height 2400, status bar top 80, navigation bottom 48 and
                // navigation top 0, this gives 2400 - 80 - 48 + 0 = 2272.
                val height = bounds.height() - statusInsets.top - naviInsets.bottom + naviInsets.top
                Pair(width, height)
            } else {
                with(point) {
                    set(0, 0)
                    windowManager.defaultDisplay.getSize(this)
                    Pair(x, y)
                }
            }
        }

        //获取手机屏幕实际Size, 含状态栏和 home 小横条
        fun getScreenSize(context: Context = YacBaseApplication.context): Pair<Int, Int> {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = windowManager.currentWindowMetrics.bounds
                Pair(bounds.width(), bounds.height())
            } else {
                with(point) {
                    set(0, 0)
                    // getRealSize includes the system decorations, unlike the getSize call in the
                    // available-size method.
                    windowManager.defaultDisplay.getRealSize(this)
                    Pair(x, y)
                }
            }
        }

    }
}
