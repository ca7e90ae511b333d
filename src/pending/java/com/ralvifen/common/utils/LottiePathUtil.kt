/*
 * Finds the assets path of a Lottie animation for the app's current language. getAnimationPath
 * maps the current language tag to a LottieLocale folder prefix and checks in assets whether that
 * localized file or folder exists. When it does not, the English prefix is used. The two private
 * checks only read assets through the application context.
 */
package com.ralvifen.common.utils

import com.ralvifen.common.YacBaseApplication
import java.io.IOException

class LottiePathUtil {

    companion object {

        /**
         * 检测assets目录是否有对应文件夹
         * @param filePath 文件夹路径
         */
        private fun checkFdExist(filePath: String): Boolean {
            // A folder counts as present only when listing it returns at least one entry, so a
            // missing folder and an empty one both give false.
            val fileNames = YacBaseApplication.context.resources.assets.list("$filePath")
            return !fileNames.isNullOrEmpty()
        }

        /**
         * 检测assets目录是否有对应文件
         * @param fileName 文件名
         */
        private fun checkFileExist(fileName: String): Boolean {
            return try {
                // Opening the asset and closing it at once is the existence test; an IOException
                // means the file is not there.
                YacBaseApplication.context.resources.assets.open(fileName).apply { this.close() }
                true
            } catch (e: IOException) {
                false
            }
        }

        /**
         * 获取动画路径
         */
        fun getAnimationPath(path: String): String {
            // Any tag not listed, including an unknown region, falls back to the English folder.
            val curLanguage = when (AppLanguageUtil.getCurLangTag(YacBaseApplication.context)) {
                "th-TH" -> LottieLocale.TH_TH.language
                "zh-CN" -> LottieLocale.ZH_CN.language
                "en-US" -> LottieLocale.EN_US.language
                "zh-TW" -> LottieLocale.ZH_TW.language
                "id-ID" -> LottieLocale.IN_ID.language
                "ko-KR" -> LottieLocale.KO_KR.language
                "fil-PH" -> LottieLocale.TL_PH.language
                "ms-MY" -> LottieLocale.MS_MY.language
                "ja-JP" -> LottieLocale.JA_JP.language
                else -> LottieLocale.EN_US.language
            }
            val filePath = curLanguage + path
            val isExist = when {
                // For example, "home/data.json" under zh-CN checks the file
                // "lottie_zh_cn/home/data.json", while a path without a .json or .zip ending, such
                // as "home", is checked as a folder.
                path.endsWith(".json") || path.endsWith(".zip") -> {
                    checkFileExist(filePath)
                }
                else -> {
                    checkFdExist(filePath)
                }
            }
            // The English fallback path is returned without checking that it exists.
            return if (isExist)
                filePath
            else
                LottieLocale.EN_US.language + path
        }
    }

}
