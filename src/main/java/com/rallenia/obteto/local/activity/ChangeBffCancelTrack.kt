/*
 * Builds the tracking event for a cancel tap on the change-BFF confirmation popup, recorded as
 * coming from PageSettingFriend; a null target gives a null friend id.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.track.LocalTrack

suspend fun changeBffCancelTrack(targetBff: FriendsInfoListModel.FriendInfo?) = LocalTrack.Builder()
    .setCard("change_bff_confirm_popup_card")
    .setPreviousPage("PageSettingFriend")
    .setActionId("cancel")
    .addParams("friend_id", targetBff?.friendsUserid)
    .build()
