/*
 * Shows the wonderful-moments card for "wonderful_moments_page" by adding a
 * LudoFeatureMomentFragment over the top activity's content view. openPage turns the image_paths
 * and type_list JSON arrays into lists and rejects the route when no image path is given. It then
 * hands both lists and the analysis text to floatCardProfilePage, which builds the fragment
 * arguments and commits the add with bottom enter and exit animations on the back stack.
 */
package service.routePath

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.R
import com.rallenia.obteto.local.other.lubofeature.LudoFeatureMomentFragment
import com.rallenia.obteto.routepath.RouteAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("wonderful_moments_page")
class OpenLudoFeatureMomentHandler : AOpenPageHandler() {

    private fun floatCardProfilePage(
        imagePaths: ArrayList<String>,
        typeList: ArrayList<Int>?,
        analysis: String
    ) {
        // The transaction is launched on a MainScope coroutine, so it is queued on the main thread
        // and may run after openPage has already reported success.
        MainScope().launch {
            (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.anim_activity_bottom_enter,
                    R.anim.anim_activity_bottom_exit
                )
                .add(android.R.id.content, LudoFeatureMomentFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("imagePaths", imagePaths)
                        putIntegerArrayList("typeList", typeList)
                        putString("analysis", analysis)
                    }
                })
                .addToBackStack("ludo_card")
                .commit()
        }
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val imagePathsArray = params.optJSONArray("image_paths")
        val imagePaths = imagePathsArray?.let { jsonArray ->
            ArrayList<String>().apply {
                for (i in 0 until jsonArray.length()) {
                    // Every element must be a JSON string, because the direct cast accepts nothing
                    // else.
                    add(jsonArray.get(i) as String)
                }
            }
        }

        // A missing key, a non-array value or an empty array all end here with false and a
        // message, before type_list is read.
        if (imagePaths.isNullOrEmpty()) {
            onResult(false, "image_paths is null or empty")
            return
        }

        val typeListArray = params.optJSONArray("type_list")
        // type_list is optional: when it is absent the fragment receives a null list. When
        // present, its elements must be JSON integers for the Int cast.
        val typeList = typeListArray?.let { jsonArray ->
            ArrayList<Int>().apply {
                for (i in 0 until jsonArray.length()) {
                    add(jsonArray.get(i) as Int)
                }
            }
        }

        // optString without a default gives an empty string when analysis is missing.
        val analysis = params.optString("analysis")

        floatCardProfilePage(imagePaths, typeList, analysis)
        // Success is reported before the queued fragment transaction has run.
        onResult(true, "")
    }
}
