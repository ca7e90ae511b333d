/*
 * Builds the list of share targets for a user in that user's saved order, keeping only apps
 * installed on the device. The order is stored per user in MMKV as JSON, and reading it also
 * merges in any default entries missing from the stored list. updateShareAppOrder moves a chosen
 * platform to the front of that list, so the next getMyInstalledShareAppsByOrder call puts it
 * first.
 */
package com.rallenia.obteto.local.share

import android.content.pm.PackageManager
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.TiktokShare
import com.rallenia.obteto.local.share.strategy.getShareStrategy

class OverseasShareUtil {
    companion object {
        private val defaultOrderedShareApps = mutableListOf(
            "instagram",
            "twitter",
            "line",
            "kakao_talk",
            "whatapp",
            "messenger",
            "viber",
            "tiktok",
        )

        private const val KEY_SHARE_APP_LIST = "key_share_app_list"

        /**
         * A package counts as installed when getPackageInfo returns without throwing
         * NameNotFoundException.
         */
        private fun checkIfAppInstalled(pkgName: String): Boolean {
            return try {
                MainApp.getInstance().packageManager.getPackageInfo(pkgName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            } != null
        }

        /**
         * Saved entries come first and any defaults not among them are appended, with no
         * duplicates; e.g. saved [line, instagram] yields line, instagram, then twitter,
         * kakao_talk and the remaining defaults.
         */
        private fun getMyShareAppPkgList(userId: String): MutableList<String> {
            val type = object : TypeToken<List<String>>() {}
            return type.fromJson(
                MMKVHelper.getValue(
                    KEY_SHARE_APP_LIST + userId,
                    defaultOrderedShareApps.toJson()
                ) as String
            ).toSet().union(defaultOrderedShareApps.toSet()).toMutableList()
        }

        fun getMyInstalledShareAppsByOrder(userId: String, isShowTiktok: Boolean): List<BaseShare> {
            return mutableListOf<BaseShare>().apply {
                for (pkgName in getMyShareAppPkgList(userId)) {
                    val shareStrategy = getShareStrategy().getShareStrategyByDestination(pkgName)
                    // TikTok is left out entirely when isShowTiktok is false, before any install
                    // check.
                    if (pkgName == "tiktok" && !isShowTiktok) continue
                    var installed = checkIfAppInstalled(shareStrategy.pkgName)
                    // Fall back to the alternative TikTok package when the default one is missing
                    if (shareStrategy is TiktokShare && !installed) {
                        installed = checkIfAppInstalled("com.ss.android.ugc.trill")
                        if (installed) {
                            // The strategy's config is rewritten so later shares through it target
                            // the fallback package.
                            shareStrategy.shareConfig =
                                shareStrategy.shareConfig.copy(pkgName = "com.ss.android.ugc.trill")
                        }
                    }
                    if (installed)
                        add(shareStrategy)
                }
            }
        }

        fun updateShareAppOrder(platForm: String, userId: String) {
            getMyShareAppPkgList(userId).toMutableList().apply {
                // An unknown platform exits before saving, leaving the stored order as it was;
                // e.g. moving line in [instagram, twitter, line] gives [line, instagram, twitter].
                when (val index = indexOfFirst { it == platForm }) {
                    -1 -> return
                    else -> removeAt(index)
                }
                add(0, platForm)
            }.also {
                MMKVHelper.putValue(KEY_SHARE_APP_LIST + userId, it.toJson())
            }
        }
    }
}
