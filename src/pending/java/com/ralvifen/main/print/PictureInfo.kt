/*
 * Holds one print page's state: its weekday, the photo already on the order, the candidate photos,
 * and the pending pick to submit. At construction the pending pick is seeded from the order's
 * current url plus the id and date of the first candidate that contains it. updateSelectedData
 * overwrites all three fields and flags the page as changed. hasSelectedData decides whether the
 * page is submitted, requiring url, id and date all to be non-empty.
 */
package com.ralvifen.main.print

import android.text.TextUtils
import androidx.annotation.Keep
import com.ralvifen.common.api.bean.OrderPicBean
import com.ralvifen.common.api.bean.SubmitPrintDataBean
import com.ralvifen.common.api.bean.WeekDayDataBean
import java.io.Serializable

/**
 * 图片信息
 *
 * @property weekDay        星期
 * @property orderPicBean        服务端数据
 * @property weekDayDataBeans 可选择的图片数据
 * @property isUpdateImage   是否有对图片数据做修改
 * @property hasPickImages    是否有可选择的图片数据
 * @property newSelectedData    修改后的图片数据
 * */
@Keep
class PictureInfo(
    val weekDay: Int,
    val orderPicBean: OrderPicBean?,
    val weekDayDataBeans: List<WeekDayDataBean>?
) : Serializable {

    /** 是否有对图片数据做修改 */
    var isUpdateImage = false
        private set

    /**
     * True whenever the candidate list is non-null, even if it is empty.
     */
    val hasPickImages: Boolean = weekDayDataBeans != null

    /** 修改后的图片数据  */
    val newSelectedData: SubmitPrintDataBean

    init {
        var modifiedId: String? = null
        var modifiedDate: String? = null
        val currentUrl = orderPicBean?.pictureInfo?.url
        // With a null or empty url no lookup runs, so id and date stay null and hasSelectedData
        // stays false until the user picks a photo.
        if (!TextUtils.isEmpty(currentUrl)) {
            val dataBean =
                weekDayDataBeans?.find { it?.photoUrls?.contains(currentUrl) ?: false }
            if (dataBean != null) {
                modifiedId = dataBean.photoId
                modifiedDate = dataBean.dateTime
            }
        }
        newSelectedData = SubmitPrintDataBean(modifiedId, currentUrl, modifiedDate)
    }

    /**
     * 是否有修改的数据
     *
     * @return true false
     */
    fun hasSelectedData(): Boolean {
        return !TextUtils.isEmpty(newSelectedData.image_urls)
                && !TextUtils.isEmpty(newSelectedData.doc_id)
                && !TextUtils.isEmpty(newSelectedData.date_time)
    }

    /**
     * 更新待提交的数据
     */
    fun updateSelectedData(imageUrl: String?, photoId: String?, tookPhotoTime: String?) {
        newSelectedData.image_urls = imageUrl
        newSelectedData.doc_id = photoId
        newSelectedData.date_time = tookPhotoTime
        // Set even when all three values are null, as after picking the placeholder item.
        isUpdateImage = true
    }

}
