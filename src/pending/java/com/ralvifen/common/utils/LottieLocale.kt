/*
 * Maps each supported locale to the assets folder prefix that holds its Lottie animations; every
 * prefix ends with a slash.
 */
package com.ralvifen.common.utils

/**
 * 动画资源文件路径
 */
enum class LottieLocale(val language: String) {
    EN_US("lottie_en_us/"),
    KO_KR("lottie_ko_kr/"),
    JA_JP("lottie_ja_jp/"),
    MS_MY("lottie_ms_my/"),
    TH_TH("lottie_th_th/"),
    TL_PH("lottie_tl_ph/"),
    ZH_CN("lottie_zh_cn/"),
    ZH_TW("lottie_zh_tw/"),
    IN_ID("lottie_in_id/");
}
