/*
 * Reacts to user info updates in two steps. onPreChange stamps the QR code refresh time and
 * snapshots the previous status and user id. onChange then pushes the user into tracking and
 * analytics, sends a status-change event, reports a changed language, refreshes dynamic config and
 * reloads friends when the account switches. onPreChange must run before onChange, because the
 * comparisons read the snapshots it stores.
 */
package utils

import android.text.TextUtils
import com.ralvifen.framework.mobile.analysis.capture.agent.AnsAgent
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.helper.EventHelper
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.DynamicConfigManager
import service.friend.friendServiceManager

class NormalUserInfoListener : UserInfoServiceManager.IUserInfoListener {

    private var lastState = 0
    private var lastUserId: String = ""

    override fun onChange(userInfo: UserInfo) {
        LocalTrack.login(UserInfoServiceManager.getUserId())
        EventHelper.updateFlutterLocalUser(userInfo)
        AnsAgent.setUserUniqueID3(UserInfoServiceManager.getUserId())
        AnsAgent.addPresetData2("region", UserInfoServiceManager.getRegion())

        AnsAgent.setLogHostWithPreset(LocalTrack.trackUrl)
        AnsAgent.setLogHost(LocalTrack.trackUrl)

        // -1 means the earlier local info had no status, so no change event is sent. For example,
        // a previous status of 1 and a new status of 2 notifies, while 1 and 1 does not.
        if (lastState != -1 && userInfo.userStatus != null && (lastState != userInfo.userStatus)) {
            EventHelper.userStatusDidChangeNotification(userInfo.userStatus!!)
        }

        val cachedLanguage = MMKVHelper.getValue<String>("key_user_language", "")
        val deviceLanguage = AppLanguageUtil.getCurLangTag(MainApp.getInstance())
        // The cache is updated before the report is sent, so each new language tag is reported
        // once per change.
        if (cachedLanguage != deviceLanguage) {
            MMKVHelper.putValue("key_user_language", deviceLanguage)
            NetworkManager.reportLanguage(object : BaseObserver<JSONObject>() {
                override fun onSuccess(result: JSONObject) {
                }
            })
        }

        /**
         * 用户信息更新之后，进行配置自动更新检测
         */
        DynamicConfigManager.ensureUserConfig()

        // Because lastUserId starts empty, the first known user also triggers a friend refresh.
        if (userInfo.userid != lastUserId) {
            friendServiceManager.refreshAllFriend()
        }
    }

    override fun onPreChange(userInfo: UserInfo) {
        // 记录二维码刷新时间
        if (!TextUtils.isEmpty(userInfo.qrCode)) {
            userInfo.qrCodeRefreshTime = GlobalSettingService.getServiceTime()
        }
        lastState = UserInfoServiceManager.getLocalUserInfo(false).userStatus ?: -1
        lastUserId = UserInfoServiceManager.getLocalUserInfo(false).userid ?: ""
    }
}
