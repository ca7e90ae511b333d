/*
 * Holds one user's profile state and drives its snapshot. The state file is downloaded first, and
 * then the sprite and a snapshot request are sent to Unity through UnityBridge. The result comes
 * back as an EventBus event, which is handed to onUriReady and then uploaded to the server. The
 * helper must be registered on the default EventBus, and onUriReady must be set, before a snapshot
 * result arrives. Separately, it serves download requests posted by Unity and reports the local
 * paths back.
 */
package com.ralvifen.local.utils

import com.ralvifen.common.utils.GsonUtils
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.unity.UnitySprite
import com.ralvifen.local.unity.UnitySpriteMoment
import com.ralvifen.local.unity.material.MultitaskDownload
import com.ralvifen.local.zap.UnityBridge
import com.ralvifen.unity.bean.DownResourceParams
import com.ralvifen.unity.bean.FriendAssetsBean
import com.ralvifen.unity.bean.SnapShootBean
import com.google.gson.annotations.SerializedName
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.HttpCallback
import unnamed.HttpClient

class PassiveStateVirtualProfileHelper {
    var userId: String? = null
    var propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>? = null
    var stateInfo: FriendAssetsBean.ResultDTO.FriendListDTO.StateInfoDTO? = null
    /**
     * This must be assigned before onUnitySnapShoot gets a non-blank path; reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onUriReady: (String) -> Unit

    /**
     * Uploads the image at uri, then posts the URL stored under that same uri key, along with the
     * user id. markUploaded(true) runs when the post succeeds and also when the upload fails; a
     * failed post calls nothing.
     */
    fun saveAposeBitmap(uri: String, userId: String?) {
        com.ralvifen.local.utils.ImageUploadUtils
            .uploadAvatar(uri, { urlMap ->
                val params = hashMapOf<String, Any?>(
                    "passive" to urlMap?.get(uri),
                    "userid" to userId
                )
                postParams(params, { markUploaded(true) }, { })
            }, { _, _ -> markUploaded(true) })
    }

    fun markUploaded(uploaded: Boolean) {
    }

    /**
     * When stateInfo is null, nothing is downloaded and neither callback runs. Only the first
     * fileInfo entry is queued, and only if canDownload() is true; otherwise an empty task map is
     * passed to download.
     */
    fun downloadStateInfo(downloadSuccess: () -> Unit = NoOpDownloadAction, downloadFail: () -> Unit = NoOpDownloadFailAction) {
        stateInfo?.let {
            val multitaskData = mutableMapOf<String, MultitaskDownload.MultitaskData>()

            val fileInfo = it.fileInfo?.firstOrNull()

            fileInfo?.takeIf { it.canDownload() }?.let {
                multitaskData[it.asset_id.toString()] = MultitaskDownload.MultitaskData(it.asset_id.toString(),it.file_url,it.file_md5)
            }

            LogUtils.d("PassiveStateHelper", "downloadStateInfo: begin download -> taskMap=[${multitaskData.size},$multitaskData]")
            MultitaskDownload().download(multitaskData, { map ->
                LogUtils.d("PassiveStateHelper", "downloadStateInfo: success -> map=[${map?.size},$map]")

                // stateInfo is read again on completion, so the paths go into whatever stateInfo
                // holds at that moment. Every fileInfo entry whose asset_id string is a key in the
                // map gets its local path.
                stateInfo?.fileInfo?.forEach { fileInfoBean ->
                    if (map?.containsKey(fileInfoBean.asset_id.toString()) == true) {
                        fileInfoBean.local_file_path = map[fileInfoBean.asset_id.toString()]?.localPath()
                    }
                }
                downloadSuccess()
            }, { task ->
                LogUtils.e("PassiveStateHelper", "downloadStateInfo: fail")
                downloadFail()
            })
        }
    }

    /**
     * Sends params through HttpClient.savePassiveState. function runs on success; function1
     * receives the error text on failure.
     */
    fun postParams(params: HashMap<String, Any?>, function: () -> Unit, function1: (error: String?) -> Unit) {
        HttpClient.savePassiveState(params, object : HttpCallback<JSONObject>() {
            override fun onFailure(error: String?) {
                function1(error)
            }
            override fun onSuccess(response: JSONObject?) {
                function()
            }
        })
    }

