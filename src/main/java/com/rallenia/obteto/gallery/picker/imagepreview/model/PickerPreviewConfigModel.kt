/*
 * Parcelable settings for the full-screen picker preview: the photo lists, the starting position,
 * selection limits, display flags and gallery state travel together between screens. The free-form
 * extra value is kept as a JSON string and is only turned into a map when getExtraMap is called.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import java.lang.reflect.Type
import java.util.HashMap
import kotlinx.parcelize.Parcelize

/**
 * Picker全屏预览配置实体
 *
 */
@Keep
@Parcelize
data class PickerPreviewConfigModel(
    /*全部数据源*/
    var allList: List<PhotoInfo>?,
    /*全部已选数据源*/
    var selectedList: List<PhotoInfo>?,
    var position: Int = 0,
    var maxSelectedSize: Int = 1,
    var isVideoSelected: Boolean = false,
    /*返回键的文案*/
    var next: String? = null,
    /**数据来源，用于埋点*/
    var fromType: String = "",
    var titleText: String? = null,
    var isAddPhoto: Boolean = false,
    var needShowLiveDialog: Boolean = false,
    var closePreviewGoNext: Boolean = false,
    /*唯一ID，发布内容时保证一致*/
    var requestId: String? = null,
    var extra: String? = null,//HashMap<String, Object>，由业务内部自行放入和解析
    var galleryMode: Int = 0,
    /*裁剪框的宽高比，如3:4, 9:16*/
    var ratio: Float = 3f / 4,
    /*控制编辑tab，是否显示*/
    var isEdit: Boolean = true,
    //一键发布模式
    var isQuickPublish: Boolean = false,
    //展示编辑入口
    var isShowEdit: Boolean = false,
    var galleryInfo: GalleryInfo = GalleryInfo()
) : BasePreviewConfigModel(
), Parcelable {

    /**
     * A null or empty extra gives null. Otherwise the string is parsed again on every call, so
     * changes made to the returned map are not written back to extra.
     */
    fun getExtraMap(): HashMap<String, Any>? {
        // Malformed JSON makes fastjson throw instead of returning null.
        return if (extra.isNullOrEmpty()) null else JSON.parseObject<HashMap<String, Any>>(
            extra,
            HashMap::class.java as Type,
            Feature.OrderedField
        )
    }
}
