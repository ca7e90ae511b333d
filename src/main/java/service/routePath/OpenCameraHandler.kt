/*
 * Handles openCamera by turning route params into a Bundle and asking the MediaAbilityService
 * module to start its publish_content activity. Each scalar param is read with a default, and an
 * image path list is copied out of a JSON array. A GalleryInfo is either reused as passed or built
 * with the six flags below set to false. Success is reported whether or not the service lookup
 * found a module.
 */
package service.routePath

import android.os.Bundle
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.getZap
import org.json.JSONException
import org.json.JSONObject

@RouteAction("openCamera")
class OpenCameraHandler : AOpenPageHandler() {
    /**
     * Scalar reads use opt methods with defaults, so missing keys fall back instead of throwing.
     * For example, ratio defaults to 0.75 and is_dark to true.
     */
    @Throws(JSONException::class)
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val onlyPhoto = params.optBoolean("onlyPhoto")
        val isGalleryToday = params.optBoolean("isGalleryToday")
        val fromType = params.optString("from_type", FromType.NONE.value)
        val imageEditTitleText = params.optString("image_edit_title_text")
        val fromWhere = params.optInt("from_where")
        val isDark = params.optBoolean("is_dark", true)
        val addPhoto = params.optBoolean("addPhoto", false)
        val cameraOnlyPhoto = params.optBoolean("cameraOnlyPhoto", false)
        val ratio = params.optDouble("ratio", 0.75)
        // Each array entry is read with getString and copied in order into imagePathList. A
        // missing array leaves the list empty, and the empty list is still put in the bundle.
        val imagePathListParam = params.optJSONArray("image_path_key_list")
        val imagePathList = ArrayList<String?>()
        if (imagePathListParam != null) {
            for (i in 0..<imagePathListParam.length()) {
                imagePathList.add(imagePathListParam.getString(i))
            }
        }
        val displayPictureEntrance = params.optBoolean("displayPictureEntrance", true)

        val galleryOptionParam = params.opt("galleryInfo")

        // opt returns the stored object itself, so only a GalleryInfo placed directly into the
        // JSONObject is reused. A JSON object or any other value falls back to the defaults built
        // below.
        val galleryOption: GalleryInfo = if (galleryOptionParam is GalleryInfo) {
            galleryOptionParam
        } else {
            val galleryOptions = GalleryInfo()
            galleryOptions.showCutRatio = false
            galleryOptions.supportMultiple = false
            galleryOptions.showEdit = false
            galleryOptions.isQuickPick = false
            galleryOptions.isReplace = false
            galleryOptions.showDelete = false
            galleryOptions
        }

        (getZap().of("MediaAbilityService") as IMediaAbilityService?)?.let { moduleInfo ->
            val bundle = Bundle()
            bundle.putString("previousPage", params.optString("previousPage", ""))
            bundle.putBoolean("onlyPhoto", onlyPhoto)
            bundle.putBoolean("isGalleryToday", isGalleryToday)
            bundle.putString("from_type", fromType)
            bundle.putString("image_edit_title_text", imageEditTitleText)
            bundle.putInt("from_where", fromWhere)
            bundle.putBoolean("is_dark", isDark)
            bundle.putBoolean("addPhoto", addPhoto)
            bundle.putBoolean("cameraOnlyPhoto", cameraOnlyPhoto)
            bundle.putString("texture", params.optString("texture"))
            // ratio is read as a Double and narrowed to Float for the bundle, so the default 0.75
            // becomes 0.75f.
            bundle.putFloat("ratio", ratio.toFloat())
            bundle.putStringArrayList("image_path_key_list", imagePathList)
            bundle.putBoolean("displayPictureEntrance", displayPictureEntrance)
            bundle.putParcelable("galleryInfo", galleryOption)
            moduleInfo.startActivity("publish_content", bundle)
        }
        onResult(true, "")
    }
}
