/*
 * Connects the avatar-creation screen to the Unity dress-editing service and to the Unity save
 * requests. One-way calls for clothing, scale and full-screen changes go to
 * UnityDressEditNewService.instance. Clothing changes and removals report back through this
 * object's own UnityCallBack, where a failure hides the activity's loading state. The suspend
 * methods wrap callback APIs in suspendCancellableCoroutine so callers can await scene setup and
 * save results.
 */
package com.rallenia.obteto.local.unity.create.controller

import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.local.purse.model.DressUpAssetItemBean
import com.rallenia.obteto.local.unity.UnityDressEditNewService
import com.rallenia.obteto.local.unity.create.CreateUnityAvatarActivity
import com.rallenia.obteto.local.unity.create.bean.UnityUpdateBean
import com.rallenia.obteto.local.zap.OnRequestCallBack
import com.rallenia.obteto.news.util.ToastUtils
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import utils.UserInfoServiceManager
import zap.unity.UnityRequest

class CreateUnitySceneManager(activity: CreateUnityAvatarActivity) : UnityCallBack<UnityUpdateBean> {

    /**
     * The activity is held weakly so pending service callbacks don't keep it alive, and every
     * access tolerates a null result from get().
     */
    private val weakHolder = WeakReference(activity)

    fun changeUnityDress(
        dressUpAssetItem: DressUpAssetItemBean,
        isRemove: Boolean,
        menuId: Int
    ) {
        // The service takes 1 or 0 rather than a Boolean, and reports the outcome to success or
        // failed below.
        UnityDressEditNewService.instance.changeClothes(
            isRemove = if (isRemove) 1 else 0,
            dressUpAssetItem = dressUpAssetItem,
            menuId = menuId, callback = this
        )
    }

    fun changeUnitySpriteFullScreen() {
        UnityDressEditNewService.instance.changeUnitySpriteFullScreen("", object : UnityCallBack<Boolean>{
            override fun success(result: Boolean) {}
            override fun failed(tips: String) {
                ToastUtils.show(tips)
            }
        })
    }

    fun changeUnitySpriteFullScreenToBefore() {
        UnityDressEditNewService.instance.changeUnitySpriteFullScreenToBefore("")
    }

    /**
     * Resumes with (code, response, res) whatever the code is, so the caller must check the code
     * itself; fullResponse is dropped.
     */
    suspend fun checkDressOrContinuePreview() = suspendCancellableCoroutine<Triple<String, String, Any?>> {
        val jsonObject = JSONObject()
        jsonObject.put("isRegister", false)
        UnityRequest.api().saveDressOfNotRegister(jsonObject,
            object : OnRequestCallBack{
                override fun invoke(code: String, response: String, fullResponse: String, res: Any?) {
                    it.resume(Triple(code, response, res))
                }
            })
    }

    /**
     * Failure tips are rethrown as IllegalArgumentException at the caller's await point, so the
     * caller needs a try/catch.
     */
    suspend fun initUnity3DScene():UnityUpdateBean = suspendCancellableCoroutine {
        val userInfo = UserInfoServiceManager.getLocalUserInfo()
        val transJson = JSONObject()
        transJson.put("userId",userInfo.userid)
        UnityDressEditNewService.instance.initSprite(transJson,
            object : UnityCallBack<UnityUpdateBean>{
                override fun success(result: UnityUpdateBean) {
                    it.resume(result)
                }

                override fun failed(tips: String) {
                    it.resumeWithException(IllegalArgumentException(tips))
                }
            })
    }

    /**
     * A successful clothing change or removal needs no work here; only failure touches the UI.
     */
    override fun success(result: UnityUpdateBean) {

    }

    override fun failed(tips: String) {
        weakHolder.get()?.runOnUiThread {
            // The activity is checked again inside the posted block, because it may be destroyed
            // after the block is posted but before it runs.
            if (weakHolder.get()?.isDestroyed == true) {
                return@runOnUiThread
            }
            weakHolder.get()?.viewModel?.hideLoadingValue()
        }
    }

    fun notifyFromPreviewBack() {
        UnityDressEditNewService.instance.notifyUnityFromPreviewBack()
    }

    fun removeAllClothes() {
        UnityDressEditNewService.instance.removeAllClothes(this)
    }

    fun resetUnitySpriteScale() {
        UnityDressEditNewService.instance.resetUnitySpriteScale("")
    }

    /**
     * Same Triple contract as checkDressOrContinuePreview, sent with an empty JSON body.
     */
    suspend fun saveDressCompleted() = suspendCancellableCoroutine<Triple<String, String, Any?>> {
        UnityRequest.api().saveDressCompleted(JSONObject(),
            object : OnRequestCallBack{
                override fun invoke(code: String, response: String, fullResponse: String, res: Any?) {
                    it.resume(Triple(code, response, res))
                }
            })
    }

    fun scaleUnitySprite(canScale: Boolean) {
        // The service takes the flag as the string "1" or "0".
        UnityDressEditNewService.instance.enableUnitySpriteScale(if (canScale) "1" else "0")
    }
}
