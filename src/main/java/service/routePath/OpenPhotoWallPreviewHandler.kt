/*
 * Handles open_photo_preview by handing a list of PhotoInfo items to the MediaAbilityService
 * preview screen, opened at the position of a selected item. The list, preview config and flags
 * all come from the request params. Success is reported on every path, including when no top
 * activity exists or the service lookup returns null.
 */
package service.routePath

import android.os.Bundle
import android.os.Parcelable
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONException
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("open_photo_preview")
class OpenPhotoWallPreviewHandler : AOpenPageHandler() {

    /**
     * 为每个图片路径创建一条 PhotoInfo 数据
     */
    private fun createImageBean(images: ArrayList<String>, infos: ArrayList<PhotoInfo>) {
        for (i in images.indices) {
            val bean = PhotoInfo()
            bean.sourceImagePath = images[i]
            bean.isVideo = false
            bean.contentText = images[i]
            bean.showType = "more"
            bean.isTop = true
            infos.add(bean)
        }
    }

    @Throws(JSONException::class)
    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        if (!AppStateObservable.isTopActivityInitialized()) {
            onResult(true, "")
            return
        }
        val infos = params.opt("list")
        // Only an ArrayList is accepted, and its element cast is unchecked, so items that are not
        // PhotoInfo fail only when read; any other value leaves selectList null and a null list is
        // passed on.
        val selectList = if (infos is ArrayList<*>) infos as ArrayList<PhotoInfo> else null
        val previewCfg = JSONObject().apply {
            // showType defaults to 4 when the request lacks it.
            put("showType", params.optInt("showType", 4))
        }
        // Ends as the index of the last selected item: with five items where items 1 and 3 are
        // selected it ends as 3, and with none selected it stays 0.
        var currentPosition = 0
        selectList?.let { list ->
            val infos: MutableList<PhotoInfo> = ArrayList()
            for (info in list) {
                if (info.isSelected) {
                    infos.add(info)
                }
            }
            for (bean in infos) {
                currentPosition = list.indexOf(bean)
            }
        }
        val metaData = Bundle().apply {
            putString("key_preview_config", previewCfg.toJson())
            putInt("position", currentPosition)
            putBoolean("isMyself", params.optBoolean("isMyself", false))
            putBoolean("showTop", params.optBoolean("showTop", false))
            putBoolean("isLocalDel", params.optBoolean("isLocalDel", false))
            putParcelable("galleryInfo", params.opt("galleryInfo") as? Parcelable)
        }
        (zap.of("MediaAbilityService") as IMediaAbilityService?)
            ?.goPreview(selectList, null, metaData, 0, null, null)
        onResult(true, "")
    }
}
