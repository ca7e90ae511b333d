/*
 * Opens the paper ball editing screen through the media ability service. The route params are
 * packed into a PaperContent, serialized as JSON and stored under "paper_content" in the launch
 * bundle.
 */
package service.routePath

import android.os.Bundle
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject

@RouteAction("throw_paper_ball")
class OpenThrowPaperHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.also {
            // These extras are fixed for every launch, whatever the params hold.
            val bundle = Bundle().apply {
                putInt("from_where", 4)
                putBoolean("has_enter_transition", true)
            }
            // Missing keys read as empty strings, and a missing date reads as 0L, so a
            // PaperContent is built even from an empty params object; coordinates stay strings as
            // received.
            val type = params.optString("type")
            val previousPage = params.optString("previousPage")
            val bonId = params.optString("bon_id")
            val paperId = params.optString("paper_id")
            val from = params.optString("from")
            val thumbImage = params.optString("thumb_image")
            val userId = params.optString("user_id")
            val username = params.optString("username")
            val date = params.optLong("date")
            val friendId = params.optString("friend_id")
            val sourceLon = params.optString("source_lon")
            val sourceLat = params.optString("source_lat")
            val targetLon = params.optString("target_lon")
            val targetLat = params.optString("target_lat")
            bundle.putString(
                "paper_content",
                PaperContent(
                    type,
                    previousPage,
                    bonId,
                    paperId,
                    from,
                    thumbImage,
                    userId,
                    username,
                    date,
                    friendId,
                    sourceLon,
                    sourceLat,
                    targetLon,
                    targetLat
                ).toJson()
            )
            // The bundle carries both the fixed extras and the JSON payload to the
            // "edit_public_picture" screen.
            it.startActivity("edit_public_picture", bundle)
        }
    }
}
