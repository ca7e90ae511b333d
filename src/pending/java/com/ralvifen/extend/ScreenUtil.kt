/*
 * Converts dp values to pixels and reads the full window or display size in pixels. Both use the
 * application context when no context is given.
 */
package com.ralvifen.extend

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.ralvifen.common.YacBaseApplication

class ScreenUtil {

    companion object {

        // Reused for the real display size on devices below API 30
        private val point: Point by lazy { Point() }

        fun dpToPx(dp: Int, context: Context = YacBaseApplication.context): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28 px.
            return (dp * scale + 0.5f).toInt()
        }

        fun getScreenSize(context: Context = YacBaseApplication.context): Pair<Int, Int> {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // API 30 and up read the current window bounds; older versions reuse the shared point
            // and fill it with the display's real size.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val rect = windowManager.currentWindowMetrics.bounds
                rect.width() to rect.height()
            } else {
                point.set(0,0)
                windowManager.defaultDisplay.getRealSize(point)
                point.x  to point.y
            }
        }
    }
}
