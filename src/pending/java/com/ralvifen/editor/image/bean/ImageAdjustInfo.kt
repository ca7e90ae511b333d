/*
 * Describes the fixed set of image adjustments, pairing each kind with an icon resource, a label
 * resource and a mutable AdjustValue. A shared default list is built lazily from
 * createDefaultList. Callers look up entries by kind and copy values between lists by matching
 * kind. A list becomes one script string by appending each entry's script in list order.
 */
package com.ralvifen.editor.image.bean

import androidx.annotation.Keep
import com.ralvifen.editor.R
import unnamed.AdjustValue
import unnamed.ColorTempAdjustment
import unnamed.ColorToneAdjustment
import unnamed.ContrastAdjustment
import unnamed.ExposureAdjustment
import unnamed.GrainAdjustment
import unnamed.HighlightAdjustment
import unnamed.PearlAdjustment
import unnamed.SaturationAdjustment
import unnamed.ShadowAdjustment
import unnamed.SharpenAdjustment

@Keep
data class ImageAdjustInfo(
        val imageAdjustType: ImageAdjustType,
        val imageResId: Int,
        val nameResId: Int,
        var adjust: AdjustValue? = null) {

    /**
     * These kinds are the matching key for applyAdjustValues and findByType. The declaration order
     * here differs from the order createDefaultList builds.
     */
    enum class ImageAdjustType {
        EXPOSURE, CONTRAST, SATURATION, HIGHLIGHT, SHADOW, GRAIN, COLOR_TEMP, COLOR_TONE, PEARL, SHARPEN
    }

    companion object {
        /**
         * Built once on first access and then shared, so every call to getDefaultAdjustInfoList
         * returns this same list object and changes to it or its entries are seen by all callers;
         * createDefaultList gives an independent list.
         */
        private val defaultAdjustInfoList: ArrayList<ImageAdjustInfo> by lazy {
            createDefaultList()
        }

        fun getDefaultAdjustInfoList(): ArrayList<ImageAdjustInfo> {
            return defaultAdjustInfoList
        }

        // Concatenates the scripts of all adjustments in the list, using each one's current value.
        fun buildScript(adjustInfoList: ArrayList<ImageAdjustInfo?>?): String {
            val scriptBuilder = StringBuilder()
            scriptBuilder.clear()
            // A null list yields an empty string, and null entries, entries without an adjust and
            // null scripts are skipped; with three entries where the middle one has no adjust, the
            // result is the first and third scripts joined.
            adjustInfoList?.forEach {
                if (it?.adjust != null) {
                    it.adjust?.toScript(it.adjust?.currentValue() ?: 0)?.let { script -> scriptBuilder.append(script) }
                }
            }
            return scriptBuilder.toString()
        }

        // Copies the values from inList onto the adjustments of the same type in outList.
        fun applyAdjustValues(inList: ArrayList<ImageAdjustInfo>, outList: ArrayList<ImageAdjustInfo>) {
            // Every pair is compared, so if inList holds the same kind twice, the later entry's
            // value is the one left in dst; a src with no adjust pushes 0, and a dst with no
            // adjust is left alone.
            inList.forEach { src ->
                outList.forEach { dst ->
                    if (src?.imageAdjustType == dst?.imageAdjustType) {
                        dst?.adjust?.updateValue(src?.adjust?.currentValue() ?: 0)
                    }
                }
            }
        }

        fun findByType(type: ImageAdjustType, list: ArrayList<ImageAdjustInfo>): ImageAdjustInfo? {
            // Returns the first entry of that kind in list order, or null for an empty list or no
            // match.
            list.forEach {
                if (it?.imageAdjustType == type) {
                    return it
                }
            }
            return null
        }

        fun createDefaultList(): ArrayList<ImageAdjustInfo> {
            // Each call creates new AdjustValue instances, and buildScript appends scripts in this
            // list order, with PEARL before GRAIN.
            val list = arrayListOf<ImageAdjustInfo>()
            list.add(ImageAdjustInfo(ImageAdjustType.EXPOSURE, R.drawable.ic_editor_adjust_exposure, R.string.editor_adjust_exposure, ExposureAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.CONTRAST, R.drawable.ic_editor_adjust_contrast, R.string.editor_adjust_contrast, ContrastAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.SATURATION, R.drawable.ic_editor_adjust_saturation, R.string.editor_adjust_saturation, SaturationAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.HIGHLIGHT, R.drawable.ic_editor_adjust_highlight, R.string.editor_adjust_highlight, HighlightAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.SHADOW, R.drawable.ic_editor_adjust_shadow, R.string.editor_adjust_shadow, ShadowAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.PEARL, R.drawable.ic_editor_adjust_pearl, R.string.editor_adjust_pearl, PearlAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.GRAIN, R.drawable.ic_editor_adjust_grain, R.string.editor_adjust_grain, GrainAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.COLOR_TEMP, R.drawable.ic_editor_adjust_color_temp, R.string.editor_adjust_color_temp, ColorTempAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.COLOR_TONE, R.drawable.ic_editor_adjust_color_hue, R.string.editor_adjust_color_tone, ColorToneAdjustment()))
            list.add(ImageAdjustInfo(ImageAdjustType.SHARPEN, R.drawable.ic_common_adjust_sharpen, R.string.editor_adjust_sharpen, SharpenAdjustment()))
            return list
        }
    }
}
