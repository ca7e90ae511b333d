/*
 * Reuses the filter pop's bottom-sheet flow for a rating popup: it swaps in a feedback fragment
 * carrying floatingId and a height inset by 190 dp, and its init sets TAG, which becomes the
 * fragment tag and the log tag.
 */
package service.routePath

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.FloatingFeedbackPopFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject

/**
 * openPage
 *      floating_rating_pop
 *
 * params:
 *  floatingId
 *
 */

@RouteAction("floating_rating_pop")
class FloatingFeedbackPopHandler: FloatingFilterPopHandler() {
    init {
        TAG = "FloatingFeedbackPopHandler"
    }
    override fun getFloatingPopFragment(params: JSONObject): Fragment {
        return FloatingFeedbackPopFragment.newInstance(Bundle().apply {
            putString("floatingId", params.optString("floatingId"))
        })
    }

    override fun getHeight(): Int {
        // If 190 dp converts to 570 px, a 2400-px screen gives 2400 - 570 = 1830 px.
        return MainApp.instance.resources.displayMetrics.heightPixels - (190).getDpToPx()
    }
}
