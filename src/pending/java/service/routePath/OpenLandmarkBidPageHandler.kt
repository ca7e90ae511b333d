/*
 * Shows SuperBonAuctionFragment through the current FragmentActivity's fragment manager, built
 * from five string route parameters that default to empty strings. The fragment is created and
 * shown on the UI thread, and success is reported without waiting for it.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.landmark.SuperBonAuctionFragment
import org.json.JSONObject
import utils.AppStateObservable

class OpenLandmarkBidPageHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (success: Boolean, msg: Any) -> Unit) {
        val landmarkId = params.optString("landmarkId", "")
        val seatId = params.optString("seatId", "")
        val nameKey = params.optString("nameKey", "")
        val backgroundUrl = params.optString("backgroundUrl", "")
        // This handler reads previous_page with an underscore, not previousPage, so callers must
        // send that exact key or get an empty string.
        val previousPage = params.optString("previous_page", "")
        // newInstance takes backgroundUrl before nameKey, the reverse of the order they are read
        // above; if the top activity is not a FragmentActivity, nothing is shown.
        runOnUiThreadV2 {
            (AppStateObservable.getCurrentActivity() as? FragmentActivity)?.also { fragmentActivity ->
                SuperBonAuctionFragment.newInstance(
                    landmarkId, seatId, backgroundUrl, nameKey, previousPage
                ).show(
                    (
                        AppStateObservable.getCurrentActivity() as FragmentActivity
                    ).supportFragmentManager,
                    "SuperBonAuctionFragment"
                )
            }
        }

        onResult(true, "")
    }
}
