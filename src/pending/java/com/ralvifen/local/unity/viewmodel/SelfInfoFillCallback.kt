/*
 * Builds the current user's full sprite once downloads finish, then either sends it to Unity or
 * caches it. First it writes the local path of every downloaded model resource into self's
 * property list. Next it assembles the status moment, identity, map info and plog info, and
 * derives models, colors, face and paster data from that list. Unlike UnityViewModel.fillSelfInfo,
 * it keeps properties whose resources are missing from the task map; only their local paths stay
 * unset. It also never checks a task's download status.
 */
package com.ralvifen.local.unity.viewmodel

import com.ralvifen.common.base.BaseContext
import com.ralvifen.local.unity.UnityModelSet
import com.ralvifen.local.unity.UnitySprite
import com.ralvifen.local.unity.UnitySpriteMoment
import com.ralvifen.local.unity.material.MultitaskDownload.MultitaskData
import com.ralvifen.local.unity.state.detail.PlogInfo
import com.ralvifen.unity.UnityPlayViewManager
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.MapInfoDTO
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.SelfUserInfoDTO
import com.ralvifen.unity.bean.ResourcesFileDownBean
import com.ralvifen.utils.GsonUtils
import unnamed.ForegroundHelper
import utils.LRUCacheMap
import utils.SystemDeviceInfoUtils

/**
 * 自身基础信息填充回调
 */
class SelfInfoFillCallback(
    private val self: SelfUserInfoDTO,
    private val isSave: Boolean
) : Function1<MutableMap<String?, MultitaskData?>?, Unit> {

    /**
     * taskMap may be null. All lookups are null-safe, so the sprite is still built, just without
     * local paths.
     */
    override fun invoke(taskMap: MutableMap<String?, MultitaskData?>?) {
        // 映射 unityInfo 本地路径
        self.propertyList?.forEach { property ->
            property.unityInfo?.forEach { unityResource ->
                if (taskMap?.containsKey(unityResource.assetId) == true) {
                    // This mutates self's property list in place, so the converters called later
                    // read these paths. A resource is mapped by the assetId string as it stands.
                    unityResource.localFilePath = taskMap[unityResource.assetId]?.getLocalPath()
                }
            }
        }

        val spriteMoment = UnitySpriteMoment()

        self.stateInfo?.let {
            spriteMoment.stateId = it.content_id
            spriteMoment.icon = it.icon
            spriteMoment.name = it.name
            spriteMoment.startTime = it.startTime
            spriteMoment.stateText = self.stateInfo.stateText
            spriteMoment.defaultId = self.stateInfo.isDefault
            spriteMoment.bkImg = self.stateInfo.bkImg
            spriteMoment.index = self.stateInfo.index

            // State files are kept only when their asset_id string is a key of the task map, e.g.
            // asset_id 7 becomes "7". Each kept file carries the local path instead of its server
            // URL.
            val fileInfo = ArrayList<ResourcesFileDownBean?>()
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
        val unitySprite = UnitySprite()
        unitySprite.id = self.userInfo?.userId?.trim()
        unitySprite.name = self.userInfo?.nickname
        unitySprite.headPortrait = self.userInfo?.avatar
        unitySprite.isMe = true
        // Anything but exactly 1, including null, is treated as female.
        unitySprite.isFemale = self.userInfo?.sex != 1
        // When not authorized, an empty MapInfoDTO is sent with stateAuthorization false instead
        // of the user's map data.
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
        // Only the document id and collection id are copied into the sprite's plog info.
        self.plogInfo?.let {
            val info = PlogInfo()
            info.docid = it.docid
            info.collection_id = it.collectionId
            unitySprite.plogInfo = info
        }

        // Models are derived from every property, whatever its download state. setClearAll(true)
        // is called on the result when it is non-null.
        unitySprite.models = UnityModelSet.convertPropertyList(self.propertyList)
        unitySprite.models?.setClearAll(true)

        // These three helpers read the same full property list that was converted to models above.
        UnitySprite.applyPropertyColors(unitySprite, self.propertyList)
        UnitySprite.applyPropertyFaceData(unitySprite, self.propertyList)
        UnitySprite.applyPropertyPasterData(unitySprite, self.propertyList)

        unitySprite.moment = spriteMoment
        // With isSave false the sprite JSON goes to Unity as an UpdateModel message. With isSave
        // true it is stored in the LRU cache under the sprite id, and nothing is stored when the
        // id is null.
        if (!isSave) {
            UnityPlayViewManager.getInstance()
                .sendMsgToUnity("UpdateModel", GsonUtils.getGson().toJson(unitySprite).toString())
        } else {
            unitySprite.id?.let {
                LRUCacheMap.getInstance()
                    .save(it, GsonUtils.getGson().toJson(unitySprite).toString())
            }
        }
    }
}
