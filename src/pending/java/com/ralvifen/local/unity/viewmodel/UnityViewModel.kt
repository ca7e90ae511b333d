/*
 * Holds the Unity scene screen's observable state and the actions behind it: friend requests,
 * friend refresh and asset loading, cached state lookups and weather background type. Its central
 * routine, fillSelfInfo, turns the current user's profile and a shared map of download tasks into
 * a sprite. Only properties whose resources have finished downloading go into that sprite. It also
 * registers the user's status files in the same map so download callbacks can call fillSelfInfo
 * again. Callback classes in this package call back into the view model to rebuild the sprite or
 * publish weather data.
 */
package com.ralvifen.local.unity.viewmodel

import android.view.View
import com.ralvifen.common.base.BaseContext
import com.ralvifen.local.unity.UnityModelSet
import com.ralvifen.local.unity.UnitySprite
import com.ralvifen.local.unity.UnitySpriteMoment
import com.ralvifen.local.unity.material.DownLoadStatus
import com.ralvifen.local.unity.material.MultitaskDownload.MultitaskData
import com.ralvifen.local.unity.state.detail.PlogInfo
import com.ralvifen.local.utils.SoundVibratorUtils
import com.ralvifen.unity.UnityPlayViewManager
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.MapInfoDTO
import com.ralvifen.unity.bean.FriendAssetsBean.ResultDTO.SelfUserInfoDTO
import com.ralvifen.unity.bean.ResourcesFileDownBean
import com.ralvifen.unity.bean.UnityUserIdsBean
import com.ralvifen.utils.GsonUtils
import org.json.JSONObject
import service.friend.getFriendServiceManager
import unnamed.ApiCallback
import unnamed.EmptyApiCallback
import unnamed.ForegroundHelper
import unnamed.HttpClient
import unnamed.ViewModelBase
import unnamed.uh
import utils.LRUCacheMap
import utils.MainThreadHandler
import utils.SystemDeviceInfoUtils
import utils.UserInfoServiceManager

/**
 * Each observable holder is created with the view model. weatherTypeLiveData starts null and must
 * be assigned before weather values can be published.
 */
class UnityViewModel : ViewModelBase() {

    /**
     * unity结果
     */
    val resultLiveData = uh<Boolean>()

    private val allUserIDs by lazy { ArrayList<String>() }

    /**
     * unity加载状态
     */
    val loadStateLiveData = uh<Boolean>()

    /**
     * 网络异常
     */
    val netErrorLiveData = uh<Boolean>()
    val unityStateLiveData = uh<Boolean>()

    private val mAddSpritesJsonLiveData by lazy(LazyThreadSafetyMode.NONE) {
        uh<ArrayList<UnityUserIdsBean.FriendListDTOToConversion2>>()
    }

    private val mTempAddSpritesData by lazy(LazyThreadSafetyMode.NONE) {
        HashMap<String, String>()
    }

    /**
     * IM接收监听东东
     */
    val imListener: uh<Int> by lazy {
        uh()
    }

    private val errorNetListener by lazy { uh<Boolean>() }

    /**
     * null means the state has not been loaded yet. loadCachedState sets it from the first
     * successful request, and later calls reuse it.
     */
    var cachedState: Boolean? = null

    /**
     * 背景类型
     */
    val backgroundTypeLiveData = uh<Int>()
    var weatherTypeLiveData: uh<String>? = null

    /**
     * Falls back to 0 when the background holder has no value, so isBackgroundTypeFour is then
     * false.
     */
    val backgroundType: Int
        get() = backgroundTypeLiveData.f() ?: 0


    val imageSizeParam: String = "type=_256x256"


    @Deprecated("")
    fun deleteMessage(msgId: String) {
        // The msg_id is sent, and the response goes to an EmptyApiCallback.
        HttpClient.deleteMessage(mapOf("msg_id" to msgId), EmptyApiCallback())
    }


    fun addFriend(
        view: View?, userId: String, success: Function0<Unit>,
        fail: Function1<String, Unit>
    ) {
        // Feedback is played before the gate below, so a blocked tap still gives feedback.
        SoundVibratorUtils.feedback.play(view, 1)

        // When the handler refuses this user id, neither success nor fail is invoked.
        if (!MainThreadHandler.getInstance().isAllowed(userId)) {
            return
        }

        val param: MutableMap<String, Any> = HashMap()
        param.put("user_id", userId)
        param.put("type", 1)

        HttpClient.applyFriend(param, object : ApiCallback<JSONObject?>() {
            override fun onFailure(errorMessage: String) {
                fail.invoke(errorMessage)
            }

            override fun onSuccess(t: JSONObject?) {
                // The user id is recorded with the same handler that gates the request, and only
                // after the server accepts it.
                MainThreadHandler.getInstance().record(userId)
                success.invoke()
            }
        })
    }

