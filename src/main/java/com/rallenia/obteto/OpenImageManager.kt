/*
 * Opens a full-screen image preview through the OpenImage library, using an item list, the tapped
 * view or list, and a Bundle of options. openImage sets up an OpenImage builder and reads the
 * preview config from the Bundle's key_preview_config JSON through createConfigModel. It then
 * chooses the preview activity and content by showType. IM shows only the first item, with a close
 * button and an optional download button. PICKER, IM_PICKER and CUSTOM show the whole list in
 * their own activities. Every other value uses the normal preview with a layer fragment. Callers
 * share one instance through INSTANCE.
 */
package com.rallenia.obteto

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.OpenImageConfig
import com.flyjingfish.openimagelib.beans.CloseParams
import com.flyjingfish.openimagelib.beans.DownloadParams
import com.flyjingfish.openimagelib.beans.OpenImageUrl
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.ThumbnailPreviewModel
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.gallery.picker.imagepreview.ImagePickerPicturePreviewActivity
import com.rallenia.obteto.gallery.picker.imagepreview.NomalPicturePreviewActivity
import com.rallenia.obteto.gallery.picker.imagepreview.adapter.CustomLayerFragmentCreateImpl
import com.rallenia.obteto.gallery.picker.imagepreview.adapter.ImageFragmentCreateImpl
import com.rallenia.obteto.gallery.picker.imagepreview.adapter.LayerFragmentCreateImpl
import com.rallenia.obteto.gallery.picker.imagepreview.model.BasePreviewConfigModel
import com.rallenia.obteto.gallery.picker.imagepreview.model.ShowType
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.activity.CustomPicturePreviewActivity
import com.rallenia.obteto.main.activity.OpenPicturePreviewActivity
import com.yidian.yac.datepickdemo.imagepreview.VideoFragmentCreateImpl
import org.json.JSONObject
import utils.AppStateObservable
import kotlin.LazyThreadSafetyMode

class OpenImageManager {

