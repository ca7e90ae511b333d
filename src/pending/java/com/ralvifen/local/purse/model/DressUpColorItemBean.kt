/*
 * Holds one color configuration read by Gson: left, mid and right colors each paired with an HSV
 * string, extra HSV values, a curve factor, a type code and a slider percent. powerColor and
 * baseColorPower carry no SerializedName, so Gson maps them under their own field names. copy()
 * gives a separate instance for editing.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DressUpColorItemBean {

    @SerializedName("left")
    var left: String = ""

    @SerializedName("left_hsv")
    var leftHsv: String = ""

    @SerializedName("mid")
    var mid: String = ""

    @SerializedName("mid_hsv")
    var midHsv: String = ""

    @SerializedName("right")
    var right: String = ""

    @SerializedName("right_hsv")
    var rightHsv: String = ""

    /**
     * 附加的Color配置
     */
    @SerializedName("addcolor_left_hsv")
    var addColorLeftHsv: String = ""

    @SerializedName("addcolor_mid_hsv")
    var addColorMidHsv: String = ""

    @SerializedName("addcolor_right_hsv")
    var addColorRightHsv: String = ""

    /**
     * 曲线的弯曲系数
     */
    @SerializedName("curve_factor")
    var curveFactor: String = ""

    /**
     * 颜色类型
     */
    @SerializedName("color_type")
    var colorType: Int = 0

    @SerializedName("tag")
    var tag: String = ""

    @SerializedName("asset_id")
    var assetId: String = ""

    @SerializedName("select_color")
    var selectColor: String = ""

    /**
     * Nullable with a default of 50, so readers must handle null as well as the preset percent.
     */
    @SerializedName("slide_percent")
    var slidePercent: Int? = 50

    //动力素的颜色
    var powerColor: String = ""

    //底色动力
    var baseColorPower: String = ""

    /**
     * Copies all seventeen properties, the two unannotated ones included; every field is a String
     * or Int, so the copy shares no mutable state, and any new property must be added here or it
     * resets to its default.
     */
    fun copy(): DressUpColorItemBean {
        val newBean = DressUpColorItemBean()
        newBean.left = left
        newBean.leftHsv = leftHsv
        newBean.mid = mid
        newBean.midHsv = midHsv
        newBean.right = right
        newBean.rightHsv = rightHsv
        newBean.addColorLeftHsv = addColorLeftHsv
        newBean.addColorMidHsv = addColorMidHsv
        newBean.addColorRightHsv = addColorRightHsv
        newBean.curveFactor = curveFactor
        newBean.colorType = colorType
        newBean.tag = tag
        newBean.assetId = assetId
        newBean.selectColor = selectColor
        newBean.slidePercent = slidePercent
        newBean.powerColor = powerColor
        newBean.baseColorPower = baseColorPower
        return newBean
    }
}