    fun onPageVisible(isVisible: Boolean) {
    }

    /**
     * 加载自己的 Unity 资源（会调用 getFriendsAssets 拉取头像等资源）
     */
    fun loadSelfAssets(b: Boolean = true) {

        // A one-element list of the current user's id goes through getFriendsAssets, so the same
        // login check applies.
        val mutableListOf = mutableListOf(UserInfoServiceManager.getUserId())


        getFriendsAssets(mutableListOf)


    }


    /**
     * 填充自己的状态信息和本地路径
     */
    fun fillSelfInfo(
        self: SelfUserInfoDTO,
        taskMap:
        MutableMap<String?, MultitaskData?>, isSave: Boolean
    ) {

        // Collects each property with at least one resource that is not yet downloaded. A property
        // is added once per missing resource, so it can appear more than once.
        val temList: MutableList<PropertyListDTO?> =
            ArrayList<PropertyListDTO?>()
        // readyProperties is a separate list, so removing unfinished properties below leaves
        // self.propertyList unchanged.
        val readyProperties = self.propertyList?.let { ArrayList(it) }
        if (self.propertyList != null) {
            for (propertyList in self.propertyList) {
                if (propertyList!!.unityInfo == null) {
                    continue
                }
                // Take a property with resources x (status SUCCESS) and y (no task). x still gets
                // its local path, but y puts the property into temList, so the whole property is
                // dropped from the sprite.
                for (unityResource in propertyList.unityInfo) {
                    val multitaskData = taskMap[unityResource!!.assetId]
                    if (multitaskData != null && multitaskData.getStatus() == DownLoadStatus.SUCCESS) {
                        unityResource.localFilePath = multitaskData.getLocalPath()
                    } else {
                        temList.add(propertyList)
                    }
                }
            }
        }
        if (!temList.isEmpty()) {
            if (self.propertyList != null) {
                // removeAll drops every equal entry, so duplicates added to temList do no harm.
                readyProperties?.removeAll(temList)
            }
        }

        val spriteMoment = UnitySpriteMoment()
        val unitySprite = UnitySprite()

        unitySprite.id = self.userInfo?.userId?.trim()

        unitySprite.name = self.userInfo?.nickname
        unitySprite.headPortrait = self.userInfo?.avatar
        unitySprite.isMe = true
        // True unless sex equals 1, so a null sex or a missing userInfo counts as female.
        unitySprite.isFemale = self.userInfo?.sex?.equals(1) != true


        // Authorized users send their own map info with the current battery level and an
        // AC-charging flag of 1 or 0. Others send an empty MapInfoDTO marked unauthorized.
        if (ForegroundHelper.isAuthorized(BaseContext.getContext())) {
            unitySprite.mapInfo = self.mapInfo
            unitySprite.mapInfo?.battery = (SystemDeviceInfoUtils.getBattery(BaseContext.getContext()))
            if (SystemDeviceInfoUtils.isAcCharging(BaseContext.getContext())) {
                unitySprite.mapInfo?.isIncharge = 1
            } else {
                unitySprite.mapInfo?.isIncharge = 0
            }
        } else {
            unitySprite.mapInfo = MapInfoDTO()
            unitySprite.mapInfo?.stateAuthorization = false
        }

        if (self.plogInfo != null) {
            val u = self.plogInfo;
            val info = PlogInfo()
            info.docid = u?.docid
            info.collection_id = u?.collectionId
            unitySprite.plogInfo = info
        }



        // models stays unset when the property list is null, and the call below is then skipped by
        // the safe call.
        if (readyProperties != null) {
            unitySprite.models = UnityModelSet.convertPropertyList(
                readyProperties
            )
        }

        unitySprite.models?.setClearAll(true)
        if (self.stateInfo != null) {
            spriteMoment.stateId = self.stateInfo.getContent_id()
            spriteMoment.icon = self.stateInfo.getIcon()
            spriteMoment.name = self.stateInfo.getName()
            spriteMoment.startTime = self.stateInfo.getStartTime()
            spriteMoment.stateText = self.stateInfo.getStateText()
            spriteMoment.defaultId = self.stateInfo.getIsDefault()
            spriteMoment.bkImg = self.stateInfo.getBkImg()
            spriteMoment.index = self.stateInfo.getIndex()
            unitySprite.moment = spriteMoment

            var fileInfo: MutableList<ResourcesFileDownBean?>? = null
            if (self.stateInfo.fileInfo != null) {
                // An empty file list is treated like a missing one.
                fileInfo = if (self.stateInfo.getFileInfo().isEmpty()) null
                else
                    self.stateInfo.getFileInfo()
                // 资源 35 只保留 id
                if (fileInfo != null && fileInfo[0]!!.asset_id == "35") {
                    val bean = ResourcesFileDownBean()
                    bean.asset_id = "35"
                    spriteMoment.fileInfo = arrayListOf(bean)
                }
            }


            //加入自己状态回调
            if (self.stateInfo.fileInfo != null) {
                // Registers each state file not yet in the shared map as a download task so the
                // download callbacks can fill it in later.
                for (resourcesFileDownBean in self.stateInfo.fileInfo) {
                    // The key is asset_id as a string. A task is added only when that key is
                    // absent or maps to null, so existing tasks, finished or not, keep their
                    // status. The map is filled after the moment was built, so it takes effect
                    // only on a later fillSelfInfo call.
                    if (taskMap[resourcesFileDownBean!!.asset_id.toString()] == null) {
                        taskMap[resourcesFileDownBean.asset_id.toString()] =
                            MultitaskData(
                                resourcesFileDownBean.asset_id
                                    .toString(), resourcesFileDownBean.file_url,
                                resourcesFileDownBean.file_md5
                            )
                    }
                }
            }
        }


        // Colors, face and paster data come only from properties that are fully downloaded,
        // matching the models above.
        UnitySprite.applyPropertyColors(unitySprite, readyProperties)
        UnitySprite.applyPropertyFaceData(unitySprite, readyProperties);
        UnitySprite.applyPropertyPasterData(unitySprite, readyProperties);

        // isSave false sends the sprite to Unity as UpdateModel. isSave true stores its JSON in
        // the LRU cache under the sprite id, and stores nothing when the id is null.
        if (!isSave) {
            UnityPlayViewManager.getInstance().sendMsgToUnity(
                "UpdateModel",
                GsonUtils.getGson().toJson(unitySprite).toString()
            )
        } else {
            unitySprite.id?.let {
                LRUCacheMap.getInstance().save(
                    it,
                    GsonUtils.getGson().toJson(unitySprite).toString()
                )
            }
        }

    }


