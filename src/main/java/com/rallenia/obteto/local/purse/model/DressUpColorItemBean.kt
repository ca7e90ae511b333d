/*
 * Gson model for one color setting, holding left, mid and right colors with HSV variants, curve,
 * type, tag and gradient data. Its copy method makes a separate instance so one setting can be
 * changed without touching another.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DressUpColorItemBean {
    @SerializedName("left")
    var left = ""

    @SerializedName("mid")
    var mid = ""

    @SerializedName("right")
    var right = ""

    @SerializedName("left_hsv")
    var leftHsv = ""

    @SerializedName("mid_hsv")
    var midHsv = ""

    @SerializedName("right_hsv")
    var rightHsv = ""

    @SerializedName("addcolor_left_hsv")
    var addColorLeftHsv = ""

    @SerializedName("addcolor_mid_hsv")
    var addColorMidHsv = ""

    @SerializedName("addcolor_right_hsv")
    var addColorRightHsv = ""

    @SerializedName("curve_factor")
    var curveFactor = ""

    @SerializedName("color_type")
    var colorType = 0

    // 染色是色阶使用
    @SerializedName("tag")
    var tag = ""

    @SerializedName("asset_id")
    var assetId = ""

    @SerializedName("select_color")
    var selectColor = ""

    // 渐变色，0-100，默认值为50
    @SerializedName("slide_percent")
    var slidePercent: Int? = 50

    // 色阶权重
    var powerColor = ""

    // 底色色阶权重
    var baseColorPower = ""



    /**
     * Builds a new instance and assigns all 17 declared fields one by one, including the two
     * unannotated power fields. Any new field must be added here, or copies will silently reset it
     * to its default.
     */
    fun copy(): DressUpColorItemBean {
        return DressUpColorItemBean().also {
            it.left = left
            it.leftHsv = leftHsv
            it.mid = mid
            it.midHsv = midHsv
            it.right = right
            it.rightHsv = rightHsv
            it.addColorLeftHsv = addColorLeftHsv
            it.addColorMidHsv = addColorMidHsv
            it.addColorRightHsv = addColorRightHsv
            it.curveFactor = curveFactor
            it.colorType = colorType
            it.tag = tag
            it.assetId = assetId
            it.selectColor = selectColor
            it.slidePercent = slidePercent
            it.powerColor = powerColor
            it.baseColorPower = baseColorPower

        }
    }
}
