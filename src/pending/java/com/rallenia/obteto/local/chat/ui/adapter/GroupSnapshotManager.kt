/*
 * Rebuilds a group chat's cover image when the group's members differ from the ids stored with the
 * current cover. updateGroupCover picks up to five members and their profile JSON. snapshotToUnity
 * asks the Unity SnapshotService to render them. uploadSnapshot uploads the rendered file and
 * sends the new URL and member ids to GroupManagerService. Results go back through the caller's
 * success and error lambdas, and the manager keeps no state besides its lazily created singleton.
 */
package com.rallenia.obteto.local.chat.ui.adapter

import android.text.TextUtils
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.model.GroupConversationBean
import com.rallenia.obteto.local.model.GroupMembers
import com.rallenia.obteto.local.utils.ImageUploadUtils
import com.rallenia.obteto.local.zap.UnityBridgeHelper
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.unity.bean.SnapShootBean
import com.rallenia.obteto.utils.GsonUtils
import org.json.JSONArray
import service.friend.bean.NetFriendAssetsBean
import utils.UserInfoServiceManager

class GroupSnapshotManager private constructor() {

    companion object {
        private const val TAG = "GroupSnapshotManager"
        val instance: GroupSnapshotManager by lazy { GroupSnapshotManager() }
    }

    private fun snapshotToUnity(
        userInfoGroup: List<String>,
        newCoverUserIds: String, groupId: String,
        success: (localPath: String, url: String) -> Unit, error: (errorMsg: String?) -> Unit
    ) {
        val mStartTime = System.currentTimeMillis()
        LogUtils.e(IConversation.TAG, "snapshotToUnity")
        val data = HashMap<String, Any>()
        data["userInfoGroup"] = userInfoGroup
        // This single snapImages entry names the key that uploadSnapshot later reads back as
        // bean.group_chat_path.
        data["snapImages"] = Array(1) { "group_chat_path" }
        UnityBridgeHelper.invokeUnityService(
            "SnapshotService",
            "Snapshot",
            data
        ) { code: String, msg: String, _: String, objData: Any? ->
            LogUtils.i(
                IConversation.TAG,
                "snapshotToUnity total time ${System.currentTimeMillis() - mStartTime}"
            )
            // A code of "0" means the render succeeded, and objData is parsed through its string
            // form. Any other code shows msg as a toast and passes it to error.
            if (code == "0") {
                val bean: SnapShootBean = GsonUtils.gson.fromJson(objData.toString(),
                    SnapShootBean::class.java)
                uploadSnapshot(bean, newCoverUserIds, groupId, success, error)
            } else {
                ToastUtils.show(msg)
                error(msg)
            }
        }

    }

    private fun uploadSnapshot(bean: SnapShootBean, newCoverUserIds: String, groupId: String, success: (localPath: String, url: String) -> Unit, errorMethod: (errorMsg: String?) -> Unit) {
        val localPath = bean.group_chat_path
        ImageUploadUtils.upload(localPath, "group-cover", object : ImageUploadUtils.OnImageUploadListener{
            override fun onProgress(progress: String?, index: Int) {
                super.onProgress(progress, index)
            }

            override fun onSuccess(localPath1: String, url: String, originUrl: String?) {
                LogUtils.i("elapsed time test", "upload success localPath: " + localPath1 + "      url : " + url)
                GroupManagerService.groupManagerNewCover(groupId, url, newCoverUserIds,
                    {
                        success(localPath1, url)
                        LogUtils.i("elapsed time test", "update cover success url：$url")
                    },
                    { code, msg -> success(localPath1, "") })

            }

            // An upload failure goes straight to errorMethod, and no cover update is attempted.
            override fun onFail(errorInfo: String?) {
                errorMethod(errorInfo)
            }

            override fun onUrlPrepared(sourceLocalPath: String?) {
                super.onUrlPrepared(sourceLocalPath)
            }

        })
    }

    fun updateGroupCover(
        conversationBean: GroupConversationBean,
        success: (localPath: String, url: String) -> Unit, error: (errorMsg: String?) -> Unit
    ) {
        val coverUserIds = JSONArray()
        // With no stored cover ids or no members, this returns without calling either callback.
        if (conversationBean.coverUserids.isNullOrEmpty()) return
        val groupMembers = conversationBean.groupMembers
        if (groupMembers.isNullOrEmpty()) return

        val oldUserIds: List<String> = conversationBean.coverUserids.split(",")
        // An empty coverUrl forces a new snapshot even when the members are unchanged.
        var newGroupMembers = conversationBean.coverUrl.isEmpty()

        val userInfoGroup = mutableListOf<String>()
        var newCoverUserIds = ""
        // Example: stored ids "a,b,c" with members [a,b,c,d] gives d as a new member and
        // newCoverUserIds "a,b,c,d". Members [a,b] pass this check, but the count test below
        // catches them.
        for (groupMember in groupMembers) {
            if (!oldUserIds.contains(groupMember.userid)) {
                newGroupMembers = true
            }

            if (!TextUtils.isEmpty(newCoverUserIds)) newCoverUserIds += ","
            newCoverUserIds += groupMember.userid

            coverUserIds.put(groupMember.userid)
            // Only members matched to selfUserInfo or to a friend add profile JSON. An unmatched
            // member still counts in newCoverUserIds.
            if (groupMember.userid == UserInfoServiceManager.getUserId()) {
                conversationBean.selfUserInfo?.apply {
                    userInfoGroup.add(toJson(this))
                }
            } else {
                conversationBean.friendList?.let { friends ->
                    for (frient in friends) {
                        if (frient.getUserInfo()?.userId == groupMember.userid) {
                            userInfoGroup.add(toJson(frient))
                        }
                    }
                }
            }
            // This stops after the fifth id, so members after the fifth are never compared with
            // the stored ids.
            if (coverUserIds.length() >= 5) break

        }

        // A different count catches members that were removed, which the contains check alone
        // misses.
        if (coverUserIds.length() != oldUserIds.size) newGroupMembers = true
        if (!newGroupMembers) return

        snapshotToUnity(userInfoGroup, newCoverUserIds, conversationBean.groupId, success, error)

    }

}
