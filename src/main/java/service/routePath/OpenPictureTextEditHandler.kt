/*
 * Opens the mixed picture-and-text editor and reports the outcome later through EventBus rather
 * than from openPage. openPage stores the callback and starts the edit_public_picture screen; when
 * a PictureTextEditResultEvent arrives on the main thread, onSelectedPicture turns the selections
 * into a JSON array string, passes it to the stored callback and clears it. Only one pending
 * callback is kept, so a second openPage before the event replaces the first.
 */
package service.routePath

import android.os.Bundle
import com.rallenia.obteto.common.event.PictureTextEditResultEvent
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 图文混排编辑面页
 */
@RouteAction("container_edit_page")
class OpenPictureTextEditHandler : AOpenPageHandler() {
    /**
     * Holds the caller's callback between openPage and the result event; null when nothing is
     * pending, so later events reach no one.
     */
    private var onResult: ((success: Boolean, result: String) -> Unit)? = null

    /**
     * Registers this instance with the default EventBus once; the isRegistered check avoids the
     * exception EventBus throws on a second registration.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onSelectedPicture(even: PictureTextEditResultEvent) {
        val array = JSONArray()
        even.selectedList.forEach { select ->
            val json = JSONObject()
            json.put("type", select.type)
            // Type 0 stores the path as imagePath; any other type stores it as videoPath.
            if (select.type == 0) {
                json.put("imagePath", select.path)
            } else {
                json.put("videoPath", select.path)
            }
            json.put("ratio", select.ratio)
            json.put("pure_block", select.pureBlock)
            array.put(json)
        }
        // An empty selection is still reported as success, with an empty string instead of "[]".
        if (even.selectedList.isNotEmpty()) {
            onResult?.invoke(true, array.toString())
        } else {
            onResult?.invoke(true, "")
        }
        onResult = null
    }


    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        this.onResult = onResult
        // A missing or zero ratio becomes 1.0, so 0.0 gives 1.0 while 0.75 passes through
        // unchanged.
        val ratio = params.optDouble("ratio", 0.0).let {
            if (it == 0.0) {
                1.0
            } else {
                it
            }
        }.toFloat()
        val fromWhere: String = params.optString("previousPage", "")
        // If the service lookup returns null no screen starts and the stored callback keeps
        // waiting.
        val mediaAbility = zap.of("MediaAbilityService") as IMediaAbilityService?
        mediaAbility?.startActivity("edit_public_picture", Bundle().apply {
            putFloat("cut_ratio", ratio)
            putString("previousPage", fromWhere)
            putString("texture", params.optString("texture", ""))
            putInt("from_where", 6)
        })
    }
}
