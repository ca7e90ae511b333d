/*
 * Picks share destinations from the class tables held by a ShareCollectorImpl, and builds a new
 * instance by reflection on each call. A destination key or the user's region selects the class.
 * When no class is found, or the new object is not of the expected type, KakaoTalkShare or
 * KrRegionShareImpl is returned instead.
 */
package com.rallenia.obteto.local.share.strategy

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.KakaoTalkShare
import com.rallenia.obteto.local.share.region.KrRegionShareImpl
import com.rallenia.obteto.share.ShareCollectorImpl
import com.rallenia.obteto.share.annotation.IShare
import utils.UserInfoServiceManager

class ShareStrategy {

    private val shareCollector = ShareCollectorImpl()

    /**
     * 返回新增好友后分享Dialog所需要的两个list
     * @return 依次为 bottomShareList/shareQrCodeList
     */
    fun getExtendedSharePlatform(platform: String, userId: String): Pair<List<BaseShare>, List<BaseShare>> {
        return shareCollector.getExtendedSharePlatform(platform, userId) as Pair<List<BaseShare>, List<BaseShare>>
    }

    fun getShareStrategyByDestination(destination: String): BaseShare {
        val destinationClass = shareCollector.sharePlatformCollector[destination]
        // A class that implements IShare but does not extend BaseShare also falls back to
        // KakaoTalkShare.
        return (destinationClass?.newInstance() as IShare? as? BaseShare) ?: KakaoTalkShare()
    }

    fun getShareStrategyByRegion(): IRegionShareList {
        val destinationClass = shareCollector.shareRegionCollector[UserInfoServiceManager.getRegion()]
        return destinationClass?.newInstance() as? IRegionShareList ?: KrRegionShareImpl()
    }
}
