/*
 * Holds front and back camera counts and pixel values as strings, each null when not supplied.
 */
package common.risk

import androidx.annotation.Keep

@Keep
data class RiskCameraInfo(
    val frontCnt: String? = null, // 前置摄像头的个数
    val backCnt: String? = null, // 后置摄像头的个数
    val frontPixel: String? = null, // 前置摄像头像素
    val backPixel: String? = null, // 后置摄像头的像素
)