    /**
     * Payload for one moment in the snapshot request; contentId is serialized as content_id.
     */
    class MomentParams {
        @SerializedName("content_id")
        var contentId: String = "0"
        var sceneType: String = ""
        fun setIndex(index: Int) {}
        fun setIsDefault(isDefault: Int) {}
        fun setFileInfos(fileInfos: Array<AssetEntry>) {}
    }

    /**
     * One asset reference, serialized as asset_id and file_url.
     */
    class AssetEntry {
        @SerializedName("asset_id")
        var assetId: String = ""
        @SerializedName("file_url")
        var fileUrl: String = ""
    }

    /**
     * Runs on the main thread for each posted DownResourceState. It builds one task per asset id
     * from the url and md5 at the same index, so urls and md5s need at least as many entries as
     * assetIds. If an id appears twice, the later index replaces the earlier task.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadStateResources(bean: DownResourceParams.DownResourceState) {
        LogUtils.e("PassiveStateHelper", "downloadStateResources:${GsonUtils.gson.toJson(bean)}")
        val map = mutableMapOf<String, MultitaskDownload.MultitaskData>()
        bean.assetIds?.forEachIndexed { index, id ->
            map[id] = MultitaskDownload.MultitaskData(id, bean.urls[index], bean.md5s[index])
        }
        MultitaskDownload().download(map, {
            // Each url is overwritten in place with the local path from the task map built above,
            // or null if the id is missing. For example, with assetIds ["a","b"], urls[0] becomes
            // map["a"]'s local path. The whole bean is then sent to Unity as JSON.
            bean.assetIds?.forEachIndexed { index, id -> bean.urls[index] = map[id]?.localPath() }
            val json = GsonUtils.gson.toJson(bean)
            UnityBridge.dispatch("Main Camera", "UpdateStateModels", json)
        }, {
            LogUtils.e("PassiveStateHelper", "downloadStateResources failed")
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitySnapShoot(snapShootBean: SnapShootBean) {
        LogUtils.i("PassiveStateHelper","snapshoot result ${snapShootBean.has_state_path}")
        // The event is acted on only while this helper is registered and has_state_path is
        // non-blank. The path goes to onUriReady first and is then uploaded with the current
        // userId.
        EventBus.getDefault().takeIf { it.isRegistered(this@PassiveStateVirtualProfileHelper) && !snapShootBean.has_state_path.isNullOrBlank() }?.let {
            onUriReady(snapShootBean.has_state_path)
            saveAposeBitmap(snapShootBean.has_state_path,userId)
        }
    }

    /**
     * snapImages always holds hasStatePath; moments and state_id are added only when stateInfo is
     * non-null. The sprite is sent with InitSprite before the request is sent with SnapShoot.
     */
    fun sendSnapShoot(sprite: UnitySprite, hasStatePath: String) {
        val params = hashMapOf<String, Any>()
        params["snapImages"] = arrayListOf(hasStatePath)
        val moment = MomentParams().apply {
            // A missing index or isDefault falls back to 0, and a missing content_id falls back to
            // "0".
            setIndex(stateInfo?.index ?: 0)
            setIsDefault(stateInfo?.isDefault ?: 0)
            contentId = stateInfo?.content_id ?: "0"
            stateInfo?.fileInfo?.let { fileInfo ->
                setFileInfos(fileInfo.map {
                    AssetEntry().apply {
                        assetId = it.asset_id
                        // An entry that was never given a local path gets an empty fileUrl.
                        fileUrl = it.local_file_path ?: ""
                    }
                }.toTypedArray())
            }
        }
        if (stateInfo != null) {
            params["moments"] = arrayListOf(moment)
            // stateInfo is non-null here, so this is content_id, or 1 when content_id is null.
            params["state_id"] = stateInfo?.content_id ?: 1
        }
        LogUtils.i("PassiveStateHelper","params = ${GsonUtils.gson.toJson(params)}")
        // sprite.moment becomes null when there is no stateInfo.
        sprite.moment = stateInfo?.let { UnitySpriteMoment.fromStateInfo(it) }
        LogUtils.i("PassiveStateHelper","snapshoot$hasStatePath")
        LogUtils.i("PassiveStateHelper","params = ${GsonUtils.gson.toJson(sprite)}")
        UnityBridge.dispatch("Main Camera", "InitSprite", GsonUtils.gson.toJson(sprite))
        UnityBridge.dispatch("Main Camera", "SnapShoot", GsonUtils.gson.toJson(params))
    }
}
