/*
 * Click listener that runs callback after requiredClicks clicks, each within interval ms of the
 * previous one. For example, with the defaults, clicks at 0, 200 and 400 ms fire it, while a 350
 * ms gap restarts the count at one.
 */
package utils

import android.view.View
import kotlin.math.abs

class MultiClickListener(
    private val requiredClicks: Int = 3,
    private val interval: Long = 300L,
    private val callback: () -> Unit
) : View.OnClickListener {

    private var clickCount = 0
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        if (abs(System.currentTimeMillis() - lastClickTime) > interval) {
            clickCount = 0
        }

        lastClickTime = System.currentTimeMillis()
        clickCount++

        if (clickCount >= requiredClicks) {
            callback.invoke()
            clickCount = 0
        }
    }
}
