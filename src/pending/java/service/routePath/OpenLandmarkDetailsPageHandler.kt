/*
 * Parses a SeatBean from the landmark_info JSON string with Gson and, on the UI thread, shows
 * LandmarkBottomSheetFragment for it through the current FragmentActivity. A blank landmark_info
 * skips all UI work, and a string Gson cannot parse is logged and yields null, which also shows
 * nothing; onResult reports success either way.
 */
package service.routePath

import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.landmark.LandmarkBottomSheetFragment
import com.ralvifen.local.landmark.bean.SeatBean
import com.google.gson.reflect.TypeToken
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import utils.AppStateObservable

class OpenLandmarkDetailsPageHandler : AOpenPageHandler() {
    /**
     * 打开SuperBon详情界面
     */
    override fun openPage(params: JSONObject, onResult: (success: Boolean, msg: Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")

        val landmarkInfo = params.optString("landmark_info", "")
        // Blank values, for example "  ", skip both parsing and showing.
        if (landmarkInfo.isNotBlank()) {
            val seatBean = if (landmarkInfo.isNotEmpty()) {
                try {
                    // The anonymous TypeToken subclass supplies the SeatBean type to Gson; any
                    // exception, such as from malformed JSON, is caught so routing continues and
                    // the sheet is simply not shown.
                    GsonUtil.gson.fromJson<SeatBean>(
                        landmarkInfo,
                        object : TypeToken<SeatBean>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }


            runOnUiThreadV2 {
                (AppStateObservable.getCurrentActivity() as? FragmentActivity)?.also { fragmentActivity ->
                    seatBean?.also {
                        // previousPage here comes from the camelCase key read at the start of
                        // openPage.
                        LandmarkBottomSheetFragment.newInstance(it, previousPage).show(
                            (
                                AppStateObservable.getCurrentActivity() as FragmentActivity
                            ).supportFragmentManager,
                            "LandmarkBottomSheetFragment"
                        )
                    }
                }
            }
        }

        onResult(true, "")
    }


}
