/*
 * Groups share destinations for one region into three lists: friend adding, bottom view and
 * QR-code sharing.
 */
package com.rallenia.obteto.local.share.strategy

import com.rallenia.obteto.local.share.destination.BaseShare

interface IRegionShareList {

    val addFriendSharePlatform: List<BaseShare>

    val bottomViewSharePlatform: List<BaseShare>

    val shareQrCodeSharePlatform: List<BaseShare>
}
