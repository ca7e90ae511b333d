/*
 * Holds one slider-captcha challenge parsed by Gson: a background image with a gap, a movable
 * piece image, their pixel sizes and tags, the captcha id and its type. Callers use
 * checkSliderData to decide whether the parsed data can be shown.
 */
package common.risk.bean

import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RiskSliderImageBean(
    /**
     * 背景图
     */
    @SerializedName("backgroundImage") val backgroundImage: String,
    /**
     * 背景图高度
     */
    @SerializedName("backgroundImageHeight") val backgroundImageHeight: Int,
    /**
     * 背景图宽度
     */
    @SerializedName("backgroundImageWidth") val backgroundImageWidth: Int,
    /**
     * 下载够中间可移动块后剩下的 中间空白块的标签
     */
    @SerializedName("backgroundImageTag") val backgroundImageTag: String,
    /**
     * 验证码ID
     */
    @SerializedName("captchaId") val captchaId: String,
    /**
     * 可滑动的块
     */
    @SerializedName("templateImage") val templateImage: String,
    /**
     * 可滑动的块的高度
     */
    @SerializedName("templateImageHeight") val templateImageHeight: Int,
    /**
     * 可滑动的块的宽度
     */
    @SerializedName("templateImageWidth") val templateImageWidth: Int,
    /**
     * 背景图上滑动块的标签
     */
    @SerializedName("templateImageTag") val templateImageTag: String,
    /**
     * 验证码类型
     */
    @SerializedName("type") val type: String,
) {
    /**
     * Returns true only when captchaId, backgroundImage and templateImage are non-empty (TextUtils
     * also treats null as empty) and both background dimensions are positive; template sizes and
     * tags are not checked, so a zero backgroundImageWidth fails while a zero templateImageWidth
     * passes.
     */
    fun checkSliderData(): Boolean {
        return !TextUtils.isEmpty(captchaId)
                && !TextUtils.isEmpty(backgroundImage)
                && backgroundImageHeight > 0
                && backgroundImageWidth > 0
                && !TextUtils.isEmpty(templateImage)
    }
}
