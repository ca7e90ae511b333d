/*
 * Builds request maps for friend operations and passes them to NetworkManager together with the
 * caller's observer, which receives the result. One path answers a pending friend request. The
 * other sends a new request, adding only the optional fields the caller set, plus attribution and
 * advertising identifiers. The integer constants are the values callers pass in for request
 * source, origin and answer.
 */
package com.rallenia.obteto.local.helper

import android.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.AddFriendsApplyModel

import utils.SystemDeviceInfoUtils

object FriendOperateHelper {
    const val SOURCE_NORMAL = 1 //默认
    const val SOURCE_CONSTACT = 2 //联系人

    /**
     * These values overlap with SOURCE_NORMAL and SOURCE_CONSTACT, so a number alone does not show
     * which group it came from.
     */
    const val SOURCE_FROM_RECOMMENDED_FRIENDS = 1
    const val SOURCE_FROM_REQUIRE_FRIENDS = 2
    const val SOURCE_FROM_APPLY_FRIENDS = 3

    const val FRIEND_FROM_DEFAULT = 1 //默认 默认值为唯一客户端扫码（或者app内qrcode r）
    const val FRIEND_FROM_CONSTACT = 2 //通讯录（s）
    const val FRIEND_FROM_KAKAO = 3 //便捷渠道 kakao analytics
    const val FRIEND_FROM_INS = 4 //便捷渠道 ins
    const val FRIEND_FROM_SEARCH_PHONE = 5//查找号码
    const val FRIEND_FROM_SYSTEM_RECOMMEND = 6 //系统推荐
    const val FRIEND_FROM_FACEBOOK_MESSENGER = 7 //便捷渠道
    const val FRIEND_FROM_QRCODE = 8 //二维码
    const val FRIEND_FROM_IMESSAGE = 9 //便捷渠道
    const val FRIEND_FROM_WHAT_S_APP = 10 //便捷渠道
    const val FRIEND_FROM_CONTACT_INVITE = 11 //通讯录邀请
    const val FRIEND_FROM_FRIEND_RECOMMEND = 12 //友邦推荐
    const val FRIEND_FROM_LINK = 13 //便捷渠道
    const val FRIEND_FROM_OTHER = 14//其他
    const val FRIEND_FROM_STAY_WHILE = 15 //便捷渠道 stay while
    const val FRIEND_FROM_SNAP_CHAT = 16 //保留，便捷渠道 snap chat
    const val FRIEND_FROM_LINE = 17 //保留，便捷渠道 line
    const val FRIEND_FROM_MAIL = 18 //保留，便捷渠道 mail
    const val FRIEND_FROM_FLOATING = 20 // 保留，floating


    const val ADD_FRIEND_AGREE = 1 //同意加好友
    const val ADD_FRIEND_REJECT = 2 //拒绝加好友

    /**
     * @param type 1：同意 2：拒绝
     */
    fun operateRelationApply(type: Int, friendUserId: String, status: Int, callback: BaseObserver<Any>) {
        // The answered request is identified by the applicant's user id. type goes to handleFollow
        // as its own argument, while status travels inside the map.
        val map4: HashMap<String, Any?> = HashMap()
        map4["apply_userid"] = friendUserId
        map4["status"] = status
        NetworkManager.handleFollow(type, map4, callback)
    }

    /**
     * 申请好友
     */
    fun addFriendsApply(
        friendUserId: String, source: Int, from: Int, apply_reason: String,
        callback: BaseObserver<AddFriendsApplyModel>,
        user_remark: String = "", openStatus: Int = -1,
        pass: String? = null, labelId: Int = -1,
    ) {
        val map4: HashMap<String, Any?> = HashMap()
        map4["friends_userid"] = friendUserId
        map4["source"] = source
        map4["from"] = from
        map4["apply_reason"] = apply_reason
        // Optional fields use sentinels: an empty remark, -1 for openStatus or labelId, or a null
        // pass leaves that key out of the request instead of sending the default.
        if (!TextUtils.isEmpty(user_remark)) {
            map4["user_remark"] = user_remark
        }
        if (openStatus != -1) {
            map4["open_status"] = openStatus
        }
        if (pass != null) {
            map4["pass"] = pass
        }
        if (labelId != -1) {
            map4["label_id"] = labelId
        }
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(MainApp.instance)
        // getAppsFlyerUID may return null, so it is sent as an empty string; GAID is sent as it
        // is.
        map4["appsflyer_id"] = appsFlyerUID.orEmpty()
        map4["advertising_id"] = SystemDeviceInfoUtils.GAID
        NetworkManager.addFriendsApply(map4, callback)
    }
}
