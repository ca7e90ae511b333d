/*
 * Models the image adjustment tools. Each entry pairs an ImageAdjustType with an icon, a name and
 * an optional AdjustFilter that holds the slider's curProgress. The companion builds the list of
 * tools, and getDefaultAdjustInfoList hands out one shared copy of it. Other companion functions
 * look entries up by type, copy progress values from one list to another, and join every filter's
 * computed script into a single string.
 */
package com.rallenia.obteto.editor.image.bean

import androidx.annotation.Keep
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.gpu.adjust.AdjustFilter
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTemp
import com.rallenia.obteto.editor.image.gpu.adjust.ColorTone
import com.rallenia.obteto.editor.image.gpu.adjust.Contrast
import com.rallenia.obteto.editor.image.gpu.adjust.Exposure
import com.rallenia.obteto.editor.image.gpu.adjust.Grain
import com.rallenia.obteto.editor.image.gpu.adjust.HighLight
import com.rallenia.obteto.editor.image.gpu.adjust.Pearl
import com.rallenia.obteto.editor.image.gpu.adjust.Saturation
import com.rallenia.obteto.editor.image.gpu.adjust.Shadow
import com.rallenia.obteto.editor.image.gpu.adjust.Sharpen

/**
 * adjust is a var and may be null. An entry whose adjust is null adds nothing in convertScript,
 * and copyValue writes no progress into it.
 */
@Keep
data class ImageAdjustInfo(
    val imageAdjustType: ImageAdjustType,
    val imageResId: Int,
    val nameResId: Int,
    var adjust: AdjustFilter? = null
) {

    companion object {

        /**
         * Walks the list in order and appends each filter's script for its current progress, with
         * no separator between scripts. A null script is skipped, and a null or empty list gives
         * an empty string.
         */
        fun convertScript(filterList: ArrayList<ImageAdjustInfo>?): String {
            val mBuilder = StringBuilder()
            mBuilder.clear()
            filterList?.forEach {
                val curAdjust = it.adjust
                if (curAdjust != null) {
                    val sampleJs = curAdjust.computeScript(it.adjust?.curProgress ?: 0)
                    sampleJs?.let { mBuilder.append(it) }
                }
            }

            return mBuilder.toString()
        }

        /**
         * copy curProgress values from inList to outList
         */
        fun copyValue(inList: ArrayList<ImageAdjustInfo>, outList: ArrayList<ImageAdjustInfo>) {
            // Matches entries by type with a nested scan. Each outList entry whose type matches
            // takes the inList progress, or 0 when the source has no filter. Entries in outList
            // with no match keep their own progress.
            inList.forEach { value ->
                outList.forEach { info ->
                    if (value?.imageAdjustType == info?.imageAdjustType) {
                        info?.adjust?.curProgress = value?.adjust?.curProgress ?: 0
                        // This labeled return ends only the current inner lambda call, so the
                        // inner scan goes on. If outList holds duplicate types, every one of them
                        // is updated.
                        return@forEach
                    }
                }
            }
        }

        /**
         * Uses the inline forEach so that return exits the function at the first matching entry;
         * it gives null when no entry has that type.
         */
        fun getAdjustInfo(
            type: ImageAdjustType,
            list: ArrayList<ImageAdjustInfo>
        ): ImageAdjustInfo? {
            list.forEach { value ->
                if (value?.imageAdjustType == type) {
                    return value
                }
            }
            return null
        }

        /**
         * Builds fresh filter instances on every call, so changing progress in one returned list
         * does not touch another. The list order sets the tool order, which differs from the enum
         * order: PEARL comes before GRAIN here.
         */
        fun getAdjustInfoList(): ArrayList<ImageAdjustInfo> {
            return arrayListOf<ImageAdjustInfo>().apply {
                add(ImageAdjustInfo(ImageAdjustType.EXPOSURE, R.drawable.ic_editor_adjust_exposure,
                    R.string.editor_adjust_exposure, Exposure()))
                add(ImageAdjustInfo(ImageAdjustType.CONTRAST, R.drawable.ic_editor_adjust_contrast,
                    R.string.editor_adjust_contrast, Contrast()))
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.SATURATION,
                        R.drawable.ic_editor_adjust_saturation,
                        R.string.editor_adjust_saturation,
                        Saturation()
                    )
                )
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.HIGHLIGHT,
                        R.drawable.ic_editor_adjust_highlight,
                        R.string.editor_adjust_highlight,
                        HighLight()
                    )
                )
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.SHADOW, R.drawable.ic_editor_adjust_shadow,
                        R.string.editor_adjust_shadow, Shadow()
                    )
                )
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.PEARL, R.drawable.ic_editor_adjust_pearl,
                        R.string.editor_adjust_pearl, Pearl()
                    )
                )
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.GRAIN, R.drawable.ic_editor_adjust_grain,
                        R.string.editor_adjust_grain, Grain()
                    )
                )
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.COLOR_TEMP, R.drawable.ic_editor_adjust_color_temp,
                        R.string.editor_adjust_color_temp, ColorTemp()
                    )
                )
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.COLOR_TONE,
                        R.drawable.ic_editor_adjust_color_hue,
                        R.string.editor_adjust_color_tone,
                        ColorTone()
                    )
                )
                add(
                    ImageAdjustInfo(
                        ImageAdjustType.SHARPEN,
                        R.drawable.ic_common_adjust_sharpen,
                        R.string.editor_adjust_sharpen,
                        Sharpen()
                    )
                )
            }
        }

        /**
         * 默认调节列表
         */
        fun getDefaultAdjustInfoList(): ArrayList<ImageAdjustInfo> { return defaultAdjustInfoListHolder }
        /**
         * Built once, on first access, through Kotlin's default synchronized lazy. Every caller of
         * getDefaultAdjustInfoList then gets this same list, so any progress set on its filters is
         * seen by all callers.
         */
        private val defaultAdjustInfoListHolder: ArrayList<ImageAdjustInfo> by lazy { getAdjustInfoList() }
    }

    /**
     * copyValue and getAdjustInfo match entries by these values; the enum's order does not affect
     * the list order.
     */
    enum class ImageAdjustType {
        EXPOSURE,//曝光
        CONTRAST,//对比度
        SATURATION,//饱和度
        HIGHLIGHT,//高光
        SHADOW,//阴影
        GRAIN,//颗粒
        COLOR_TEMP,//色温
        COLOR_TONE,//色调
        PEARL,//珍珠
        SHARPEN,//锐化
    }

}
