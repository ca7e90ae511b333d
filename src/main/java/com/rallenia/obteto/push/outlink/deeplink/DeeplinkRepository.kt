/*
 * Wraps two group-invite network calls behind plain Kotlin callbacks. checkGroupInviteCode
 * resolves a share code into GroupInviteCodeInfo, and applyGroupInvite uses that info to join the
 * group. Responses arrive through BaseObserver overrides and reach callers only as the success,
 * error or nullable-result lambdas.
 */
package com.rallenia.obteto.push.outlink.deeplink

import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.CreatGroupChatBean
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.push.outlink.handle.GroupInviteCodeInfo

import service.friend.getFriendRelationManager

object DeeplinkRepository {

    /**
     * Sends the group id, the sharing user id and the share security code, with three empty
     * strings between them. success runs before any toast is built.
     */
    fun applyGroupInvite(
        info: GroupInviteCodeInfo,
        success: () -> Unit,
        error: (String?, Int) -> Unit
    ) {
        NetworkManager.inviteToGroup(
            info.group_id,
            info.share_user_id,
            "",
            "",
            "",
            info.share_sec_code,
            object : BaseObserver<CreatGroupChatBean>() {

                override fun onFailure(errorMessage: String?) {
                }

                // Passes the reason and the numeric code to the caller's error lambda after the
                // base handling has run.
                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    super.onFailure(code, reason, msg)
                    error.invoke(reason, code)
                }

                override fun onSuccess(result: CreatGroupChatBean?) {
                    success.invoke()
                    // When the result lists old-version user ids, their friend nicknames are
                    // joined with commas and put into the server-supplied toast format. For
                    // example, ids a and b with nicknames Ann and Bo give "Ann,Bo". An id with no
                    // friend record appends "null".
                    result?.oldVersionUidList?.let { idList ->
                        if (idList.isNotEmpty()) {
                            var uidString = StringBuilder()
                            for (i in idList.indices) {
                                val uid: String = idList[i]
                                val fri: FriendsInfoListModel.FriendInfo? = getFriendRelationManager().getFriend(uid)
                                uidString.append(fri?.nickname)
                                if (i != idList.size - 1) {
                                    uidString.append(",")
                                }
                            }
                            ToastUtils.show(
                                java.lang.String.format(
                                    getString(
                                        MainApp.getInstance(),
                                        result.oldVersionToast?:""
                                    ),
                                    uidString.toString()
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * callback gets the parsed info on success and null on failure, so callers must treat null as
     * an unusable code.
     */
    fun checkGroupInviteCode(inviteCode: String, callback: (GroupInviteCodeInfo?) -> Unit) {
        NetworkManager.getGroupShareInfo(
            mapOf("code" to inviteCode),
            object : BaseObserver<GroupInviteCodeInfo>() {
                override fun onSuccess(result: GroupInviteCodeInfo) {
                    callback.invoke(result)
                }

                override fun onFailure(errorMessage: String?) {
                    callback.invoke(null)
                }
            })
    }
}
