/*
 * Pairs a Lottie animation JSON path with the path of its images.
 */
package com.ralvifen.local.purse.bean

import androidx.annotation.Keep

@Keep
data class ForgetSecretKeyGuideBean(
    var lottieJsonPath: String,
    var lottieImagePath: String
)
