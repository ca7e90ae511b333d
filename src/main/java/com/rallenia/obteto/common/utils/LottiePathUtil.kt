/*
 * Builds the asset path of a Lottie animation for the current app language, falling back to the
 * English folder. The language tag picks a folder prefix from a fixed table, and the prefixed path
 * is checked as a file when it ends in .json, .zip or .lottie, else as a folder.
 */
package com.rallenia.obteto.common.utils

import com.rallenia.obteto.common.YacBaseApplication
import java.io.IOException
import java.io.InputStream

/**
 * 根据当前语言，获取对应语言的动图（文件夹路径）。
 * 如果没偶对应语言的，则取英语的动图。
 */
class LottiePathUtil {

    companion object {

        private val languageMap = mapOf(
            "en-US" to LottieLocale.EN_US.language,
            "ko-KR" to LottieLocale.KO_KR.language,
            "ja-JP" to LottieLocale.JA_JP.language,
            "fil-PH" to LottieLocale.TL_PH.language,
            "ms-MY" to LottieLocale.MS_MY.language,
            "th-TH" to LottieLocale.TH_TH.language,
            "zh-TW" to LottieLocale.ZH_TW.language,
            "zh-CN" to LottieLocale.ZH_CN.language,
            "id-ID" to LottieLocale.IN_ID.language,
            "vi-VN" to LottieLocale.VI_VN.language
        )
        private fun checkFdExist(filePath: String): Boolean {
            val assetManager = YacBaseApplication.context.resources.assets
            val isExist: Boolean
            val list = assetManager.list(filePath)
            // Listing returns nothing for an absent or empty folder, so both count as missing.
            isExist = list != null && list.isNotEmpty()
            return isExist
        }

        private fun checkFileExist(fileName: String): Boolean {
            val assetManager = YacBaseApplication.context.resources.assets
            val inputStream: InputStream?
            try {
                // Opening the asset is the existence test; any IOException means it is absent.
                inputStream = assetManager.open(fileName) //fileName是文件在assets中的路径
            } catch (e: IOException) {
                return false
            }
            inputStream?.close() //需要关闭
            return true
        }

        /**
         * 已经打包好的动图文件资源路径带上语言适配
         * @param path String
         * @return String
         */
        fun getAnimationPath(path: String): String {
            var b:Boolean
            val key = languageMap[AppLanguageUtil.getCurLangTag(YacBaseApplication.context)]?: LottieLocale.EN_US.language
            val lottiePath = "$key$path"
            if (path.endsWith(".json") || path.endsWith(".zip") || path.endsWith(".lottie")) {
                b = checkFileExist(lottiePath)
            } else {
                b = checkFdExist(lottiePath) // 文件夹
            }
            // Example: tag "ko-KR" with "a.json" gives "lottie_ko_kr/a.json" when that asset
            // opens, else "lottie_en_us/a.json", which is returned without a check.
            if (!b) {
                return LottieLocale.EN_US.language + path
            } else {
                return lottiePath
            }
        }
    }
}