    companion object {

        /**
         * Bundle key whose string value is JSON that createConfigModel maps onto
         * BasePreviewConfigModel.
         */
        const val KEY_PREVIEW_CONFIG = "key_preview_config"

        @JvmStatic
        val INSTANCE: OpenImageManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OpenImageManager()
        }
    }

    /**
     * Builds the close-button params used only in the IM case. The button is a 40dp square at the
     * top-start corner, with a 12dp start margin and a 20dp top margin, all converted to pixels by
     * DensityUtil.
     */
    private fun createCloseParams(): CloseParams {
        return CloseParams().apply {
            f(R.drawable.icon_image_preview_close)
            e(
                FrameLayout.LayoutParams(
                    DensityUtil.dp2px(40f), DensityUtil.dp2px(40f)
                ).apply {
                    gravity = Gravity.TOP or Gravity.START
                    setMarginStart(DensityUtil.dp2px(12f))
                    topMargin = DensityUtil.dp2px(20f)
                })
        }
    }

    /**
     * Download-button counterpart of createCloseParams, placed at the top-end corner with a 12dp
     * end margin. It is added only in the IM case, and only when showDownload is true.
     */
    private fun createDownloadParams(): DownloadParams {
        return DownloadParams().apply {
            g(R.drawable.icon_image_preview_download)
            f(
                FrameLayout.LayoutParams(
                    DensityUtil.dp2px(40f),
                    DensityUtil.dp2px(40f)
                ).apply {
                    gravity = Gravity.TOP or Gravity.END
                    setMarginEnd(DensityUtil.dp2px(12f))
                    topMargin = DensityUtil.dp2px(20f)
                })
        }
    }

    /**
     * When extra is null, or holds no KEY_PREVIEW_CONFIG string, this falls back to {"showType":
     * NORMAL}. It returns null if toJson yields null or empty text, or if Gson throws; openImage
     * then shows nothing.
     */
    private fun createConfigModel(extra: Bundle?): BasePreviewConfigModel? {
        var jsonObject: JSONObject? = null
        if (extra == null) {
            jsonObject = JSONObject()
            jsonObject.put("showType", ShowType.NORMAL.value)
        } else {
            var extraStr = extra.getString(KEY_PREVIEW_CONFIG)
            if (extraStr == null) {
                val tempObj = JSONObject()
                tempObj.put("showType", ShowType.NORMAL.value)
                extraStr = tempObj.toString()
            }
            // JSONObject's constructor throws JSONException for text that is not a JSON object.
            // This call sits outside the try below, so that exception reaches the caller of
            // openImage.
            jsonObject = JSONObject(extraStr)
        }
        // The JSONObject is turned back into a string by the toJson extension, and Gson then maps
        // that string onto BasePreviewConfigModel.
        val configModelStr = jsonObject.toJson()
        var configModel: BasePreviewConfigModel? = null
        if (!configModelStr.isNullOrEmpty()) {
            try {
                val type = object : TypeToken<BasePreviewConfigModel>() {}.getType()
                configModel = GsonUtil.gson.fromJson<BasePreviewConfigModel>(configModelStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return configModel
    }

    /**
     *  itemList 点击的图集列表
     *  view 点击的控件
     *  extra 打开页面的携带的自定义参数
     *  position 点击图片的位置
     *  clickRecyclerView 点击的列表
     *  sourceImageViewIdGet 点击的列表根据positon获取子ImageView
     */
    fun openImage(
        itemList: List<OpenImageUrl>?,
        view: ImageView?,
        extra: Bundle?,
        position: Int,
        clickRecyclerView: RecyclerView?,
        sourceImageViewIdGet: SourceImageViewIdGet<out OpenImageUrl>?,
        clickImageViews: List<ImageView>? = null
    ) {
        // A null or empty itemList makes the whole call do nothing.
        if (!itemList.isNullOrEmpty()) {

            OpenImageConfig.d().t(false)
            // Base settings for the builder, attached to AppStateObservable's top activity: start
            // at position, preload 1, CENTER_CROP source views, click-to-close disabled, and the
            // DefaultPhotosTheme style.
            var openImageBuilder = OpenImage.with(AppStateObservable.getTopActivity())
                .setAutoScrollScanPosition(true)
                .setImageFragmentCreate(ImageFragmentCreateImpl())
                .setVideoFragmentCreate(VideoFragmentCreateImpl())
                .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                .disableClickClose()
                .setClickPosition(position)
                .setPreloadCount(true, 1)
                .setOpenImageStyle(R.style.DefaultPhotosTheme)
            if (view != null) {
                openImageBuilder.setClickImageView(view)
            }

            if (clickRecyclerView != null && sourceImageViewIdGet != null) {
                openImageBuilder.setClickRecyclerView(clickRecyclerView, sourceImageViewIdGet)
            }

            // Replaces the builder with a new one that holds only these views, the position and
            // the style. The fragment creators, preload, scale type, disableClickClose and any
            // view or RecyclerView set above do not carry over.
            if (clickImageViews != null && !itemList.isNullOrEmpty()) {
                openImageBuilder = OpenImage.with(AppStateObservable.getTopActivity()).setClickImageViews(clickImageViews).setClickPosition(position).setOpenImageStyle(R.style.DefaultPhotosTheme)
            }

            // Tests the parameters, not the builder. So if clickImageViews is given with no view
            // and no RecyclerView, setNoneClickView is applied to the replacement builder.
            if (view == null && clickRecyclerView == null) {
                openImageBuilder.setNoneClickView()
            }

            // 解析预览配置
            val configModel = createConfigModel(extra) ?: return
            when (configModel.showType) {
                // Only the first item is shown, and it must be a ThumbnailPreviewModel, otherwise
                // a ClassCastException is thrown. extra reaches OpenPicturePreviewActivity under
                // "innerParams".
                ShowType.IM.value -> {
                    openImageBuilder.setOpenImageActivityCls(
                        OpenPicturePreviewActivity::class.java,
                        "innerParams",
                        extra
                    )
                        .setImageUrl(itemList.first() as ThumbnailPreviewModel)
                        .setShowClose(createCloseParams())
                    if (configModel.showDownload) {
                        openImageBuilder.setShowDownload(createDownloadParams())
                    }
                    openImageBuilder.show()
                }

                ShowType.PICKER.value, ShowType.IM_PICKER.value -> {
                    openImageBuilder.setOpenImageActivityCls(
                        ImagePickerPicturePreviewActivity::class.java,
                        "innerParams",
                        extra
                    )
                        .setImageUrlList(itemList as List<PhotoInfo>).show()
                }

                ShowType.CUSTOM.value -> {
                    // The same list goes both to the upper-layer fragment creator and to the
                    // builder. extra is passed to the activity and also to the fragment creation.
                    val fragmentImpl = CustomLayerFragmentCreateImpl()
                    fragmentImpl.setListPhotoInfo2(itemList as List<PhotoInfo>)
                    openImageBuilder.setOpenImageActivityCls(
                        CustomPicturePreviewActivity::class.java,
                        "innerParams",
                        extra
                    )
                        .setUpperLayerFragmentCreate(fragmentImpl, extra, true, true)
                        .setImageUrlList(itemList)
                    openImageBuilder.show()
                }

                else -> {
                    // Handles NORMAL, which is createConfigModel's default, and any unknown
                    // showType. Here extra goes only to the layer fragment creator, not to the
                    // activity.
                    openImageBuilder.setOpenImageActivityCls(NomalPicturePreviewActivity::class.java)
                        .setUpperLayerFragmentCreate(
                            LayerFragmentCreateImpl(),
                            extra,
                            false,
                            false
                        ).setImageUrlList(itemList as List<PhotoInfo>)
                        .show()
                }
            }
        }
    }
}