    /**
     * 刷新好友列表
     */
    fun refreshFriends(b: Boolean) {
        // Delegates to refreshFriendsIfLoggedIn, which refreshes friends only when the friend
        // service reports a login.
        refreshFriendsIfLoggedIn(b, false)
    }

    /**
     * 刷新好友列表
     */
    fun refreshFriendsIfLoggedIn(b: Boolean, @Suppress("UNUSED_PARAMETER") showFailToast: Boolean) {
        if (getFriendServiceManager().isLoggedIn()) {
            getFriendServiceManager().refreshFriends()
        }
    }


    /**
     * 拉取好友资源
     *
     * @param ids 好友的id
     */
    fun getFriendsAssets(ids: List<String>?, success: () -> Unit = {}) {
        // A null or empty id list returns at once, so no request is made.
        if (ids == null || ids.isEmpty()) return

        if (getFriendServiceManager().isLoggedIn()) {
            getFriendServiceManager().loadFriendsAssets(ids)
        }
    }


    /**
     * True only for background type 4; the fallback value 0 gives false.
     */
    val isBackgroundTypeFour: Boolean
        get() = backgroundType == 4


    /**
     * 加载缓存的动态背景音状态
     */
    fun loadCachedState() {
        // A cached value is published directly; otherwise the request result is cached and
        // posted.
        if (cachedState != null) {
            // A state loaded earlier is republished without a network request.
            resultLiveData.o(cachedState)
        } else {
            HttpClient.requestState(object : ApiCallback<Boolean?>() {
                fun publishCachedState(o: Boolean) {
                    // Caching the first successful result makes later loadCachedState calls skip
                    // the request.
                    cachedState = o
                    resultLiveData.m(cachedState)
                }

                override fun onSuccess(o: Boolean?) {
                    publishCachedState(o!!)
                }

                // A failure leaves cachedState null, so the next call requests again.
                override fun onFailure(s: String?) {
                }
            })
        }
    }
}
