/*
 * Handles a paper preview request by copying fields from the JSON params into a Bundle and asking
 * the MediaAbilityService, looked up by name in ServiceLocator, to navigate to paper_ball_preview.
 * An extra object, when present, becomes one Paper stored as the record list. Success is reported
 * whether or not the service was found.
 */
package service.routePath

import android.os.Bundle
import com.ralvifen.common.bean.Paper
import com.ralvifen.common.utils.LogUtils
import org.json.JSONObject
import unnamed.MediaAbilityService
import unnamed.ServiceLocator

class OpenRViewPaperHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val targetId = params.optString("friendId")
        //展示图片
        showPaperPreview(targetId, params)
        onResult.invoke(true, "")
    }

    fun showPaperPreview(targetId: String, params: JSONObject) {
        LogUtils.d("OpenRViewPaperHandler", "OpenRViewPaperHandler ===> getPaperList() called with: targetId = $targetId, params = $params")
        // If the locator returns null, nothing is navigated and no error surfaces; a non-null
        // service of another type fails the cast.
        ServiceLocator.getInstance().getService("MediaAbilityService")?.let {
            (it as MediaAbilityService).navigate(
                "paper_ball_preview",
                Bundle().apply {

                    this.putString("style", params.optString("style"))
                    this.putString("previousPage", params.optString("previousPage"))
                    this.putString("friendId", params.optString("friendId"))
                    this.putString("bonId", params.optString("bonId"))
                    this.putString("style", params.optString("style"))
                    // Without an extra object the Bundle carries no record entry at all.
                    params.optJSONObject("extra")?.let {
                        val paper = Paper(
                            it.optString("spitballId"),
                            it.optString("imageUrl"),
                            it.optString("userId"),
                            it.optString("nickName"),
                            it.optString("spitballId"),
                            it.optString("createTime"),
                            it.optString("from")
                        )
                        this.putParcelableArrayList("record", arrayListOf(paper))
                    }
                })
        }
    }
}
