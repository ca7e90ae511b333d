/*
 * Turns a JSON object of new avatar image paths into a queued change-avatar work, then brings the
 * local copies up to date. The work carries the dress update time, the current dress-edit session
 * id and the paths. Next, the cached files are remapped from the old paths to the new ones, and
 * the new paths are saved to the stored user info. Last, an avatar refresh event is posted. The
 * cache step has to read the old paths before the user info is overwritten.
 */
package com.rallenia.obteto.local.unity.helper

import com.rallenia.obteto.common.utils.GsonUtils
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshBean
import com.rallenia.obteto.local.unity.bean.SpaceOnRefreshType

import common.db.table.Work
import common.works.ObtetoWorkManager
import common.works.actuator.ChangeAvatarActuator
import common.works.model.ChangeAvatarModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import utils.GlideUri2FileHelper
import utils.UserInfoServiceManager
import utils.getMyInfo

object AsyncAvatarUploadHelper {

    fun uploadAvatar(images: JSONObject) {
        // Missing keys give empty defaults from optString and optLong rather than throwing.
        val aPosePath = images.optString("a_pose_path")
        val hasStatePath = images.optString("has_state_path")
        val emptyStatePath = images.optString("empty_state_path")
        //头像为png
        val headPath = images.optString("head_path")
        val dressUpdateAt = images.optLong("dress_update_at")
        val sitStatePath = images.optString("sit_state_path")
        val changeAvatarWork = Work()
        // The model is turned into a JSON string with Gson and parsed back into a JSONObject,
        // because Work.data takes that type.
        changeAvatarWork.data = JSONObject(GsonUtils.gson.toJson(ChangeAvatarModel(dressUpdateAt,UnityDressEditNewService.sessionId).apply { putAvatar(aPosePath,hasStatePath,emptyStatePath,headPath, sitStatePath) }))
        ObtetoWorkManager.startWork(changeAvatarWork, ChangeAvatarActuator())

        //以下为更新本地缓存
        val myInfo = getMyInfo()
        // Each pair maps a path still held in the current user info, or an empty string when that
        // path is null, to its new path, so this has to run before the fields are reassigned.
        GlideUri2FileHelper.refreshUri2File(
            (myInfo.profile?:"") to headPath,
            (myInfo.apose?:"") to aPosePath,
            (myInfo.entirety?:"") to hasStatePath,
            (myInfo.aposepartEpt?:"") to emptyStatePath,
            (myInfo.sitpart?:"") to sitStatePath
        )

        //更新本地数据库
        val oldInfo = getMyInfo()
        oldInfo.apose = aPosePath
        oldInfo.entirety = hasStatePath
        oldInfo.aposepartEpt = emptyStatePath
        oldInfo.profile = headPath
        UserInfoServiceManager.updateUserInfo(oldInfo)

        //刷新界面
        EventBus.getDefault().post(SpaceOnRefreshBean(SpaceOnRefreshType.AVATAR))
    }
}
