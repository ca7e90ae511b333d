/*
 * Holds the photo wall page state and sends three requests through NetworkManager: load the wall,
 * operate on one image, and rename the wall. Load and rename results go to collectors through
 * shared flows. Image operations report back through a PhotoWallOperateCallback that the caller
 * passes in. The network callbacks are plain functions, so each flow emission is launched in
 * viewModelScope. Calling resetLoadCount before a fresh photoWallList lets isLoadMore tell the
 * first page from later ones.
 */
package com.rallenia.obteto.local.wall.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.wall.bean.PhotoWallBean
import com.rallenia.obteto.news.util.ToastUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 照片墙ViewModel
 */
class PhotoWallViewModel : ViewModel() {

    /** 用户ID */
    var userId: String? = null

    /** 空间id */
    var spaceId: String? = null

    /** 照片墙id */
    var wallId: String? = null

    /** 最大次数 */
    var maxCount: Int = 0

    /** 当前次数 */
    var currentCount: Int = 0

    /** 照片墙最后一条ID */
    var photoFlowLastId: Long = -1

    /** 加载次数 */
    private var loadCount: Int = 1

    /** 修改照片墙名称结果 */
    val updateNameFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /** get wall list flow 获取照片墙列表数据 */
    val photoWallFlow: MutableSharedFlow<PhotoWallBean> = MutableSharedFlow()

    /**
     * 增加加载次数
     */
    fun incrementLoadCount() {
        loadCount++
    }

    /**
     *  是否正在加载下一页
     */
    fun isLoadMore(): Boolean {
        // photoWallList increments before it sends. After resetLoadCount sets 1, the first load
        // makes 2 (false) and the next load makes 3 (true).
        return loadCount > 2
    }

    /**
     * 获取照片墙数据
     */
    fun photoWallList() {
        val params: MutableMap<String, String> = mutableMapOf()
        // Missing ids are sent as empty strings rather than left out of the request.
        params["space_id"] = spaceId ?: ""
        params["wall_id"] = wallId ?: ""
        // The count rises when the request is sent, not when it succeeds.
        incrementLoadCount()

        NetworkManager.getImageWallCarousel(params, object : BaseObserver<PhotoWallBean>() {
            override fun onSuccess(result: PhotoWallBean?) {
                super.onSuccess(result)
                // A null result sets all three fields to 0 and emits nothing.
                photoFlowLastId = result?.lastId ?: 0
                maxCount = result?.max ?: 0
                currentCount = result?.num ?: 0
                // emit suspends, so it runs in a coroutine tied to the ViewModel. The flow has no
                // replay, so if no collector is active at that moment the value is dropped.
                viewModelScope.launch {
                    if (result != null) {
                        photoWallFlow.emit(result)
                    }
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                super.onFailure(code, reason, msg, errorResult)
                viewModelScope.launch {
                    // Emits an empty bean so collectors still get a signal when the load fails.
                    photoWallFlow.emit(PhotoWallBean())
                }
            }
        })
    }

    /**
     * 照片墙图片操作
     * @param imageId 图片ID
     * @param operateType 操作类别
     * @param spaceId 空间id
     * @param wallId 照片墙id
     * @param callback 照片墙图片操作回调
     */
    fun photoWallOperate(
        imageId: Long, operateType: Int,
        spaceId: String, wallId: String, callback: PhotoWallOperateCallback
    ) {
        val params: MutableMap<String, Any> = hashMapOf()
        params["image_id"] = imageId
        // Uses the ids passed in as arguments, not the spaceId and wallId properties.
        params["space_id"] = spaceId
        params["wall_id"] = wallId
        params["operate_type"] = operateType
        NetworkManager.operateImageWall(HashMap(params), object : BaseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                callback.onSuccess(data)
                // Sets the file-level isNeedRefresh flag only on success, after the caller's
                // callback has run.
                isNeedRefresh = true
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                callback.onFailure(errorMessage)
            }
        })
    }

    /**
     * 重置加载次数为1，并重置最后一条ID
     */
    fun resetLoadCount() {
        loadCount = 1
        photoFlowLastId = -1
    }

    /**
     * 修改照片墙名称
     */
    fun updatePhotoWallName(title: String?) {
        // Unlike photoWallList, a null title or null ids go into the map as null values.
        val params: MutableMap<String, Any?> = hashMapOf()
        params["title"] = title
        params["space_id"] = spaceId
        params["wall_id"] = wallId
        NetworkManager.updateImageWallTitle(HashMap(params), object : BaseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                viewModelScope.launch {
                    updateNameFlow.emit(true)
                }
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                // The error is shown as a toast before false is emitted.
                ToastUtils.show(errorMessage)
                viewModelScope.launch {
                    updateNameFlow.emit(false)
                }
            }
        })
    }
}
