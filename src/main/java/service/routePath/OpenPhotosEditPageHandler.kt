/*
 * Handles photos_edit_page by asking MediaAbilityService to start the edit_public_picture screen
 * with the image and video paths, title and fromType from the request, then reporting success even
 * if the service lookup returns null.
 */
package service.routePath

import android.os.Bundle
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject

@RouteAction("photos_edit_page")
class OpenPhotosEditPageHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        val fromWhere: String = params.optString("previousPage")
        val title = params.optString("titleText")
        val describeTextValue: Boolean = params.optBoolean("showDescribeText", false)

        // Each optString call gives an empty string for a missing key, so the editor may receive
        // empty paths or an empty title.
        val imagePath: String = params.optString("imagePath")
        val componentType: String = params.optString("componentType")

        val videoPath: String = params.optString("videoUrl")
        val fromType = params.optString("fromType")
        val mediaAbility = zap.of("MediaAbilityService") as IMediaAbilityService?
        mediaAbility?.startActivity(
            "edit_public_picture", Bundle().apply {
                // needs_edit, show_describe_text and component_type are fixed here rather than
                // read from params, so the editor always receives true, true and "image".
                putBoolean("needs_edit", true)
                putString("from_type", fromType)
                putString("image_edit_title_text", title)
                putBoolean("show_describe_text", true)
                putString("component_type", "image")
                putString("image_path_key", imagePath)
                putString("video_path_key", videoPath)
            }
        )
        onResult(true, "")
    }
}
