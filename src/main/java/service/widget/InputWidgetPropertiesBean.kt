/*
 * Gson-mapped settings for an input widget: text, frame, font, alignment, line and length limits,
 * background color, placeholder, wrapping, dynamic height and enter/exit animation codes.
 */
package service.widget

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-arg constructor that Gson
 * can use; JSON fields that are absent then keep these defaults, e.g. canWrap stays true.
 */
@Keep
class InputWidgetPropertiesBean(
    @SerializedName("input_text") var inputText: String? = null,
    var frame: FrameBean? = null,
    var font: FontBean? = null,
    //    文本对齐方式
    @SerializedName("text_alignment") var textAlignment: String? = null,
    //    最大行数
    @SerializedName("num_line") var numLine: Int = 0,
    //    文本输入字数边界
    @SerializedName("max_length") var maxLength: Int = 0,
    @SerializedName("backgroundColor") var backgroundColor: String? = null,
    //    输入框placeholder
    @SerializedName("placeholder") var placeholder: String? = null,
    //    canWrap： 默认true， 是否允许多行显示
    @SerializedName("canWrap") var canWrap: Boolean = true,
    //    dynamicHeight： 默认false，文本框内容由1行变2行时，是否需要动态增加高度
    @SerializedName("dynamicHeight") var dynamicHeight: Boolean = false,
    //    textVerticalAlignment：文本垂直对齐方式
    @SerializedName("textVerticalAlignment") var textVerticalAlignment: Boolean = false,
    //    输入完成退出动画
    @SerializedName("deleteAnimation") var animatorExit: Int = 1,
    //    进入动画
    @SerializedName("appearAnimation") val animatorEnter: Int = 1,
)
