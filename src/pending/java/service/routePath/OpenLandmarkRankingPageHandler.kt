/*
 * Shows RankingListBottomSheetFragment for one landmark on the UI thread, built from the
 * landmarkId, nameKey and previousPage route parameters, with missing values as empty strings.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.landmark.RankingListBottomSheetFragment
import org.json.JSONObject
import utils.AppStateObservable

class OpenLandmarkRankingPageHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (success: Boolean, msg: Any) -> Unit) {
        val landmarkId = params.optString("landmarkId", "")
        val nameKey = params.optString("nameKey", "")
        val previousPage = params.optString("previousPage", "")
        // The current activity is fetched inside the posted block, so the sheet attaches to
        // whichever activity is on top when the block runs; a non-FragmentActivity shows nothing.
        runOnUiThreadV2 {
            (AppStateObservable.getCurrentActivity() as? FragmentActivity)?.also { fragmentActivity ->
                RankingListBottomSheetFragment.newInstance(
                    landmarkId, nameKey, previousPage
                ).show(
                    (
                        AppStateObservable.getCurrentActivity() as FragmentActivity
                    ).supportFragmentManager,
                    "RankingListBottomSheetFragment"
                )
            }
        }

        // Success here means only that the work was posted.
        onResult(true, "")
    }
}
