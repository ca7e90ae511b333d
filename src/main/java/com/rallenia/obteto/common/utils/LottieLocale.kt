/*
 * Locales that have Lottie animation assets, each holding the asset folder prefix, ending in a
 * slash, for its files.
 */
package com.rallenia.obteto.common.utils

/**
 * @param language asset folder of the locale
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
    IN_ID("lottie_in_id/"),
    VI_VN("lottie_vi_vn/");
}
