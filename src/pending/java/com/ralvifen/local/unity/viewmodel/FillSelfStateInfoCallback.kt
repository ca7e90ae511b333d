/*
 * Builds the current user's sprite from their profile and status, then posts it as an EventBus
 * event rather than sending it to Unity directly. Unlike SelfInfoFillCallback, it adds no models,
 * colors, face or paster data, and no plog info. It fills only identity, map info and the status
 * moment. The moment's file list is rebuilt from the task map, using local paths in place of the
 * server entries. A null task map still produces an event, only with an empty file list.
 */
package com.ralvifen.local.unity.viewmodel

import com.ralvifen.common.base.BaseContext
import com.ralvifen.local.unity.UnitySprite
import com.ralvifen.local.unity.UnitySpriteMoment
import com.ralvifen.local.unity.material.DownLoadStatus
import com.ralvifen.local.unity.material.MultitaskDownload.MultitaskData
import com.ralvifen.local.unity.material.SceneResource
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.MapInfoDTO
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.SelfUserInfoDTO
import com.ralvifen.unity.bean.ResourcesFileDownBean
import com.ralvifen.utils.GsonUtils
import org.greenrobot.eventbus.EventBus
import unnamed.ForegroundHelper
import unnamed.ResourceUpdateEvent
import utils.SystemDeviceInfoUtils

/**
 * 填充自己的基础信息和状态信息
 */
class FillSelfStateInfoCallback(
    private val self: SelfUserInfoDTO
) : Function1<MutableMap<String?, MultitaskData?>?, Unit> {

    /**
     * Every task-map lookup below is null-safe, so a null map skips the file mapping but still
     * posts the sprite.
     */
    override fun invoke(taskMap: MutableMap<String?, MultitaskData?>?) {

        val spriteMoment = UnitySpriteMoment()
        val unitySprite = UnitySprite()
        unitySprite.id = self.userInfo?.userId?.trim()
        unitySprite.name = self.userInfo?.nickname
        unitySprite.headPortrait = self.userInfo?.avatar
        unitySprite.isMe = true
        // Anything but exactly 1 counts as female, including a null sex or a missing userInfo.
        unitySprite.isFemale = self.userInfo?.sex != 1
        // When authorized, the battery level and AC-charging flag (1 or 0) are written onto the
        // map info taken from self. Otherwise a blank MapInfoDTO is sent with stateAuthorization
        // false.
        if (ForegroundHelper.isAuthorized(BaseContext.getContext())) {
            unitySprite.mapInfo = self.mapInfo
            unitySprite.mapInfo?.battery = SystemDeviceInfoUtils.getBattery(BaseContext.getContext())
            if (SystemDeviceInfoUtils.isAcCharging(BaseContext.getContext())) {
                unitySprite.mapInfo?.isIncharge = 1
            } else {
                unitySprite.mapInfo?.isIncharge = 0
            }
        } else {
            unitySprite.mapInfo = MapInfoDTO()
            unitySprite.mapInfo?.stateAuthorization = false
        }
        self.stateInfo?.let {
            spriteMoment.stateId = it.content_id
            spriteMoment.icon = it.icon
            spriteMoment.name = it.name
            spriteMoment.startTime = it.startTime
            spriteMoment.stateText = self.stateInfo.stateText
            spriteMoment.defaultId = self.stateInfo.isDefault
            spriteMoment.bkImg = self.stateInfo.bkImg
            spriteMoment.index = self.stateInfo.index

            val fileInfo = ArrayList<ResourcesFileDownBean?>()
            // A file is kept only when the task map has its asset_id as a string key, so asset_id
            // 12 is looked up as "12". Its URL is then replaced by that task's local path. Files
            // with no task are dropped.
            it.fileInfo?.forEach { resource ->
                if (taskMap?.containsKey(resource.asset_id.toString()) == true) {
                    val fileBean = ResourcesFileDownBean()
                    fileBean.asset_id = resource.asset_id
                    fileBean.file_url = taskMap[resource.asset_id.toString()]?.getLocalPath()
                    fileInfo.add(fileBean)
                }
            }
            spriteMoment.fileInfo = fileInfo
        }
        unitySprite.moment = spriteMoment
        // Subscribers receive the sprite as JSON, tagged UNITY_STATE and SUCCESS under the user's
        // trimmed id.
        EventBus.getDefault().post(
            ResourceUpdateEvent(
                SceneResource.UNITY_STATE, unitySprite.id,
                DownLoadStatus.SUCCESS, GsonUtils.getGson().toJson(unitySprite)
                    .toString()
            )
        )
    }
}
