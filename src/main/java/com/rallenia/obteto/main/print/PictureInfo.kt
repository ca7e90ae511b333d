/*
 * Holds one weekday's print picture choice. On construction, it looks through the day entries for
 * the first one whose photoUrls contains the order's current picture URL. It seeds a submit record
 * with that entry's photo id and date plus the URL. updateSelectedData later overwrites all three
 * fields in place and flags the change. hasSelectedData is true only when every field is
 * non-empty.
 */
package com.rallenia.obteto.main.print

import android.text.TextUtils
import androidx.annotation.Keep
import com.rallenia.obteto.common.api.bean.OrderPicBean
import com.rallenia.obteto.common.api.bean.SubmitPrintDataBean
import com.rallenia.obteto.common.api.bean.WeekDayDataBean
import java.io.Serializable

@Keep
class PictureInfo(
    val weekDay: Int,
    val orderPicBean: OrderPicBean?,
    val weekDayDataBeans: List<WeekDayDataBean>?
): Serializable {

    /* 是否上传新的图片 */
    var isUpdateImage = false
        private set

    /* 是否有可选的图片列表 */
    val hasPickImages = (weekDayDataBeans != null)

    /* 选中的图片数据 */
    val newSelectedData: SubmitPrintDataBean

    init {
        // 根据当前选择的图片获取图片信息
        var docId: String? = null
        var dateTime: String? = null
        val imageUrl = orderPicBean?.pictureInfo?.url
        // If the URL is empty, the entry list is null, or no entry contains the URL, docId and
        // dateTime stay null. hasSelectedData then stays false until updateSelectedData runs.
        if (!TextUtils.isEmpty(imageUrl) && weekDayDataBeans != null) {
            for (data in weekDayDataBeans) {
                if (data.photoUrls?.contains(imageUrl) == true) {
                    docId = data.photoId
                    dateTime = data.dateTime
                    break
                }
            }
        }
        newSelectedData = SubmitPrintDataBean(docId, imageUrl, dateTime)
    }

    fun updateSelectedData(imageUrl: String?, photoId: String?, tookPhotoTime: String?) {
        newSelectedData.image_urls = imageUrl
        newSelectedData.doc_id = photoId
        newSelectedData.date_time = tookPhotoTime
        isUpdateImage = true
    }

    fun hasSelectedData(): Boolean =
        !TextUtils.isEmpty(newSelectedData.image_urls) &&
                !TextUtils.isEmpty(newSelectedData.doc_id) &&
                !TextUtils.isEmpty(newSelectedData.date_time)
}
